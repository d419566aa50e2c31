/*
 * Builds the chooser's view state from `BankCardsState`. It splits offers into those accepting
 * `WW_CARD` and those accepting `RU_CARD` or `RU_MIR`, and emits a row for each non-empty group.
 * It adds an optional Mir excluder row and a select button priced from the main offer. Each row's
 * checked flag comes from `excludedBankCards`: a card row is checked when its card is not
 * excluded. Every price goes through `convertAndRoundPrice` and then the price formatter.
 */
package cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate

import android.app.Application
import cyvatix.context.flights.ticket.feature.bankcardschooser.BankCardsState
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.BankCardViewState
import cyvatix.context.flights.ticket.feature.bankcardschooser.viewstate.items.SelectButtonViewState
import cyvatix.context.flights.ticket.shared.adapter.v2.usecase.ConvertAndRoundTicketPriceUseCase
import cyvatix.context.flights.ticket.shared.details.model.domain.model.BankCard
import cyvatix.context.flights.ticket.shared.details.model.domain.model.TicketOffer
import cyvatix.context.ticket.feature.bankcardschooser.viewstate.items.MirExcluderViewState
import cyvatix.library.android.resource.TextModel
import cyvatix.shared.formatter.numerical.NumericalFormatterFactory
import cyvatix.shared.formatter.numerical.NumericalToken
import cyvatix.shared.formatter.numerical.PriceFormatter
import cyvatix.shared.formatter.numerical.format
import cyvatix.shared.price.Price
import cyvatix.shared.price.domain.entity.CurrencyCode
import ru.cyvatix.core.strings.R

internal class BankCardsChooserViewStateBuilder(
    private val convertAndRoundPrice: ConvertAndRoundTicketPriceUseCase,
    private val application: Application,
    private val numericalFormatterFactory: NumericalFormatterFactory
) {

    /**
     * This is a getter, so the factory is asked for a formatter on every access rather than
     * caching one.
     */
    private val formatter: PriceFormatter
        get() = numericalFormatterFactory.getPriceInstance(application, NumericalToken.Price.REGULAR)

    operator fun invoke(
        viewState: BankCardsChooserViewState,
        bankCardsState: BankCardsState
    ): BankCardsChooserViewState {
        // Offers with null `bankCards` fall into neither group. An offer accepting both card kinds
        // falls into both.
        val wwOffers = bankCardsState.allOffers.filter {
            it.bankCards?.contains(BankCard.WW_CARD) == true
        }
        val ruOffers = bankCardsState.allOffers.filter {
            it.bankCards?.contains(BankCard.RU_CARD) == true || it.bankCards?.contains(BankCard.RU_MIR) == true
        }

        // `filterByOnlyRu` keeps offers whose cards are exactly `[RU_MIR]`, `[RU_CARD]` or
        // `[RU_CARD, RU_MIR]`. `all` on an empty result is true. So, for example, offers
        // `[RU_MIR]` and `[RU_CARD]` give false, while `ruOffers` that all also list `WW_CARD`
        // give true.
        val isAllRuCardOnlyMir = ruOffers.isAllRuCardOnlyMir()

        return viewState.copy(
            items = listOfNotNull(
                createWWViewState(wwOffers, bankCardsState.excludedBankCards),
                createRuViewState(ruOffers, isAllRuCardOnlyMir, bankCardsState.excludedBankCards),
                createMirExcluderViewState(
                    offers = bankCardsState.allOffers,
                    excludedBankCards = bankCardsState.excludedBankCards,
                    isAllRuCardOnlyMir = isAllRuCardOnlyMir
                ),
            ),
            selectButtonViewState = createSelectButtonViewState(bankCardsState.mainOffer)
        )
    }

    private fun createWWViewState(
        wwOffers: List<TicketOffer>,
        excludedBankCards: List<BankCard>
    ): BankCardViewState? {
        // The row's price comes from the first matching offer, so the order of `allOffers` decides
        // it.
        if (wwOffers.isEmpty()) return null

        return BankCardViewState(
            title = TextModel.Res(R.string.foreign_card_ww),
            subtitle = null,
            priceText = TextModel.Raw(formatPrice(wwOffers.first().unifiedPrice)),
            isChecked = excludedBankCards.contains(BankCard.WW_CARD).not(),
            isIndented = excludedBankCards.contains(BankCard.RU_CARD).not(),
            bankCard = BankCard.WW_CARD
        )
    }

    private fun createRuViewState(
        ruOffers: List<TicketOffer>,
        isAllRuCardOnlyMir: Boolean,
        excludedBankCards: List<BankCard>
    ): BankCardViewState? {
        if (ruOffers.isEmpty()) return null

        return BankCardViewState(
            title = TextModel.Res(R.string.foreign_card_ru),
            subtitle = if (isAllRuCardOnlyMir) {
                TextModel.Res(R.string.foreign_card_ru_all_mir)
            } else {
                null
            },
            priceText = TextModel.Raw(formatPrice(ruOffers.first().unifiedPrice)),
            isChecked = excludedBankCards.contains(BankCard.RU_CARD).not(),
            isIndented = excludedBankCards.contains(BankCard.WW_CARD).not(),
            bankCard = BankCard.RU_CARD
        )
    }

    private fun createMirExcluderViewState(
        offers: List<TicketOffer>,
        excludedBankCards: List<BankCard>,
        isAllRuCardOnlyMir: Boolean
    ): MirExcluderViewState? {
        // The excluder row appears only if some offer accepts exactly `[RU_MIR]`, and not when the
        // RU subtitle already covers the all-Mir case.
        if (offers.hasOnlyMirBankCard().not() || isAllRuCardOnlyMir) return null

        return MirExcluderViewState(
            isChecked = excludedBankCards.contains(BankCard.RU_MIR) &&
                excludedBankCards.contains(BankCard.RU_CARD).not(),
            isWWChecked = excludedBankCards.contains(BankCard.WW_CARD).not()
        )
    }

    private fun createSelectButtonViewState(mainOffer: TicketOffer): SelectButtonViewState {
        return SelectButtonViewState(
            priceText = TextModel.Raw(formatPrice(mainOffer.unifiedPrice))
        )
    }

    private fun formatPrice(price: Price): String {
        // The converted value `forAll` and its currency string are wrapped into the shared domain
        // `Price` that the formatter accepts.
        val convertedPrice = convertAndRoundPrice(price)
        return formatter.format(
            cyvatix.shared.price.domain.entity.Price(
                value = convertedPrice.forAll,
                currencyCode = CurrencyCode.from(convertedPrice.currency)
            )
        )
    }

    private fun List<TicketOffer>.hasOnlyMirBankCard(): Boolean {
        // Offers with null `bankCards` are skipped. The result is true if any remaining offer
        // accepts exactly `[RU_MIR]`.
        return mapNotNull { it.bankCards }.any { it.onlyMirBankCard() }
    }

    private fun List<TicketOffer>.isAllRuCardOnlyMir(): Boolean {
        return filterByOnlyRu().all { it.bankCards?.onlyMirBankCard() == true }
    }

    private fun List<TicketOffer>.filterByOnlyRu(): List<TicketOffer> {
        return this.filter { offer ->
            offer.bankCards?.onlyMirBankCard() == true ||
                offer.bankCards?.onlyRuBankCard() == true ||
                offer.bankCards?.onlyRuAndMirBankCard() == true
        }
    }

    /**
     * These size checks mean a list with extra cards or repeated entries matches none of the three
     * helpers.
     */
    private fun List<BankCard>.onlyMirBankCard(): Boolean {
        return size == 1 && contains(BankCard.RU_MIR)
    }

    private fun List<BankCard>.onlyRuBankCard(): Boolean {
        return size == 1 && contains(BankCard.RU_CARD)
    }

    private fun List<BankCard>.onlyRuAndMirBankCard(): Boolean {
        return size == 2 && contains(BankCard.RU_CARD) && contains(BankCard.RU_MIR)
    }

}
