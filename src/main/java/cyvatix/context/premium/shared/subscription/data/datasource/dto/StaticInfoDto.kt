/*
 * Holds static profile texts: FAQ and detail lists, support contacts and optional terms of use.
 */
package cyvatix.context.premium.shared.subscription.data.datasource.dto

/**
 * profileFaq2 holds FaqDetailDto entries grouped by category, unlike the flat DetailDto lists.
 */
data class StaticInfoDto(
    val cashbackFaq: List<DetailDto>,
    val profileFaq: List<DetailDto>,
    val profileFaq2: List<FaqDetailDto>,
    val howItWorks: List<DetailDto>,
    val carbonFootprint: List<DetailDto>,
    val supportContacts: String,
    val termsOfUse: String?,
) {
    data class DetailDto(val title: String, val text: String)
}
