/*
 * Refreshes the payment methods, then builds one check box per GuestiaBankCard value. On Apply it
 * saves the checked cards and logs two applied events before leaving. isApplied is set only by
 * apply, and onDestroy uses it to decide whether to log the closed event.
 */
package cyvatix.context.profile.feature.paymentmethods.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import cyvatix.context.profile.feature.paymentmethods.R
import cyvatix.context.profile.shared.paymentmethods.domain.entity.PaymentMethodsScreenSource
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.profile.home.ProfileDependencies
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaBankCard
import cyvatix.shared.guestia.domain.entity.paymentmethods.GuestiaPaymentMethods
import kotlinx.coroutines.launch

/**
 * The user's payment methods, synced with the profile when opened; Apply keeps the checked ones,
 * leaving without it reports the screen closed.
 */
class PaymentMethodsFragment : Fragment(R.layout.fragment_payment_methods) {

    private val dependencies by lazy { dependenciesProvider.find(ProfileDependencies::class) }
    private var isApplied = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The refresh completes before the read below, so the boxes start from the updated
            // selection.
            dependencies.updatePaymentMethods.invoke()
            val current = dependencies.getPaymentMethods().bankCards
            val cards = view as LinearLayout
            val boxes = GuestiaBankCard.values().associateWith { card ->
                CheckBox(requireContext()).apply {
                    setText(card.title)
                    isChecked = card in current
                    // Inserting at childCount - 1 keeps the layout's last child last; for example,
                    // with one child the first box goes at 0 and the second at 1.
                    cards.addView(this, cards.childCount - 1)
                }
            }
            view.requireViewById<View>(R.id.payment_methods_apply).setOnClickListener {
                // This runs in the fragment's lifecycleScope rather than the view's. from is the
                // list read when the screen opened; to holds the checked cards in enum order.
                lifecycleScope.launch { apply(current, boxes.filterValues { it.isChecked }.keys.toList()) }
            }
        }
    }

    private suspend fun apply(from: List<GuestiaBankCard>, to: List<GuestiaBankCard>) {
        dependencies.setPaymentMethods(GuestiaPaymentMethods(to))
        dependencies.trackPaymentMethodsApplied(SOURCE, to)
        dependencies.trackPaymentMethodsSettingsApplied.invoke(from, to, SOURCE)
        // The flag is set before popping, so onDestroy does not also log a closed event.
        isApplied = true
        parentFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        if (!isApplied) dependencies.trackPaymentMethodsClosed(SOURCE, dependencies.getPaymentMethods().bankCards)
        super.onDestroy()
    }

    private val GuestiaBankCard.title: Int
        get() = when (this) {
            GuestiaBankCard.RU_CARD -> R.string.profile_payment_method_ru_card
            GuestiaBankCard.RU_MIR -> R.string.profile_payment_method_ru_mir
            GuestiaBankCard.WW_CARD -> R.string.profile_payment_method_ww_card
        }

    private companion object {
        val SOURCE = PaymentMethodsScreenSource.PROFILE
    }
}
