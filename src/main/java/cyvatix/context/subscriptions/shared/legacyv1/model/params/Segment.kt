package cyvatix.context.subscriptions.shared.legacyv1.model.params

/**
 * A legacy direction: place codes with their types (0 undefined, 1 city, 2 airport) and an ISO
 * date.
 */
class Segment {
    /**
     * Fields start empty, with type 0 (undefined) until assigned.
     */
    var origin: String = ""
    var originType: Int = 0
    var destination: String = ""
    var destinationType: Int = 0
    var date: String = ""
}
