/*
 * Loads airline records from AirlinesInfoRepository as a Single, turns them into view models,
 * keeps those whose name matches a search string and sorts them by name. All three steps are maps
 * on the same Single, so they run when the repository's list is emitted.
 */
package cyvatix.profile.old.screen.airlines.interactor

import cyvatix.profile.old.screen.airlines.model.AirlineViewModel
import com.jetradar.utils.StringUtils
import io.reactivex.Single
import ru.cyvatix.db.model.AirlineDbModel
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository

class AirlinesInteractor(val airlinesRepository: AirlinesInfoRepository) {

    fun observe(searchingString: String): Single<List<AirlineViewModel>> {
        return airlinesRepository.airlineInfoList
                .map { list -> list.map { convertToViewModels(it) } }
                .map { filterAirlinesByString(it, searchingString) }
                .map { list -> list.sortedBy { it.name.lowercase() } }
    }

    fun convertToViewModels(airline: AirlineDbModel): AirlineViewModel {
        // Each null field in the database record becomes an empty string, so the view model never
        // holds nulls.
        return AirlineViewModel(
                iata = airline.iata ?: "",
                name = airline.name ?: "",
                url = airline.url ?: "",
                phone = airline.phone ?: "",
                feedbackURL = airline.feedback ?: "",
                address = airline.address ?: "",
                baggageInfo = airline.baggage ?: "",
                animalInfo = airline.animals ?: "",
                checkinInfo = airline.checkin ?: "",
                wiki = airline.wiki ?: "")
    }

    fun filterAirlinesByString(airlines: List<AirlineViewModel>, searchingString: String): MutableList<AirlineViewModel> {
        // The query and each name both pass through StringUtils.removeSpaceLatters and are
        // lowercased, so the substring check ignores case, and the matches go into a new mutable
        // list.
        val lowerSearchingString = StringUtils.removeSpaceLatters(searchingString).lowercase()
        return airlines.filterTo(mutableListOf()) {
            StringUtils.removeSpaceLatters(it.name).lowercase().contains(lowerSearchingString)
        }
    }
}
