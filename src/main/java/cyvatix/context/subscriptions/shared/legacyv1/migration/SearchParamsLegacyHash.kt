/*
 * A typed wrapper for a legacy search params hash string, which the inline class avoids boxing in
 * most uses.
 */
package cyvatix.context.subscriptions.shared.legacyv1.migration

@JvmInline
value class SearchParamsLegacyHash(val value: String)
