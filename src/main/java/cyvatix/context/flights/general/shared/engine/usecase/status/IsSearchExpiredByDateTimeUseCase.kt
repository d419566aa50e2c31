package cyvatix.context.flights.general.shared.engine.usecase.status

import cyvatix.context.flights.general.shared.engine.modelids.SearchSign
import java.util.concurrent.TimeUnit

class IsSearchExpiredByDateTimeUseCase {
    /**
     * Results older than [EXPIRATION_MILLIS] since the search finished are out of date; a search
     * without a finish time is not expired.
     */
    operator fun invoke(signature: SearchSign, timestamp: Long?): Boolean =
        timestamp != null && System.currentTimeMillis() - timestamp > EXPIRATION_MILLIS

    private companion object {
        val EXPIRATION_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
