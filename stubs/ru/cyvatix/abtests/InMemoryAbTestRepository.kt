// Stands in for the A/B-test and remote-config service: answers each test's default state unless
// a setting (set) changed it.
package ru.cyvatix.abtests

class InMemoryAbTestRepository : AbTestRepository {

    private val states = mutableMapOf<AbTest<*>, Any>()

    fun <S : Any> set(test: AbTest<S>, state: S) {
        states[test] = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun <S : Any> getTestState(test: AbTest<S>): S = states[test] as S? ?: test.defaultState
}
