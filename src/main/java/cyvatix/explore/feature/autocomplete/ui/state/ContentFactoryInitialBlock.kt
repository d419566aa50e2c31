/*
 * Fills a Block with a history header followed by one Place entry per initial place, marking as
 * favourite any place equal to favouritePlace.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.library.android.resource.TextModel
import ru.cyvatix.core.strings.R

class ContentFactoryInitialBlock(
  private val initialPlaces: List<AutocompletePlace>,
  private val favouritePlace: AutocompletePlace?
) : (Block) -> Unit {

  override fun invoke(block: Block) {
    Header(block, TextModel.Res(R.string.airports_picker_title_history))
    // Because every list element is non-null, a null favouritePlace leaves no place marked as
    // favourite.
    initialPlaces.forEach { Place(block, it, isFavourite = it == favouritePlace) }
  }
}
