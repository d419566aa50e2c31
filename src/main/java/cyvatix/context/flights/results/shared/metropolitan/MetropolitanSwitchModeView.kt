/*
 * A card that shows the metropolitan-area switch prompt for the current search mode. setData picks
 * the progress bar or one of the two groups by the state's subtype and disables the card while
 * loading. It then fills the text for the active mode, and any other state changes only visibility
 * and the enabled flag. The binding is read only in setData, after init has inflated the layout
 * into this card.
 */
package cyvatix.context.flights.results.shared.metropolitan

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cyvatix.common.ui.R.color
import cyvatix.context.flights.results.shared.metropolitan.databinding.ViewMetropolitanSwitchModeBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.cyvatix.core.strings.R

class MetropolitanSwitchModeView(context: Context, attrs: AttributeSet) :
    CardView(context, attrs) {

    private val binding: ViewMetropolitanSwitchModeBinding by viewBinding(CreateMethod.BIND)

    init {
        View.inflate(context, cyvatix.context.flights.results.shared.metropolitan.R.layout.view_metropolitan_switch_mode, this)
    }

    fun setData(viewState: MetropolitanSwitchModeViewState) {
        val isLoading = viewState is MetropolitanSwitchModeViewState.Loading
        // A disabled card ignores clicks while the Loading state is shown.
        isEnabled = !isLoading
        binding.progressBar.isVisible = isLoading
        binding.groupBack.isVisible = viewState is MetropolitanSwitchModeViewState.SearchByMetropolis
        binding.groupAll.isVisible = viewState is MetropolitanSwitchModeViewState.SearchByAirport
        when (viewState) {
            is MetropolitanSwitchModeViewState.SearchByMetropolis -> {
                binding.tvIatas.text = resources.getString(
                    R.string.results_header_go_back_to,
                    viewState.segments.getRouteText()
                )
            }
            is MetropolitanSwitchModeViewState.SearchByAirport -> {
                binding.tvNearestAirportsDescription.text = viewState.formattedPriceDelta.getCheaperOnString()
            }
            else -> Unit
        }
    }

    /**
     * Each pair becomes first, dash, second, and the pairs are joined with ", ". For example, (A,
     * B) and (C, D) give "A-B, C-D", with the dash taken from string resources.
     */
    private fun List<Pair<String, String>>.getRouteText(): String = joinToString(separator = ", ") { "${it.first}${context.getString(R.string.symbol_dash)}${it.second}" }

    private fun String.getCheaperOnString(): SpannableStringBuilder =
        context.getString(R.string.results_metropolitan_area_variants_cheaper, this).let { text ->
            SpannableStringBuilder(text).apply {
                // The colored span covers the first occurrence of the price text inside the
                // formatted sentence, so only the price is drawn in the ds_green_800 color.
                val spanStart = text.indexOf(this@getCheaperOnString)
                val spanEnd = spanStart + this@getCheaperOnString.length
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, color.ds_green_800)),
                    spanStart,
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
}
