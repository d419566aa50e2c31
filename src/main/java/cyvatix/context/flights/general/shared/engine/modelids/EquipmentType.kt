/*
 * The three kinds of vehicle an equipment entry can be.
 */
package cyvatix.context.flights.general.shared.engine.modelids

enum class EquipmentType {
    PLANE,
    TRAIN,
    BUS,
}
