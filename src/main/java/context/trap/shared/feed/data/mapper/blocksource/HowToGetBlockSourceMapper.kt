/*
 * Converts a how-to-get block DTO into a BlockSource.HowToGetBlockSource by mapping each nested
 * block DTO to its HowToGetSource counterpart. Custom blocks carry content mapped by
 * CustomBlockMapper, four other kinds map to sources with no data, and unknown blocks are left
 * out.
 */
package context.trap.shared.feed.data.mapper.blocksource

import cyvatix.explore.shared.howtoget.data.mapper.CustomBlockMapper
import cyvatix.explore.shared.howtoget.data.model.CustomBlockDto
import cyvatix.explore.shared.howtoget.data.model.DirectFlightsDto
import cyvatix.explore.shared.howtoget.data.model.PremiumDto
import cyvatix.explore.shared.howtoget.data.model.PriceChartDto
import cyvatix.explore.shared.howtoget.data.model.TravelRestrictionsDto
import cyvatix.explore.shared.howtoget.data.model.UnknownBlockDto
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource.CustomBlockSource
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource.DirectFlights
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource.Premium
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource.PriceChart
import cyvatix.explore.shared.howtoget.domain.entity.HowToGetSource.TravelRestrictions
import context.trap.shared.feed.data.dto.HowToGetBlockSourceDto
import context.trap.shared.feed.domain.entity.BlockSource

internal object HowToGetBlockSourceMapper {
    fun HowToGetBlockSource(dto: HowToGetBlockSourceDto): BlockSource.HowToGetBlockSource {
        return BlockSource.HowToGetBlockSource(
            blocks = dto.block.blocks.mapNotNull {
                // The when is the lambda's value, so the compiler requires a branch for every
                // block DTO type; adding a new type will not build until it is mapped here.
                when (it) {
                    is CustomBlockDto -> CustomBlockSource(
                        content = CustomBlockMapper.CustomBlock(it.data)
                    )

                    is DirectFlightsDto -> DirectFlights
                    is PremiumDto -> Premium
                    is PriceChartDto -> PriceChart
                    is TravelRestrictionsDto -> TravelRestrictions
                    // Returning null makes mapNotNull drop unknown blocks, so five DTO blocks with
                    // one unknown give four sources.
                    UnknownBlockDto -> null
                }
            }
        )
    }
}
