/*
 * Holds the settings-applied event's parameters as mutable fields that the caller sets, and toMap
 * turns them into custom statistics params, with each enum sent as its string value.
 */
package cyvatix.context.profile.shared.statistics.domain.entity

import cyvatix.shared.statistics.api.StatisticsEvent
import cyvatix.shared.statistics.api.StatisticsParam
import cyvatix.shared.statistics.api.StatisticsParam.CustomParam

class TrackSettingAppliedParameters : StatisticsEvent.Typed.Params {
    var service: String? = null
    var source: Source? = null
    var settingType: SettingType? = null
    /**
     * Both lists go into the map as lists, not as joined strings.
     */
    var paymentMethodsChangedFrom: List<String>? = null
    var paymentMethodsChangedTo: List<String>? = null

    /**
     * Unset fields stay in the map as null values rather than being dropped; for example
     * Source.SERP is sent as "serp".
     */
    override fun toMap(): Map<StatisticsParam, Any?> = mapOf(
        CustomParam("service") to service,
        CustomParam("source") to source?.value,
        CustomParam("setting_type") to settingType?.value,
        CustomParam("changed_from") to paymentMethodsChangedFrom,
        CustomParam("changed_to") to paymentMethodsChangedTo,
    )

    enum class Source(val value: String) {
        PROFILE("profile"),
        SERP("serp"),
    }

    enum class SettingType(val value: String) {
        PAYMENT_METHODS("payment_methods"),
    }
}
