/*
 * Answers an AbTest's current state, typed by the test's state type.
 */
package ru.cyvatix.abtests

interface AbTestRepository {
    fun <S : Any> getTestState(test: AbTest<S>): S
}
