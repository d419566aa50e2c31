package cyvatix.library.android.view.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

/**
 * The lifecycle owner (fragment view or activity) of the tree the attached view is in.
 */
fun View.getLifecycleOwner(): LifecycleOwner = checkNotNull(ViewTreeLifecycleOwner.get(this))
