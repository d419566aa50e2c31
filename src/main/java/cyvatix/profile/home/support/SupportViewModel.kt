package cyvatix.profile.home.support

import androidx.lifecycle.ViewModel
import cyvatix.context.profile.feature.faq.domain.usecase.GetFaqPopularTopicsUseCase
import cyvatix.profile.home.ProfileRouter
import cyvatix.profile.home.support.mapper.toContactModels
import cyvatix.profile.old.support.ProfileSupportModel
import cyvatix.shared.auth.domain.usecase.IsUserLoggedInUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow

/**
 * The support card: the popular FAQ topics of the current language as quick categories and their
 * count; the FAQ tile opens the support contact used last. Finding a lost ticket needs a
 * signed-in user.
 */
internal class SupportViewModel(
    private val getFaqPopularTopics: GetFaqPopularTopicsUseCase,
    private val isUserLoggedIn: IsUserLoggedInUseCase,
    private val supportModel: ProfileSupportModel,
    private val router: ProfileRouter,
) : ViewModel() {

    /** The topics are read on each collection, so a card shown again follows a changed language. */
    val state: Flow<SupportViewState> = flow {
        val topics = getFaqPopularTopics()
        emit(SupportViewState(isUserLoggedIn(), topics.map { QuickFaqCategoryModel(it.title, it.url) }, topics.size))
    }
    /**
     * Nothing is replayed, so an event sent with no collector is lost; the one extra slot lets
     * tryEmit succeed while a collector is busy.
     */
    val events = MutableSharedFlow<ContactUsEvent>(extraBufferCapacity = 1)

    fun handleAction(action: SupportAction) {
        when (action) {
            // Needs at least one contact marked recently used, or first throws.
            FaqClicked -> router.openContact(supportModel.toContactModels().first { it.isRecentUsed })
            FindTicketClicked -> events.tryEmit(FindTicketAppealIsBeingProcessed)
            is QuickFaqCategoryClicked -> router.openUrl(action.category.url)
        }
    }

    fun interface Factory {
        fun create(): SupportViewModel
    }
}
