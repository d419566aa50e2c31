/*
 * Static profile texts: FAQ lists in two shapes, how-it-works and carbon footprint details,
 * support contacts and optional terms of use.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class StaticInfo(
    val cashbackFaq: List<StaticInfoDetail>,
    val profileFaq: List<StaticInfoDetail>,
    val profileFaq2: List<FaqDetail>,
    val howItWorks: List<StaticInfoDetail>,
    val carbonFootprint: List<StaticInfoDetail>,
    val supportContacts: String,
    val termsOfUse: String?,
)
