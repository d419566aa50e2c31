package cyvatix.context.flights.general.shared.starter

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.SearchV3

/**
 * Static access to the search flags for code that has no injected use case; the composition root
 * sets [abTestRepository].
 */
object SearchABTestConfig {

    /**
     * Reading a flag before this is set throws `UninitializedPropertyAccessException`.
     */
    lateinit var abTestRepository: AbTestRepository

    /**
     * Read from the repository on every access, never cached.
     */
    val isV3Enabled: Boolean
        get() = abTestRepository.getTestState(SearchV3)
}
