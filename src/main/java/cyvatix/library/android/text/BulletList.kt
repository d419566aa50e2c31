/*
 * Joins the items into one styled string with each item on its own line under a BulletSpan that
 * uses the given gap. A single item is added with no bullet, and an empty collection gives empty
 * text.
 */
package cyvatix.library.android.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan

fun Collection<CharSequence>.asBulletList(spacing: Int): SpannedString {
    return with(SpannableStringBuilder()) {
        if (size == 1) {
            append(this@asBulletList.first())
        } else {
            this@asBulletList.forEachIndexed { i, bullet ->
                val start = this.length
                val bulletSpan = BulletSpan(spacing)
                append(bullet)
                setSpan(
                    bulletSpan,
                    start,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The newline separates paragraphs, and the last item gets none, so no empty
                // trailing line appears.
                if (i < size - 1) append('\n')
            }
        }
        SpannedString(this)
    }
}
