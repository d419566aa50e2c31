/*
 * Takes an encoded request body and returns the encoded response bytes from the same call.
 */
package cyvatix.context.flights.ticket.shared.service.data

import okio.ByteString

interface BletService {
    fun execute(requestBody: ByteString): ByteString
}
