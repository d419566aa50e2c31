package cyvatix.library.nonconfiguration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cyvatix.library.android.viewmodel.viewModelFactory
import kotlin.properties.ReadOnlyProperty

/**
 * A value made by [create] on first read and kept, per property, in the fragment's view model
 * store, so it outlives configuration changes such as rotation.
 */
fun <T : Any> Fragment.nonConfigurationInstance(create: () -> T): ReadOnlyProperty<Fragment, T> =
    ReadOnlyProperty { fragment, property ->
        val instances = ViewModelProvider(fragment, viewModelFactory(::Instances)).get(Instances::class.java).values
        // Keyed by property name only, so the stored value is cast back unchecked.
        @Suppress("UNCHECKED_CAST")
        instances.getOrPut(property.name, create) as T
    }

/**
 * Lives in the view model store, so the values are dropped only when the fragment is finally
 * destroyed.
 */
private class Instances : ViewModel() {
    /**
     * `create` runs only on the first read of each name.
     */
    val values: MutableMap<String, Any> = mutableMapOf()
}
