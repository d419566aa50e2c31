package cyvatix.library.filters.serialization.base

import cyvatix.library.filters.base.Filter

/**
 * An on/off filter whose state is one flag, [default] after reset. A checked list item (a gate,
 * an airline) is on by default; a restriction (baggage only) is off.
 */
abstract class SerializableFilterWithoutParams<T>(
    id: String,
    private val default: Boolean = true,
) : Filter<T>(id) {

    /**
     * The listeners are told only on a real change, so setting the same value or resetting an
     * already default filter stays silent.
     */
    override var isEnabled: Boolean = default
        set(value) {
            if (field != value) {
                field = value
                notifyChanged()
            }
        }

    /**
     * Active means moved off the default, e.g. a default-on gate that is unchecked.
     */
    override val isActive: Boolean get() = isEnabled != default

    override fun takeSnapshot(): Map<String, Any> = mapOf(id to isEnabled)

    /**
     * A snapshot without a Boolean under this id restores nothing.
     */
    override fun canBeRestoredFromSnapshot(snapshot: Map<String, Any>): Boolean = snapshot[id] is Boolean

    override fun restoreStateFromSnapshot(snapshot: Map<String, Any>) {
        (snapshot[id] as? Boolean)?.let { isEnabled = it }
    }

    override fun reset() {
        isEnabled = default
    }
}
