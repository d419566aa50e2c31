/*
 * Texts for the carbon offset picker: headings, a field description, two button labels, an
 * equivalent template and a tooltip.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class CarbonOffsetPickerDetails(
    val title: String,
    val subtitle: String,
    val fieldDescription: String,
    val button: String,
    val descriptionButton: String,
    val equivalentTemplate: String,
    val tooltip: String,
)
