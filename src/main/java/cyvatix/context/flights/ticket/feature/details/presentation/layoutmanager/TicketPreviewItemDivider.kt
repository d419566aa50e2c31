/*
 * Color and thickness, in pixels, of the strip drawn under each preview row.
 */
package cyvatix.context.flights.ticket.feature.details.presentation.layoutmanager

import androidx.annotation.ColorInt

internal data class TicketPreviewItemDivider(
    @ColorInt val color: Int,
    val thickness: Int,
)
