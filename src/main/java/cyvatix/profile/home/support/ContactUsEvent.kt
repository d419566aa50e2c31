/*
 * One-off events SupportViewModel sends to the support card.
 */
package cyvatix.profile.home.support

internal sealed interface ContactUsEvent
