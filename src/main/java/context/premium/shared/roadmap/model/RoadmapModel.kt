package context.premium.shared.roadmap.model

import cyvatix.library.android.resource.ImageModel
import cyvatix.library.android.resource.TextModel

/**
 * A step of an offer's description, marked by [sign], with its values.
 */
data class RoadmapModel(val sign: Sign, val title: TextModel, val description: TextModel, val values: List<Value>) {

    /**
     * Only Icon gives a row an icon; Dot shows none.
     */
    sealed interface Sign {
        data class Icon(val icon: ImageModel) : Sign
        object Dot : Sign
    }

    data class Value(val state: ValueState, val title: TextModel)

    /**
     * CHECKED picks the checked value format; BASE picks the base one.
     */
    enum class ValueState { BASE, CHECKED }
}
