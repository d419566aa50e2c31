/*
 * Builds the page state for a premium landing screen of dialogs and publishes it through a
 * StateFlow. Each Dialog becomes a page model, and an optional EasterEgg becomes one extra page at
 * the end. The UI sends actions to handleAction. Back is passed to the router, and left and right
 * move the current page, wrapping around at both ends. Only currentPage changes after
 * construction; the page list stays fixed.
 */
package cyvatix.context.premium.feature.landing.v3.dialogs.ui

import androidx.lifecycle.ViewModel
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.mapper.DialogsMapper
import cyvatix.context.premium.feature.landing.v3.dialogs.ui.mapper.EasterEggMapper
import cyvatix.context.premium.shared.subscription.domain.entity.Dialog
import cyvatix.context.premium.shared.subscription.domain.entity.EasterEgg
import cyvatix.context.premium.shared.subscription.domain.entity.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

internal class PremiumLandingDialogsViewModel(
    private val initialDialogId: String,
    private val dialogs: List<Dialog>,
    private val easterEgg: EasterEgg?,
    private val premiumLandingDialogsRouter: PremiumLandingDialogsRouter,
) : ViewModel() {

    /**
     * A getter, so the page list is rebuilt on every read. It is read only once, to seed _state.
     */
    private val initialState: PremiumLandingDialogsViewState
        get() {
            // When no dialog has initialDialogId, indexOfFirst gives -1. coerceAtLeast turns that
            // into 0, so the first page opens.
            val initialDialogIndex = dialogs.indexOfFirst { it.id == initialDialogId }.coerceAtLeast(0)
            val pages = buildList {
                dialogs.forEach { dialog ->
                    add(DialogsMapper.DialogModel(dialog, dialog.messages.pairWithClosednessFlag()))
                }
                // The easter egg is appended after all dialogs. Dialog list indices therefore
                // equal page indices, which is what makes initialDialogIndex valid here.
                easterEgg?.let { easterEgg ->
                    add(EasterEggMapper.EasterEggModel(easterEgg))
                }
            }
            return PremiumLandingDialogsViewState(
                pages = pages,
                currentPage = initialDialogIndex,
            )
        }

    private val _state = MutableStateFlow(initialState)

    val state: StateFlow<PremiumLandingDialogsViewState> = _state.asStateFlow()

    fun handleAction(action: PremiumLandingDialogsViewAction) {
        when (action) {
            PremiumLandingDialogsViewAction.BackClicked -> handleBackClicked()
            PremiumLandingDialogsViewAction.LeftClicked -> handleLeftClicked()
            PremiumLandingDialogsViewAction.RightClicked -> handleRightClicked()
        }
    }

    private fun handleBackClicked() {
        premiumLandingDialogsRouter.back()
    }

    private fun handleLeftClicked() {
        turnOverPage(Direction.PREVIOUS)
    }

    private fun handleRightClicked() {
        turnOverPage(Direction.NEXT)
    }

    /**
     * Example with 3 pages: from page 2, NEXT gives 3, which is above lastIndex 2, so it becomes
     * 0. From page 0, PREVIOUS gives -1, so it becomes 2.
     */
    private fun turnOverPage(direction: Direction) {
        val prevState = _state.value
        var newPage = prevState.currentPage + direction.sign

        if (newPage < 0) {
            newPage = prevState.pages.lastIndex
        } else if (newPage > prevState.pages.lastIndex) {
            newPage = 0
        }

        // copy keeps pages unchanged and replaces only the index. The StateFlow emits only when
        // the new state differs from the old one.
        _state.value = prevState.copy(currentPage = newPage)
    }

    // A message closes its group when the next message comes from another sender (or there is none).
    private fun List<Message>.pairWithClosednessFlag(): List<Pair<Message, Boolean>> {
        // Example: senders A, A, B give closedness flags false, true, true.
        return mapIndexed { index, message ->
            val isSameSenderAsNext = message.sender == getOrNull(index + 1)?.sender
            message to !isSameSenderAsNext
        }
    }

    /**
     * sign is added directly to currentPage in turnOverPage.
     */
    private enum class Direction(val sign: Int) {
        PREVIOUS(sign = -1),
        NEXT(sign = 1),
    }
}
