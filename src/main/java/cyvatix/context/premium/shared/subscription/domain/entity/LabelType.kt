/*
 * Label kinds, TYPING or STATIC; a Label may also carry no type at all.
 */
package cyvatix.context.premium.shared.subscription.domain.entity

enum class LabelType { TYPING, STATIC }
