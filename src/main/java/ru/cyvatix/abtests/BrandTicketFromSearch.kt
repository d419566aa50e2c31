package ru.cyvatix.abtests

/**
 * Remote-config flag: brand tickets come from the search results instead of a separate request.
 */
object BrandTicketFromSearch : AbTest<Boolean> {
    /**
     * Off by default: brand tickets keep their separate request.
     */
    override val defaultState: Boolean = false
}
