package cyvatix.context.flights.general.shared.engine.usecase.status

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import java.util.concurrent.TimeUnit

class IsSearchExpiredByDateTimeUseCase(
    private val currentTimeMillis: () -> Long = System::currentTimeMillis,
) {
    /**
     * Results older than [EXPIRATION_MILLIS] since the search finished are out of date; a search
     * without a finish time is not expired.
     */
    operator fun invoke(signature: SearchSign, timestamp: Long?): Boolean =
        timestamp != null && currentTimeMillis() - timestamp > EXPIRATION_MILLIS

    private companion object {
        val EXPIRATION_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
