package cyvatix.library.htmlstring

/**
 * Text holding HTML markup, kept as received until it is shown.
 */
@JvmInline
value class HtmlString(val value: String)
