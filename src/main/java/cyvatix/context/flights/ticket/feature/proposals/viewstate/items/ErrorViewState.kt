/*
 * Error row whose title is resolved from resources when shown.
 */
package cyvatix.context.flights.ticket.feature.proposals.viewstate.items

import cyvatix.library.android.resource.TextModel

data class ErrorViewState(val title: TextModel)
