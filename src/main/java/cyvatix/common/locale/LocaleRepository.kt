package cyvatix.common.locale

import ru.cyvatix.shared.region.domain.usecase.GetUserRegionOrDefaultUseCase

/**
 * Asks the use case on every call, so a changed region shows at once.
 */
class LocaleRepository(
    private val getUserRegionOrDefault: GetUserRegionOrDefaultUseCase,
) {

    /**
     * The user's region as a lowercase country code, e.g. "us".
     */
    fun getCurrentRegion(): String = getUserRegionOrDefault().code
}
