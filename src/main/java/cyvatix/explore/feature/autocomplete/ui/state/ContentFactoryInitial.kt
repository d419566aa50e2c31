/*
 * Fills a ContentBuilder for the empty-query screen: an optional services row, then a block that
 * lists the favourite place followed by the history.
 */
package cyvatix.explore.feature.autocomplete.ui.state

import cyvatix.explore.feature.autocomplete.domain.entity.AutocompletePlace
import cyvatix.explore.feature.autocomplete.ui.model.ServiceModel

/**
 * Represents empty user query state.
 */
class ContentFactoryInitial(
  private val services: List<ServiceModel>,
  private val favouritePlace: AutocompletePlace?,
  private val history: List<AutocompletePlace>
) : (ContentBuilder) -> Unit {

  override fun invoke(content: ContentBuilder) {
    // With the empty state off, no services and no places leave the content empty instead of
    // showing NoResultsItem.
    content.showEmptyState = false

    if (services.isNotEmpty()) Services(content, services)

    // The favourite goes first and is filtered out of history by equality: favourite A with
    // history [B, A, C] gives [A, B, C], and a null favourite leaves history as it is.
    val initialPlaces = listOfNotNull(favouritePlace) + history.filter { it != favouritePlace }
    if (initialPlaces.isNotEmpty()) Block(content, ContentFactoryInitialBlock(initialPlaces, favouritePlace))
  }
}
