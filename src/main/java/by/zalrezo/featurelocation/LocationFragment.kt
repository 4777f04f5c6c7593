/*
 * Shows one step of the location picker as a list and forwards the tapped value to the hosting
 * LocationActivity. newInstance packs the title, the entries and an optional chosen entry into
 * arguments, and lazy fields read them back. onViewCreated builds a LocationEntityController,
 * hands its adapter to the RecyclerView and feeds it the data. The controller reports taps through
 * onLocationSelected, which calls applySelection on the activity.
 */
package by.zalrezo.featurelocation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.fragment.ViewBindingFragment

import by.zalrezo.featurelocation.adapter.LocationEntityController
import by.zalrezo.featurelocation.data.Location

class LocationFragment : ViewBindingFragment(), LocationEntityController.LocationListener {

    private lateinit var regionsController: LocationEntityController

    private val locationEntities = lazy { locationEntitiesValue() }
    private val chosenLocationEntity = lazy { chosenLocationEntityValue() }

    /**
     * Null when detached or hosted by another activity; taps and title updates are then dropped
     * without effect.
     */
    val locationActivity: LocationActivity?
        get() = activity as? LocationActivity

    override fun onLocationSelected(value: String) {
        locationActivity?.applySelection(value)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.location_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, getChosenLocationEntity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is set up before the title; setupRecyclerView needs the fragment's view, which
        // is already in place at this point.
        view.context
            .apply { setupRecyclerView(this) }
            .also { setupActionBarTitle() }
    }

    private fun setupActionBarTitle() {
        // Replaces the activity's toolbar title with this step's title, such as the region label
        // on the area step.
        locationActivity?.supportActionBar?.title = arguments?.getString(KEY_TITLE)
    }

    private fun getChosenLocationEntity() = chosenLocationEntity.value

    private fun getLocationEntities() = locationEntities.value

    private fun setupRecyclerView(context: Context) {
        // Assigned here before first use; the cast throws if the inflated layout has no view with
        // R.id.recycler.
        regionsController = LocationEntityController(this, context)
        (view?.findViewById<View>(R.id.recycler) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = regionsController.adapter
        }

        regionsController.setData(getLocationEntities(), getChosenLocationEntity())
    }

    /**
     * Missing arguments or a missing key give an empty list rather than null.
     */
    private fun locationEntitiesValue(): List<Location> {
        return arguments
            ?.getParcelableArrayList<Location>(KEY_LOCATION_ENTITIES)
            .orEmpty()
    }

    private fun chosenLocationEntityValue(): Location? {
        return arguments?.getParcelable(KEY_CHOSEN_LOCATION_ENTITY)
    }

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CHOSEN_LOCATION_ENTITY = "KEY_CHOSEN_LOCATION_ENTITY"
        private const val KEY_LOCATION_ENTITIES = "KEY_LOCATION_ENTITIES"

        fun newInstance(
            title: String,
            locationEntities: List<Location>,
            chosenLocationEntity: Location?
        ): LocationFragment {
            return LocationFragment().apply {
                val bundle = Bundle()
                // Copied into an ArrayList because Bundle stores parcelable lists only as
                // ArrayList; a null chosen entry is stored as null.
                bundle.putParcelableArrayList(KEY_LOCATION_ENTITIES, ArrayList(locationEntities))
                bundle.putString(KEY_TITLE, title)
                bundle.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, chosenLocationEntity)
                arguments = bundle
            }
        }
    }
}
