/*
 * Helpers that append rows to the screen's content. Services adds its row straight to the
 * ContentBuilder. Header, Place, City and Country add to a Block, which the Block function builds
 * and then appends as a whole. City expands to the city followed by each of its inner airports,
 * all given the same query, while Country adds one place with no query.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCity
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteCountry
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.explore.feature.autocomplete.ui.item.HeaderItem
import cyvatix.explore.feature.autocomplete.ui.item.PlaceItem
import cyvatix.explore.feature.autocomplete.ui.item.ServicesItem
import cyvatix.explore.feature.autocomplete.ui.model.ServiceModel
import cyvatix.library.android.resource.TextModel

/**
 * Adds to [content] the rows that [factory] puts in a new block.
 */
fun Block(content: ContentBuilder, factory: (Block) -> Unit) {
    content.addItems(Block().apply(factory).build())
}

fun Services(content: ContentBuilder, services: List<ServiceModel>) {
    content.addItem(ServicesItem(services))
}

fun Header(block: Block, title: TextModel) {
    block.addItem(HeaderItem(title))
}

/**
 * query and isFavourite default to null and false, and Country relies on both defaults.
 */
fun Place(block: Block, place: AutocompletePlace, query: CharSequence? = null, isFavourite: Boolean = false) {
    block.addItem(PlaceItem(place, query, isFavourite))
}

/**
 * The city, then its airports.
 */
fun City(block: Block, city: AutocompleteCity, query: CharSequence) {
    Place(block, city, query)
    city.innerAirports.forEach { Place(block, it, query) }
}

fun Country(block: Block, country: AutocompleteCountry) {
    Place(block, country)
}
