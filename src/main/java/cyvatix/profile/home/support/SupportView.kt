/*
 * Profile support card that inflates its layout into itself, sends button taps to a
 * SupportViewModel as actions, and redraws from the model's state. Once attached to a window, it
 * collects the model's state flow into render and its event flow into handleEvent, both tied to
 * the view's lifecycle owner. Each render rebuilds the quick FAQ buttons from the state's category
 * list.
 */
package cyvatix.profile.home.support

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.common.ui.util.getString
import cyvatix.common.ui.util.launchWhenResumed
import cyvatix.common.ui.util.launchWhenStarted
import cyvatix.library.android.view.lifecycle.getLifecycleOwner
import cyvatix.library.android.viewmodel.viewModelInstance
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.library.viewbinding.viewBinding
import cyvatix.profile.R.style
import cyvatix.profile.databinding.ViewProfileSupportCardBinding
import kotlinx.coroutines.flow.onEach
import ru.cyvatix.core.strings.R

internal class SupportView constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

  /**
   * The model is built lazily by the factory that dependenciesProvider finds under
   * SupportViewDependencies, so that entry must exist before this field is first read.
   */
  private val viewModel: SupportViewModel by viewModelInstance {
    dependenciesProvider.find(SupportViewDependencies::class).supportViewModelFactory.create()
  }

  private val binding: ViewProfileSupportCardBinding by viewBinding {
    // Passing this as the parent inflates the card layout inside this FrameLayout.
    ViewProfileSupportCardBinding.inflate(LayoutInflater.from(context), this)
  }

  init {
    // The card fills its parent's width and takes the height of its content, and with
    // clipToPadding off its children can draw into the padding.
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    clipToPadding = false
    binding.supportCardFaqButton.setOnClickListener(
      object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
          viewModel.handleAction(FaqClicked)
        }
      }
    )
    binding.supportCardDidNotGetTicketButton.setOnClickListener(
      object : MonkeySafeClickListener() {
        override fun onSafeClick(v: View) {
          viewModel.handleAction(FindTicketClicked)
        }
      }
    )
  }

  /**
   * Each quick FAQ button is a plain TextView styled ProfileCell_Line that sends
   * QuickFaqCategoryClicked with its own category.
   */
  fun createQuickFaqButton(category: QuickFaqCategoryModel) =
    TextView(context, null, 0, style.ProfileCell_Line).apply {
      text = category.name
      setOnClickListener(
        object : MonkeySafeClickListener() {
          override fun onSafeClick(v: View) = viewModel.handleAction(QuickFaqCategoryClicked(category))
        }
      )
    }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // State goes to render through launchWhenStarted, and events go to handleEvent through
    // launchWhenResumed.
    viewModel.state.onEach(::render).launchWhenStarted(getLifecycleOwner())
    viewModel.events.onEach(::handleEvent).launchWhenResumed(getLifecycleOwner())
  }

  fun render(state: SupportViewState) {
    binding.supportCardDidNotGetTicketButton.isVisible = state.isFindTicketAlgorithmAvailable
    // The category list controls both the divider and the container: three categories show both
    // and add three buttons, and an empty list hides both.
    val hasQuickFaqCategories = state.quickFaqCategories.isNotEmpty()
    binding.supportCardQuickFaqCategoriesDivider.isVisible = hasQuickFaqCategories
    binding.supportCardQuickFaqCategoriesContainer.isVisible = hasQuickFaqCategories
    // Old buttons are cleared first, so a later render replaces the list instead of adding to it.
    binding.supportCardQuickFaqCategoriesContainer.removeAllViews()
    for (categoryModel in state.quickFaqCategories) {
      binding.supportCardQuickFaqCategoriesContainer.addView(createQuickFaqButton(categoryModel))
    }

    // With no FAQ topics the tile becomes a send-email entry and the count and its divider are
    // hidden; with topics the tile is the help center again.
    if (state.countOfFAQ == 0) {
      binding.supportTopicsTileTextView.text = getString(R.string.agency_contacts_send_email)
      binding.supportCardFaqCount.isGone = true
      binding.supportCardFaqDivider.isGone = true
    } else {
      binding.supportTopicsTileTextView.text = getString(R.string.profile_support_faq)
      binding.supportCardFaqDivider.isVisible = true
      binding.supportCardFaqCount.isVisible = true
      binding.supportCardFaqCount.text = state.countOfFAQ.toString()
    }
  }

  fun handleEvent(event: ContactUsEvent) {
    when (event) {
      // This is the only event handled, and it shows a short toast with the find-ticket
      // confirmation string.
      FindTicketAppealIsBeingProcessed -> Toast.makeText(
        context,
        R.string.support_find_ticket_contact_support_email_is_sent,
        Toast.LENGTH_SHORT,
      ).show()
    }
  }
}
