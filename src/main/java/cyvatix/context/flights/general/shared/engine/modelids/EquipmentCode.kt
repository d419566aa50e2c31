/*
 * A typed string key for equipment in SearchResult.equipments and in equipment filters.
 */
package cyvatix.context.flights.general.shared.engine.modelids

@JvmInline
value class EquipmentCode(val value: String)
