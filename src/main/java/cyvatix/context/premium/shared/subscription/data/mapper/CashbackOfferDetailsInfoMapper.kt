/*
 * Converts three cashback offer detail DTO variants into the matching CashbackOfferDetailsInfo
 * subtypes. There is one overload per variant, so the DTO's static type selects the conversion.
 * The general and booking variants share the rate, waiting time, description, additional detail
 * and button fields, and the booking one adds highlight info. The Pcr variant instead carries
 * prices, conditions and two sections.
 */
package cyvatix.context.premium.shared.subscription.data.mapper

import cyvatix.context.premium.shared.subscription.data.datasource.dto.CashbackOfferDetailsDto
import cyvatix.context.premium.shared.subscription.domain.entity.CashbackOfferDetailsInfo

object CashbackOfferDetailsInfoMapper {

    /**
     * checkNotNull throws IllegalStateException when RateMapper.Rate returns null. A DTO whose
     * rate cannot be mapped therefore fails the whole conversion rather than producing details
     * without a rate.
     */
    fun CashbackOfferDetailsInfo(
        dto: CashbackOfferDetailsDto.GeneralDetailsInfoDto
    ): CashbackOfferDetailsInfo.GeneralDetailsInfo {
        return CashbackOfferDetailsInfo.GeneralDetailsInfo(
            rate = checkNotNull(RateMapper.Rate(dto.rate)),
            avgWaitingTime = dto.avgWaitingTime,
            maxWaitingTime = dto.maxWaitingTime,
            detailedDescription = dto.detailedDescription,
            additionalDetails = dto.additionalDetails.map(
                CashbackOfferAdditionalDetailMapper::CashbackAdditionalDetail
            ),
            buttonText = dto.buttonText,
            additionalButtonText = dto.additionalButtonText,
        )
    }

    /**
     * Works the same way as the general overload, including the checkNotNull on rate. It also maps
     * offerHighlightInfo through OfferHighlightInfoMapper.
     */
    fun CashbackOfferDetailsInfo(
        dto: CashbackOfferDetailsDto.BookingRocketmilesDetailsInfoDto
    ): CashbackOfferDetailsInfo.BookingRocketmilesDetailsInfo {
        return CashbackOfferDetailsInfo.BookingRocketmilesDetailsInfo(
            rate = checkNotNull(RateMapper.Rate(dto.rate)),
            avgWaitingTime = dto.avgWaitingTime,
            maxWaitingTime = dto.maxWaitingTime,
            detailedDescription = dto.detailedDescription,
            additionalDetails = dto.additionalDetails.map(
                CashbackOfferAdditionalDetailMapper::CashbackAdditionalDetail
            ),
            buttonText = dto.buttonText,
            additionalButtonText = dto.additionalButtonText,
            offerHighlightInfo = OfferHighlightInfoMapper.OfferHighlightInfo(
                dto = dto.offerHighlightInfo
            )
        )
    }

    fun CashbackOfferDetailsInfo(
        dto: CashbackOfferDetailsDto.PcrDetailsInfoDto
    ): CashbackOfferDetailsInfo.PcrDetailsInfo {
        with(dto) {
            // Inside with(dto), unqualified names such as buttonText read from the DTO.
            // additionalDetails becomes cashbackAdditionalDetails, and howItWorks and benefits
            // each go through CashbackOfferSectionMapper.
            return CashbackOfferDetailsInfo.PcrDetailsInfo(
                price = PriceMapper.Price(dto.price),
                cashbackValue = PriceMapper.Price(dto.cashbackValue),
                details = dto.details,
                detailedDescription = detailedDescription,
                buttonText = buttonText,
                additionalButtonText = additionalButtonText,
                avgWaitingTime = avgWaitingTime,
                maxWaitingTime = maxWaitingTime,
                cashbackAdditionalDetails =
                    dto.additionalDetails.map(CashbackOfferAdditionalDetailMapper::CashbackAdditionalDetail),
                subtitle = subtitle,
                conditions = dto.conditions,
                howItWorks = CashbackOfferSectionMapper.CashbackOfferSection(dto.howItWorks),
                benefits = CashbackOfferSectionMapper.CashbackOfferSection(dto.benefits),
            )
        }
    }
}
