package cyvatix.explore.feature.restrictiondetails.item

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import cyvatix.common.ui.text.style.BulletListSpan
import java.util.LinkedList

/**
 * Bullet list is represented as
 * * single line of text
 * * empty line
 * * list of bullets
 * * empty line
 *
 * Each bullet (line) starts with `—` and it works with html texts as well.
 */
internal object RestrictionsBulletListCreator {
    fun create(text: String): SpannedString = SpannableStringBuilder().apply {
        // Both "<br>" and the platform line separator count as line breaks; blank pieces are
        // dropped, so empty lines never become paragraphs or bullets.
        val texts = text
            .split("<br>", System.lineSeparator())
            .filter { it.isNotBlank() }

        texts.splitParts()
            .forEach { (identifier, content) ->
                when (identifier) {
                    // Bullet blocks are keyed by the separator and plain lines by the empty
                    // string, so the key alone decides the cast below.
                    BulletListSeparator -> {
                        content as List<String>
                        val spannedEntries = content.map { entry ->
                            Html.fromHtml(
                                entry.removePrefix(BulletListSeparator),
                                Html.FROM_HTML_MODE_COMPACT,
                            )
                        }
                        addBulletList(spannedEntries)
                    }
                    else -> {
                        content as String
                        addParagraph(content)
                    }
                }
            }
    }.let(::SpannedString)

    fun SpannableStringBuilder.addParagraph(paragraph: String) {
        append(
            Html.fromHtml(
                paragraph,
                Html.FROM_HTML_MODE_COMPACT,
            ),
        )
        append('\n')
    }

    fun SpannableStringBuilder.addBulletList(items: List<Spanned>) {
        items.forEach { item ->
            val span = BulletListSpan(prefix = "—")

            // Span bounds cover only the item text, so the newline added after it gets no bullet.
            val start = length
            append(item)
            setSpan(
                span,
                /* start = */ start,
                /* end = */ length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            append('\n')
        }
    }

    /**
     *  Split into block of texts and block of bullets.
     *
     *  *Example*:
     *  ```
     *  [
     *       "(id: 1) First paragraph.",
     *       "(id: 2) Second paragraph.",
     *       "(id: 3) — First bullet.",
     *       "(id: 4) — Second bullet.",
     *       "(id: 5) — Third bullet.",
     *       "(id: 6) Third paragraph."
     *  ]
     *  ```
     *  to
     *  ```
     *  [
     *       Pair("", "(id: 1) First paragraph."),
     *       Pair("", "(id: 2) Second paragraph."),
     *       Pair("— ", [
     *           "(id: 3) — First bullet.",
     *           "(id: 4) — Second bullet.",
     *           "(id: 5) — Third bullet.",
     *           ]
     *       ),
     *       Pair("", "(id: 6) Third paragraph."),
     *  ]```
     * */
    fun List<String>.splitParts(): List<Pair<String, Any>> = buildList<Pair<String, Any>> {
        val bulletList = LinkedList<String>()

        this@splitParts.forEach { part ->
            when {
                // A line counts as a bullet only with a dash followed by a space; a dash with no
                // space stays a paragraph.
                part.startsWith(BulletListSeparator) -> {
                    bulletList.add(part)
                }
                else -> {
                    // A plain line ends any pending run of bullets, so they are flushed first to
                    // keep the original order of blocks.
                    tryStoreBulletList(bulletList, this)
                    add("" to part)
                }
            }
        }

        // Flush bullets that end the input, which no following paragraph would trigger.
        tryStoreBulletList(bulletList, this)
    }

    fun tryStoreBulletList(bulletList: MutableList<String>, storage: MutableList<Pair<String, Any>>) {
        if (bulletList.isNotEmpty()) {
            // Copy before storing, because the same buffer is cleared and reused for the next run
            // of bullets; without the copy the stored list would empty out.
            storage.add(BulletListSeparator to ArrayList(bulletList))
            bulletList.clear()
        }
    }

    private const val BulletListSeparator = "— "
}
