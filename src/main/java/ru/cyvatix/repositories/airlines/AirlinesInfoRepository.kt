package ru.cyvatix.repositories.airlines

import com.google.gson.Gson
import io.reactivex.Single
import ru.cyvatix.db.model.AirlineDbModel

/**
 * The airlines' info rows of a JSON array.
 */
class AirlinesInfoRepository(
    private val json: String,
) {
    /**
     * A getter: each access builds a new Single that parses the JSON again.
     */
    val airlineInfoList: Single<List<AirlineDbModel>>
        get() = Single.fromCallable { Gson().fromJson(json, Array<AirlineDbModel>::class.java).toList() }
}
