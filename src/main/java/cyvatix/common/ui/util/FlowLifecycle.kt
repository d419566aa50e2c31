package cyvatix.common.ui.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * Collects the flow in the owner's scope while the owner is at least started; collection is
 * suspended below that state and cancelled when the owner is destroyed.
 */
fun <T> Flow<T>.launchWhenStarted(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launchWhenStarted { collect() }

/**
 * Like launchWhenStarted, but collection runs only while the owner is resumed.
 */
fun <T> Flow<T>.launchWhenResumed(owner: LifecycleOwner): Job =
    owner.lifecycleScope.launchWhenResumed { collect() }
