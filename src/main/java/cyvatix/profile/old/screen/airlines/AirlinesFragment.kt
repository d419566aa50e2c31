/*
 * Lists the airlines that match the search text and shows an airline's contacts in a dialog when
 * tapped. Each text change starts a new query on the io scheduler, and SerialDisposable disposes
 * the previous subscription when the next one is set, so only the latest query updates the list.
 * Each result replaces the adapter and the click listener together, so positions index the same
 * list. An empty query runs once when the view is created, and the subscription is dropped when
 * the view is destroyed.
 */
package cyvatix.profile.old.screen.airlines

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import cyvatix.library.dependencies.dependenciesProvider
import cyvatix.profile.R
import cyvatix.profile.home.ProfileDependencies
import cyvatix.profile.old.screen.airlines.model.AirlineViewModel
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The airlines found by the search field; a tap shows the airline's contacts.
 */
class AirlinesFragment : Fragment(R.layout.fragment_airlines) {

    private val search = SerialDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val interactor = dependenciesProvider.find(ProfileDependencies::class).airlinesInteractor
        val list = view.requireViewById<ListView>(R.id.airlines_list)
        val mainThread = Schedulers.from(ContextCompat.getMainExecutor(requireContext()))
        fun show(query: String) = search.set(
            interactor.observe(query).subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe { airlines ->
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, airlines.map { it.name })
                list.setOnItemClickListener { _, _, position, _ -> showContacts(airlines[position]) }
            },
        )
        view.requireViewById<EditText>(R.id.airlines_search).doAfterTextChanged { show(it.toString()) }
        show("")
    }

    override fun onDestroyView() {
        search.set(null)
        super.onDestroyView()
    }

    private fun showContacts(airline: AirlineViewModel) {
        AlertDialog.Builder(requireContext())
            .setTitle(airline.name)
            .setMessage(listOf(airline.url, airline.phone, airline.feedbackURL, airline.address, airline.wiki).filter { it.isNotEmpty() }.joinToString("\n"))
            .show()
    }
}
