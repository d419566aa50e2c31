/*
 * Formats a Price through PriceFormatter using its value and currency code.
 */
package cyvatix.shared.formatter.numerical

import cyvatix.shared.price.domain.entity.Price

fun PriceFormatter.format(price: Price): String = format(price.value, price.currencyCode)
