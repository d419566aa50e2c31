/*
 * Searches the fragment tree depth first with a stack seeded from this manager's fragments. Each
 * fragment that fails the predicate has its child manager's fragments pushed. The list variant
 * records matches but always answers false, so it visits the whole tree, children of matches
 * included.
 */
package cyvatix.library.android.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.findFragmentInTree(predicate: (Fragment) -> Boolean): Fragment? {
    val fragments = ArrayDeque(fragments)

    while (fragments.isNotEmpty()) {
        val fragment = fragments.removeLast()
        if (predicate(fragment)) {
            return fragment
        } else {
            fragments.addAll(fragment.childFragmentManager.fragments)
        }
    }

    return null
}

fun FragmentManager.findFragmentsInTree(predicate: (Fragment) -> Boolean): List<Fragment> {
    val found = mutableListOf<Fragment>()
    findFragmentInTree {
        val isMatch = predicate(it)

        if (isMatch) found += it
        false
    }
    // This is a reversed view of the order in which matches were found.
    return found.asReversed()
}
