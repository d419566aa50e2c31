/*
 * Experiment choosing among three direct-ticket schedule states, with DISABLED as its default
 * state.
 */
package ru.cyvatix.abtests

object DirectTicketsSchedule : AbTest<DirectTicketsSchedule.DirectTicketsScheduleState> {

    override val defaultState: DirectTicketsScheduleState = DirectTicketsScheduleState.DISABLED

    enum class DirectTicketsScheduleState {
        DISABLED,
        DIRECTS_ONLY,
        DIRECTS_WITH_CHEAPEST,
    }
}
