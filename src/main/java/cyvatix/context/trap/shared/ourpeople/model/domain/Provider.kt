/*
 * A provider that carries only its name and no other data.
 */
package cyvatix.context.trap.shared.ourpeople.model.domain

data class Provider(
    val name: String,
)
