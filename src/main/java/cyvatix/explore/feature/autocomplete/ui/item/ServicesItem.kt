/*
 * Groupie row that shows a fixed set of five service views and reveals only those whose type
 * appears in services. Each shown view gets a label resolved from the service name and a click
 * listener that reports the service type through onServiceClick.
 */
package cyvatix.explore.feature.autocomplete.ui.item

import android.view.View
import androidx.core.view.isVisible
import cyvatix.common.ui.util.MonkeySafeClickListener
import cyvatix.explore.feature.autocomplete.domain.entity.AutocompleteServiceType
import cyvatix.explore.feature.autocomplete.service.AutocompleteServiceView
import cyvatix.explore.feature.autocomplete.service.R
import cyvatix.explore.feature.autocomplete.service.databinding.GroupAutocompleteServicesBinding
import cyvatix.explore.feature.autocomplete.ui.model.ServiceModel
import cyvatix.library.android.resource.get
import cyvatix.library.viewbinding.resources
import com.xwray.groupie.viewbinding.BindableItem

class ServicesItem(val services: List<ServiceModel>) : BindableItem<GroupAutocompleteServicesBinding>() {
  override fun getLayout(): Int = VIEW_TYPE

  override fun initializeViewBinding(view: View): GroupAutocompleteServicesBinding {
    return GroupAutocompleteServicesBinding.bind(view)
  }

  var onServiceClick: ((AutocompleteServiceType) -> Unit)? = null

  override fun bind(viewBinding: GroupAutocompleteServicesBinding, position: Int) = with(viewBinding) {
    val serviceViews: Map<AutocompleteServiceType, AutocompleteServiceView> = mapOf(
      AutocompleteServiceType.MULTI_CITY to multicityView,
      AutocompleteServiceType.ANYWHERE to anywhereView,
      AutocompleteServiceType.WEEKENDS to weekendsView,
      AutocompleteServiceType.HOT_TICKETS to vsepokaView,
      AutocompleteServiceType.EVENTS to eventsView
    )

    // Hiding every view first resets a recycled binding, so a view shown by an earlier bind does
    // not stay visible when its type is absent from services now.
    serviceViews.values.forEach { serviceView ->
      serviceView.isVisible = false
    }

    services.forEach { service ->
      val serviceView: AutocompleteServiceView? = serviceViews[service.type]

      serviceView?.isVisible = true
      serviceView?.text = viewBinding.resources[service.name]

      serviceView?.setOnClickListener(
        object : MonkeySafeClickListener() {
          override fun onSafeClick(v: View) {
            // onServiceClick is read at click time rather than at bind, so a callback assigned
            // after binding still fires; while it is null the click does nothing.
            onServiceClick?.invoke(service.type)
          }
        }
      )
    }
  }

  companion object {
    val VIEW_TYPE = R.layout.group_autocomplete_services
  }
}
