/*
 * Backs a picker for the payment methods filter group of a search. The group is looked up once, at
 * construction, and its children are edited in place. They are mapped to rows whose labels come
 * from a fixed code-to-resource table. The list is built only when the repository emits for the
 * search, as there is no local trigger. A snapshot taken at construction lets revertChangedFilters
 * undo edits made in the picker.
 */
package cyvatix.context.flights.results.feature.filters.presentation.pickers.paymentmethods

import cyvatix.context.flights.general.shared.filters.api.data.FiltersRepository
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodFilter
import cyvatix.context.flights.general.shared.filters.api.domain.filters.proposal.PaymentMethodsFilterGroup
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.FiltersSectionDivider
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.PaymentMethodItem
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.PaymentMethodName
import cyvatix.context.flights.results.feature.filters.presentation.FiltersListItem.SelectAllFiltersItem
import io.reactivex.Observable
import ru.cyvatix.core.strings.R

internal class PaymentMethodFiltersPickerInteractor(
    private val initialParams: PaymentMethodFiltersPickerInitialParams,
    private val filtersRepository: FiltersRepository
) : PaymentMethodsPickerContract.Interactor {

    private val filters: PaymentMethodsFilterGroup
    /**
     * Set only in init and only if the group was enabled; null makes revert reset the group.
     */
    private var snapshot: Map<String, Any>? = null

    init {
        val filter = filtersRepository.get(initialParams.searchSign)
            .findFilter(PaymentMethodsFilterGroup::class.java)
        // Throws IllegalStateException if the search has no payment methods group.
        checkNotNull(filter)
        this.filters = filter
        if (filters.isEnabled) {
            this.snapshot = filters.takeSnapshot()
        }
    }

    /**
     * Restores when a snapshot exists and the group accepts it, and resets when none was taken. A
     * rejected snapshot leaves the group unchanged, because the if inside let yields Unit and so
     * skips the reset branch.
     */
    override fun revertChangedFilters() {
        snapshot?.let { snapshot ->
            if (filters.canBeRestoredFromSnapshot(snapshot)) {
                filters.restoreStateFromSnapshot(snapshot)
            }
        } ?: filters.reset()
    }

    override fun observeViewModel(): Observable<List<FiltersListItem>> =
        filtersRepository.observe(initialParams.searchSign)
            .map { createViewModel() }

    /**
     * Enables or disables every payment method in the group at once.
     */
    override fun checkAllFilters(checked: Boolean) {
        filters.childFilters.forEach { it.isEnabled = checked }
    }

    /**
     * The order is fixed: the select-all row, then the divider, then one row per method.
     */
    private fun createViewModel(): List<FiltersListItem> {
        val listItems = mutableListOf<FiltersListItem>()

        listItems.add(SelectAllFiltersItem(filters))
        listItems.add(FiltersSectionDivider)

        // Methods are sorted by raw code, not by displayed label. For example, "applepay" comes
        // before "bank" whatever their localized names are.
        filters.childFilters
            .sortedBy { it.paymentMethod }
            .mapTo(listItems, ::toFilterItem)

        return listItems
    }

    private fun toFilterItem(filter: PaymentMethodFilter) = PaymentMethodItem(
        filter = filter,
        name = getName(filter.paymentMethod)
    )

    /**
     * Known codes map to localized string resources by exact, case-sensitive match. Any other
     * code, including a differently cased one such as "Card", is shown as the raw code through
     * StringName.
     */
    private fun getName(name: String): PaymentMethodName {
        return when (name) {
            "cash" -> PaymentMethodName.StringRes(R.string.filters_payment_method_cash)
            "card" -> PaymentMethodName.StringRes(R.string.filters_payment_method_card)
            "bank" -> PaymentMethodName.StringRes(R.string.filters_payment_method_bank)
            "qiwi" -> PaymentMethodName.StringRes(R.string.filters_payment_method_qiwi)
            "elexnet" -> PaymentMethodName.StringRes(R.string.filters_payment_method_elexnet)
            "euroset" -> PaymentMethodName.StringRes(R.string.filters_payment_method_euroset)
            "samsungpay" -> PaymentMethodName.StringRes(R.string.filters_payment_method_samsungpay)
            "svyaznoy" -> PaymentMethodName.StringRes(R.string.filters_payment_method_svyaznoy)
            "terminal" -> PaymentMethodName.StringRes(R.string.filters_payment_method_terminal)
            "uzcard" -> PaymentMethodName.StringRes(R.string.filters_payment_method_uzcard)
            "web_money" -> PaymentMethodName.StringRes(R.string.filters_payment_method_web_money)
            "paylate" -> PaymentMethodName.StringRes(R.string.filters_payment_method_paylate)
            "moneywall" -> PaymentMethodName.StringRes(R.string.filters_payment_method_moneywall)
            "contact" -> PaymentMethodName.StringRes(R.string.filters_payment_method_contact)
            "revoplus" -> PaymentMethodName.StringRes(R.string.filters_payment_method_revoplus)
            "monetaru" -> PaymentMethodName.StringRes(R.string.filters_payment_method_monetaru)
            "yandex_money" -> PaymentMethodName.StringRes(R.string.filters_payment_method_yandex_money)
            "exp" -> PaymentMethodName.StringRes(R.string.filters_payment_method_exp)
            "unionpay" -> PaymentMethodName.StringRes(R.string.filters_payment_method_unionpay)
            "applepay" -> PaymentMethodName.StringRes(R.string.filters_payment_method_applepay)
            "googlepay" -> PaymentMethodName.StringRes(R.string.filters_payment_method_googlepay)
            "cyberplat" -> PaymentMethodName.StringRes(R.string.filters_payment_method_cyberplat)
            "internetbank" -> PaymentMethodName.StringRes(R.string.filters_payment_method_internetbank)
            else -> PaymentMethodName.StringName(name)
        }
    }
}
