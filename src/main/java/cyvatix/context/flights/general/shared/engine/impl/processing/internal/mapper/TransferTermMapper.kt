/*
 * Converts one transfer-terms DTO into a domain TransferTerm, keeping only the tags that
 * TransferTagMapper maps to a non-null value.
 */
package cyvatix.context.flights.general.shared.engine.impl.processing.internal.mapper

import cyvatix.context.flights.general.shared.engine.impl.service.model.result.response.TransferTermDto
import cyvatix.context.flights.general.shared.engine.model.TransferTerm
import cyvatix.context.flights.general.shared.engine.model.tags.mapper.TransferTagMapper

internal object TransferTermMapper {
    /**
     * A null DTO or a null tag list yields a TransferTerm with no tags instead of failing.
     */
    fun map(transferTermsDto: TransferTermDto?): TransferTerm {
        return TransferTerm(
            tags = transferTermsDto
                ?.tags
                .orEmpty()
                .mapNotNull(TransferTagMapper::map)
        )
    }
}
