/*
 * Shows one list of Location entries with an optionally highlighted entry, taking all its data
 * from its arguments. The entries are rendered through LocationEntityController's adapter. Taps
 * reach this fragment as the controller's listener and are forwarded to the hosting
 * LocationActivity. The toolbar title is set from the arguments each time the view is created, so
 * the region and area steps each show their own heading.
 */
package by.zalrezo.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.location.adapter.LocationEntityController
import by.zalrezo.featurelocation.data.Location

class LocationFragment : BaseFragment(), LocationEntityController.LocationListener {

    /**
     * Missing arguments give an empty list rather than an error.
     */
    private val locationEntities: List<Location>
        by lazy {
            arguments?.getParcelableArrayList<Location>(KEY_LOCATION_ENTITIES)
                ?: emptyList()
        }

    private val chosenLocationEntity: Location?
        by lazy { arguments?.getParcelable<Location>(KEY_CHOSEN_LOCATION_ENTITY) }

    private lateinit var regionsController: LocationEntityController

    /**
     * The safe cast gives null when the host is another activity or the fragment is detached; the
     * calls that use it then do nothing.
     */
    private fun locationActivity() = activity as? LocationActivity

    private fun setUpActionBar() {
        // Overwrites the activity's title: the region step passes the activity title and the area
        // step passes the chosen region's label.
        with(locationActivity()?.supportActionBar) {
            this?.title = arguments?.getString(KEY_TITLE)
        }
    }

    /**
     * Needs the inflated view, so it is called from onViewCreated. The controller is recreated for
     * every new view, and the chosen entity marks the highlighted row.
     */
    private fun setUpRecycler(context: Context) {
        regionsController = LocationEntityController(this, context)
        (view?.findViewById<RecyclerView>(R.id.c) as RecyclerView)
            .apply {
                layoutManager = LinearLayoutManager(context)
                adapter = regionsController.adapter
            }

        regionsController
            .setData(locationEntities, chosenLocationEntity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.c, container, false)
    }

    override fun onLocationEntityChoosen(value: String) {
        locationActivity()?.onLocationEntityChosen(value)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, chosenLocationEntity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler(view.context)

        setUpActionBar()
    }

    companion object {
        private const val KEY_CHOSEN_LOCATION_ENTITY = "KEY_CHOSEN_LOCATION_ENTITY"
        private const val KEY_LOCATION_ENTITIES = "KEY_LOCATION_ENTITIES"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * Delegates to buildInstance with the same arguments.
         */
        fun newInstance(title: String, locationEntities: List<Location>, chosenLocationEntity: Location?): LocationFragment {
            return LocationFragment.buildInstance(title, locationEntities, chosenLocationEntity)
        }

        fun buildInstance(title: String, locationEntities: List<Location>, chosenLocationEntity: Location?): LocationFragment {
            val bundle = Bundle()
            // The list is copied into an ArrayList because Bundle stores parcelable lists only as
            // ArrayList.
            bundle.putParcelableArrayList(KEY_LOCATION_ENTITIES, ArrayList(locationEntities))
            bundle.putString(KEY_TITLE, title)
            bundle.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, chosenLocationEntity)
            val fragment = LocationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
