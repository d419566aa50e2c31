/*
 * Dialog preview label: an avatar URL, a text and an optional LabelType.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

data class Label(val avatarUrl: String, val text: String, val type: LabelType?)
