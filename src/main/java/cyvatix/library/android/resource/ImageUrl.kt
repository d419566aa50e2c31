/*
 * Keeps an image URL string in its own type, apart from plain strings.
 */
package cyvatix.library.android.resource

@JvmInline
value class ImageUrl(val value: String)
