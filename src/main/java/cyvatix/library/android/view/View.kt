/*
 * Offers View helpers for showing and hiding the soft keyboard, for dp and px conversion passed on
 * to the Context, and for searching up through ancestors or down through descendants.
 */
package cyvatix.library.android.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.core.content.getSystemService
import androidx.core.view.children
import cyvatix.library.android.content.dpToPx
import cyvatix.library.android.content.pxToDp

fun View.hideKeyboard(): Boolean {
    val imm: InputMethodManager? = context.getSystemService()

    // Gives false when there is no input method service, otherwise the framework's answer to the
    // hide request.
    return imm?.hideSoftInputFromWindow(windowToken, 0) ?: false
}

fun View.showKeyboard(): Boolean {
    val imm: InputMethodManager? = context.getSystemService()

    return imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) ?: false
}

fun View.dpToPx(value: Float): Int = context.dpToPx(value)

fun View.pxToDp(value: Int): Float = context.pxToDp(value)

fun View.showKeyboard(delay: Long) {
    // The request is posted to run after the delay in milliseconds, and its Boolean result is
    // dropped.
    postDelayed({ showKeyboard() }, delay)
}

fun View.findParentById(@IdRes resId: Int): View? {
    var parent = parent
    while (parent != null) {
        // The search starts at the parent, not this view, and skips any parent that is not a View.
        if (parent is View && parent.id == resId) return parent
        parent = parent.parent
    }
    return null
}

/**
 * This view is tested first. Children are pushed in order, so the last child is examined before
 * its earlier siblings.
 */
fun View.findViewInTree(predicate: (View) -> Boolean): View? {
    val stack = ArrayDeque(listOf(this))
    var result: View? = null
    while (!stack.isEmpty()) {
        val next = stack.removeLast()
        if (predicate(next)) {
            result = next
            break
        } else if (next is ViewGroup) {
            next.children.forEach(stack::add)
        }
    }
    return result
}
