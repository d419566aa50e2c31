package ru.cyvatix.abtests

/**
 * Remote-config flag: the search v3 flow; off by default.
 */
object SearchV3 : AbTest<Boolean> {
    /**
     * False keeps search v3 off until the repository returns true.
     */
    override val defaultState: Boolean = false
}
