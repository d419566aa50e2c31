/*
 * Works out the title and subtitle once from the place's subtype. On bind, it draws the title with
 * a star when the place is a favourite, bolds the first case-insensitive match of the query, and
 * passes a row tap to onPlaceClick.
 */
package cyvatix.explore.feature.autocomplete.ui.item

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCountry
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteInnerAirport
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteNationalPark
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace

/**
 * A place: its name, with the part matching [query] in bold, over its code and where it is.
 */
class PlaceItem(
    val place: AutocompletePlace,
    private val query: CharSequence?,
    private val isFavourite: Boolean,
) : BlockItem<ViewBinding>() {

    /**
     * The picker sets this after the list is built; while it is null, a tap does nothing.
     */
    var onPlaceClick: ((AutocompletePlace) -> Unit)? = null

    /**
     * The when covers all five subtypes, so a new subtype fails to compile here until it is
     * handled; a null default name gives an empty title.
     */
    val title: String = when (place) {
        is AutocompleteCity -> place.city.name.default
        is AutocompleteAirport -> place.airport.name.default
        is AutocompleteInnerAirport -> place.airport.name.default
        is AutocompleteCountry -> place.country.name.default
        is AutocompleteNationalPark -> place.name
    }.orEmpty()

    /**
     * A city shows its code and country, for example ABC, X; an inner airport shows only its code,
     * and a park shows nothing.
     */
    private val subtitle: String = when (place) {
        is AutocompleteCity -> "${place.city.iata.value}, ${place.city.country.name.default}"
        is AutocompleteAirport -> "${place.airport.iata.value}, ${place.airport.city.name.default}"
        is AutocompleteInnerAirport -> place.airport.iata.value
        is AutocompleteCountry -> place.country.code.value
        is AutocompleteNationalPark -> ""
    }

    override fun getLayout(): Int = android.R.layout.simple_list_item_2

    override fun initializeViewBinding(view: View) = ViewBinding { view }

    override fun bind(viewBinding: ViewBinding, position: Int) {
        val text = SpannableString(if (isFavourite) "★ $title" else title)
        val match = query?.toString().orEmpty()
        // The search runs on the final text, star included, so the span indexes line up: query cel
        // in Barcelona starts at 3 and bolds 3 to 6, and when starred it starts at 5. An empty or
        // null query bolds nothing.
        val start = if (match.isEmpty()) -1 else text.indexOf(match, ignoreCase = true)
        if (start >= 0) text.setSpan(StyleSpan(Typeface.BOLD), start, start + match.length, 0)
        viewBinding.root.requireViewById<TextView>(android.R.id.text1).text = text
        viewBinding.root.requireViewById<TextView>(android.R.id.text2).text = subtitle
        viewBinding.root.setOnClickListener { onPlaceClick?.invoke(place) }
    }
}
