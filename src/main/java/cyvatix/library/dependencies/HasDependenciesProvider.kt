/*
 * Extension properties find the DependenciesProvider for an Android application, service,
 * activity, fragment or view. They search upward through the objects that own the component, and
 * the first one that implements HasDependenciesProvider supplies the provider. Each object visited
 * is appended to a graph list. That list feeds a log line on success and the IllegalStateException
 * message when no provider is found.
 */
package cyvatix.library.dependencies

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * An owner (application, activity, fragment, view) of a [DependenciesProvider].
 */
interface HasDependenciesProvider {
    val dependenciesProvider: DependenciesProvider
}

/**
 * The application itself must implement HasDependenciesProvider; nothing else is searched.
 */
val Application.dependenciesProvider: DependenciesProvider
    get() {
        val graph = mutableListOf<Any>(this)

        return (this.providerOrNull() ?: providerNotFound(graph))
            .also { providerFound(it, graph) }
    }

val Service.dependenciesProvider: DependenciesProvider
    get() {
        val graph = mutableListOf<Any>(this)

        // A service that is not yet attached fails here with IllegalArgumentException before any
        // lookup.
        val application = this.application ?: throw IllegalArgumentException(
            "Your service is not yet attached to the Application instance.",
        )

        graph.add(application)

        return (application.providerOrNull() ?: providerNotFound(graph))
            .also { providerFound(it, graph) }
    }

/**
 * Only the application is consulted, even when the activity itself implements
 * HasDependenciesProvider.
 */
val Activity.dependenciesProvider: DependenciesProvider
    get() {
        val graph = mutableListOf<Any>(this)

        val application = this.application ?: throw IllegalArgumentException(
            "Your activity is not yet attached to the Application instance.",
        )
        graph.add(application)

        return (application.providerOrNull() ?: providerNotFound(graph))
            .also { providerFound(it, graph) }
    }

val Fragment.dependenciesProvider: DependenciesProvider
    get() {
        val graph = mutableListOf<Any>(this)

        return (this.findProvider(graph) ?: providerNotFound(graph))
            .also { providerFound(it, graph) }
    }

val View.dependenciesProvider: DependenciesProvider
    get() {
        val graph = mutableListOf<Any>(this)

        // Climbs view parents until one implements HasDependenciesProvider, recording each
        // non-null parent; the loop ends at the root with parent null.
        var parent = this.parent

        if (parent != null) {
            graph.add(parent)
        }

        while (parent != null && parent is HasDependenciesProvider == false) {
            parent = parent.parent

            if (parent != null) {
                graph.add(parent)
            }
        }

        // Fallback order is ancestor view, then the owning fragment and its chain, then the
        // activity, then its application. The fragment branch ends in providerNotFound, so when a
        // fragment is found the later branches are never reached. Reaching the fragment step also
        // requires the view to be attached to a window.
        val result =
            parent.providerOrNull()
                ?: this.fragmentOrNull()?.let { fragment ->
                    graph.add(fragment)
                    (fragment.providerOrNull() ?: fragment.findProvider(graph) ?: providerNotFound(graph))
                }
                ?: this.activityOrNull()?.let { activity ->
                    graph.add(activity)
                    activity.providerOrNull()
                }
                ?: this.activityOrNull()?.application?.let { application ->
                    graph.add(application)
                    application.providerOrNull()
                }
                ?: providerNotFound(graph)

        return result.also { providerFound(it, graph) }
    }

/**
 * Only the parent fragments are checked, not this fragment. After them come the host activity and
 * application. requireActivity throws if the fragment is not attached.
 */
private fun Fragment.findProvider(graph: MutableList<Any>): DependenciesProvider? {
    @Suppress("NullableParent")
    var parent = this.parentFragment

    if (parent != null) {
        graph.add(parent)
    }

    while (parent != null && parent is HasDependenciesProvider == false) {
        parent = parent.parentFragment

        if (parent != null) {
            graph.add(parent)
        }
    }

    return parent.providerOrNull()
        ?: requireActivity()
            .also { activity -> graph.add(activity) }
            .providerOrNull()
        ?: requireActivity().application
            .also { application -> graph.add(application) }
            .providerOrNull()
}

/**
 * Returns null both for null and for objects that do not implement HasDependenciesProvider.
 */
private fun Any?.providerOrNull(): DependenciesProvider? =
    (this as? HasDependenciesProvider)?.dependenciesProvider

/**
 * Throws IllegalStateException when the view is detached; a failure from findFragment, such as a
 * view outside any fragment, becomes null.
 */
private fun View.fragmentOrNull(): Fragment? {
    check(isAttachedToWindow) {
        "View ${this::class.java.name} not attached to an window."
    }

    return runCatching { FragmentManager.findFragment<Fragment>(this) }
        .getOrNull()
}

/**
 * Unwraps nested ContextWrapper layers, such as a theme wrapper around an activity, until it finds
 * an Activity or runs out of base contexts.
 */
private fun View.activityOrNull(): Activity? {
    var context: Context? = this.context

    while (context != null && context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
    }

    return context as? Activity
}

private fun providerFound(provider: DependenciesProvider, graph: List<Any>) {
    DependenciesLogger.log(
        "Found ${provider.owner.java.name} dependencies provider ${graphToString(
            graph,
        )}.",
    )
}

private fun providerNotFound(graph: List<Any>): Nothing =
    error("Dependencies provider not found ${graphToString(graph)}.")

private fun graphToString(graph: List<Any>): String =
    graphToString(
        graph.map { it::class },
        "in: ",
        "in graph: ",
        " android component",
        " android components",
    )

/**
 * The prefix and postfix switch on size: a single class gives "in: A android component", while two
 * give "in graph: A → B android components".
 */
internal fun graphToString(
    graph: List<KClass<*>>,
    singularPrefix: String = "in: ",
    pluralPrefix: String = "in graph: ",
    singularPostfix: String = " android component",
    pluralPostfix: String = " android components",
) =
    graph.joinToString(
        separator = " → ",
        prefix = if (graph.size < 2) singularPrefix else pluralPrefix,
        postfix = if (graph.size < 2) singularPostfix else pluralPostfix,
        transform = GraphToStringTransform,
    )

private object GraphToStringTransform : (KClass<*>) -> String {
    override fun invoke(it: KClass<*>): String {
        // Nested class names are shown with "." instead of "$".
        return it.java.name.replace("$", ".")
    }
}
