package cyvatix.library.viewbinding

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding as fragmentViewBinding

/**
 * Binds the fragment's view with [bind]; the binding is dropped when the view is destroyed.
 */
fun <F : Fragment, T : ViewBinding> F.viewBinding(bind: (View) -> T): ViewBindingProperty<F, T> =
    fragmentViewBinding(bind)

/**
 * A custom view's binding, made by [create] (usually inflating into the view) on first read.
 */
fun <T : ViewBinding> View.viewBinding(create: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, create)

/**
 * Taken from the binding's root view, so values follow that view's context.
 */
val ViewBinding.resources: Resources
    get() = root.resources
