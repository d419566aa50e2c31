package ru.cyvatix.shared.region.domain.usecase

import ru.cyvatix.shared.region.domain.entity.Region
import java.util.Locale

/**
 * The device's region, or the default one when the device names none.
 */
class GetUserRegionOrDefaultUseCase {
    /**
     * Locale.ROOT keeps lowercasing independent of the device language, e.g. "US" gives "us".
     */
    operator fun invoke(): Region = Region(Locale.getDefault().country.ifEmpty { DEFAULT_REGION }.lowercase(Locale.ROOT))

    private companion object {
        const val DEFAULT_REGION = "us"
    }
}
