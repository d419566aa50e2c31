package ru.cyvatix.abtests

/**
 * An experiment or remote-config flag whose state the [AbTestRepository] answers; [defaultState]
 * holds while no other state is set.
 */
interface AbTest<S : Any> {
    /**
     * Non-null by the S : Any bound, so a state always exists.
     */
    val defaultState: S
}
