/*
 * Lists ten landing block kinds, each tied to a fixed snake_case string equal to its constant name
 * in lower case. LandingSettings.blocksOrder holds a list of these values.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

/**
 * A landing section, named by the service as [originalName].
 */
enum class AboutBlockType(val originalName: String) {
    ABOUT_BENEFITS("about_benefits"),
    ABOUT_BENEFITS_FREE("about_benefits_free"),
    ABOUT_CASHBACK("about_cashback"),
    ABOUT_CASHBACK_FREE("about_cashback_free"),
    ABOUT_TRAVEL_CONSULTANTS("about_travel_consultants"),
    ABOUT_GUIDES("about_guides"),
    ABOUT_TRAP("about_trap"),
    ABOUT_SOMETHING_MORE("about_something_more"),
    ABOUT_TICKET_CASHBACK("about_ticket_cashback"),
    ABOUT_HIDDEN_GEMS("about_hidden_gems"),
}
