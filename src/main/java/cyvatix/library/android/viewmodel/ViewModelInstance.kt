package cyvatix.library.android.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeViewModelStoreOwner

/**
 * The fragment's view model of type [VM], made by [create] the first time and kept across
 * configuration changes.
 */
inline fun <reified VM : ViewModel> Fragment.viewModelInstance(noinline create: () -> VM): Lazy<VM> =
    viewModels { viewModelFactory(create) }

/**
 * The view model of type [VM] kept by the view tree's owner (the fragment or activity showing the
 * view); first read once the view is attached.
 */
inline fun <reified VM : ViewModel> View.viewModelInstance(noinline create: () -> VM): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) {
        // Resolved on first read. Reading before the view has an owner throws
        // IllegalStateException. With no lock, read it on one thread only.
        ViewModelProvider(checkNotNull(ViewTreeViewModelStoreOwner.get(this)), viewModelFactory(create))
            .get(VM::class.java)
    }

/**
 * PublishedApi lets the public inline functions call this internal factory.
 */
@PublishedApi
internal fun viewModelFactory(create: () -> ViewModel): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        // The cast holds only because the provider asks for the VM type that create returns.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
    }
