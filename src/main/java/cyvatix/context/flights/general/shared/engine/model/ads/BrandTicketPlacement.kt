/*
 * The two places a brand ticket campaign can be shown in.
 */
package cyvatix.context.flights.general.shared.engine.model.ads

enum class BrandTicketPlacement {
    TOP,
    EXPLORE,
}
