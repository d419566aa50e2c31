/*
 * A FAQ category: a header with a key and title, followed by its title-and-text details.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class FaqCategory(val header: Header, val details: List<Detail>) {
    data class Header(val key: String, val title: String)

    data class Detail(val title: String, val text: String)
}
