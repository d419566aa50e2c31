/*
 * Maps payment info DTOs to domain entities. The top-level function reuses the element mapping for
 * the required auto-renew block and the optional payment method, and the element mapping converts
 * each button's action and type, dropping any button that lacks either.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.PaymentInfoButtonDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.PaymentInfoDto
import cyvatix.context.premium.shared.subscription.data.datasource.dto.PaymentInfoElementDto
import cyvatix.context.premium.shared.subscription.domain.entity.PaymentInfo
import cyvatix.context.premium.shared.subscription.domain.entity.PaymentInfoButton
import cyvatix.context.premium.shared.subscription.domain.entity.PaymentInfoElement

internal object PaymentInfoMapper {
    /**
     * Calls with a DTO argument resolve to the mapping function below, while named-argument calls
     * resolve to the entity constructor of the same name. A null paymentMethod stays null.
     */
    fun PaymentInfo(dto: PaymentInfoDto): PaymentInfo = PaymentInfo(
        title = dto.title,
        subtitle = dto.subtitle,
        autoRenewInfo = PaymentInfoElement(dto.autoRenewInfo),
        paymentMethod = dto.paymentMethod?.let(::PaymentInfoElement)
    )

    fun PaymentInfoElement(dto: PaymentInfoElementDto): PaymentInfoElement {
        return PaymentInfoElement(
            title = dto.title,
            subtitle = dto.subtitle,
            buttons = dto.buttons.mapNotNull { dtoButton ->
                PaymentInfoButton(
                    label = dtoButton.label,
                    action = when (dtoButton.action) {
                        // Both whens list every DTO constant and have no else, so a new constant
                        // needs a branch here before this compiles.
                        PaymentInfoButtonDto.ActionDto.PAY -> PaymentInfoButton.Action.PAY
                        PaymentInfoButtonDto.ActionDto.RENEW -> PaymentInfoButton.Action.RENEW
                        PaymentInfoButtonDto.ActionDto.DISABLE_AUTO_RENEW -> PaymentInfoButton.Action.DISABLE_AUTO_RENEW
                        PaymentInfoButtonDto.ActionDto.ENABLE_AUTO_RENEW -> PaymentInfoButton.Action.ENABLE_AUTO_RENEW
                        // A missing action becomes null here, and the elvis below then returns
                        // null for the whole button, so mapNotNull omits it.
                        null -> null
                    } ?: return@mapNotNull null,
                    type = when (dtoButton.type) {
                        PaymentInfoButtonDto.TypeDto.PRIMARY -> PaymentInfoButton.Type.PRIMARY
                        PaymentInfoButtonDto.TypeDto.SECONDARY -> PaymentInfoButton.Type.SECONDARY
                        // A missing type skips the button directly. For example, three buttons
                        // where one lacks an action and another lacks a type yield one button.
                        null -> return@mapNotNull null
                    }
                )
            }
        )
    }
}
