package cyvatix.shared.guestia.domain.entity.paymentmethods

/**
 * cardName is each card's lowercase string form, e.g. "ww_card" for WW_CARD.
 */
enum class GuestiaBankCard(val cardName: String) {
    RU_CARD("ru_card"),
    RU_MIR("ru_mir"),
    WW_CARD("ww_card"),
}

/**
 * True when the list holds cards and each of them is a worldwide one.
 */
fun List<GuestiaBankCard>.hasOnlyWorldWideCard(): Boolean =
    isNotEmpty() && all { it == GuestiaBankCard.WW_CARD }
