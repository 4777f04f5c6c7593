/*
 * Shows a list of location entities in a RecyclerView and keeps track of which of them the user
 * has chosen. The companion factories pack the full list, the initial selection, an entity type, a
 * title and a multiselect flag into the arguments. onCreate restores the selection, and
 * setUpRecycler hands it to LocationEntityController. The click and choose-all callbacks change
 * chosenLocationEntities, push it back to the controller and report to the hosting
 * LocationActivity. That report happens at once for regions and single-select areas, and through
 * the apply menu item in multiselect mode.
 */
package by.zalrezo.re.filter.ui.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.fragment.BaseFragment
import by.zalrezo.re.filter.R
import by.zalrezo.re.filter.ui.location.adapter.LocationEntityController
import by.zalrezo.re.filter.ui.location.data.LocationEntity

internal class LocationFragment : BaseFragment(), LocationEntityController.Listener {

    /**
     * Assigned in setUpRecycler during onViewCreated; the listener callbacks that use it come from
     * this controller, so they run after that assignment.
     */
    private lateinit var regionsController: LocationEntityController

    private val locationEntities by lazy {
        arguments?.getParcelableArrayList<LocationEntity>(KEY_LOCATION_ENTITIES) ?: emptyList()
    }

    /**
     * The working selection: it is what gets saved in onSaveInstanceState, shown by the controller
     * and passed to LocationActivity.
     */
    private var chosenLocationEntities = arrayListOf<LocationEntity>()

    private val chosenLocationEntitiesOriginal by lazy {
        arguments?.getParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES) ?: arrayListOf<LocationEntity>()
    }

    /**
     * With the empty default, neither branch of the type check in onLocationEntityClicked matches,
     * so clicks never notify the activity.
     */
    private val locationEntityType by lazy { arguments?.getString(KEY_TYPE_ENTITY) ?: "" }

    private val multiselect by lazy { arguments?.getBoolean(KEY_MULTISELECT) ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Saved state is checked before arguments so that after recreation the user's edits are
        // kept instead of being reset to the initial selection.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CHOSEN_LOCATION_ENTITIES)) {
            chosenLocationEntities = savedInstanceState.getParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES) ?: arrayListOf()
        } else {
            if (arguments?.containsKey(KEY_CHOSEN_LOCATION_ENTITIES) == true) {
                // Toggling works on a new ArrayList rather than on the list returned from the
                // arguments.
                chosenLocationEntities = ArrayList(arguments?.getParcelableArrayList<LocationEntity>(KEY_CHOSEN_LOCATION_ENTITIES) ?: arrayListOf())
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.filter_fragment_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        setUpRecycler(context)
        setUpActionBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES, chosenLocationEntities)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The apply item exists only in multiselect mode; otherwise findItem in
        // onPrepareOptionsMenu returns null and the safe call skips it.
        if (multiselect) {
            inflater.inflate(R.menu.filter_location_menu, menu)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.findItem(R.id.filter_menu_apply)?.isVisible = isShowApplyButton()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filter_menu_apply -> {
                locationActivity()?.onAreasChosen(chosenLocationEntities)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * In multiselect mode a click toggles the entity, so chosen [A] becomes [A, B] after clicking
     * B and [B] after clicking A. In single-select mode chosen [A] becomes [B] after clicking B.
     */
    override fun onLocationEntityClicked(locationEntity: LocationEntity) {
        if (multiselect) {
            if (chosenLocationEntities.contains(locationEntity)) {
                chosenLocationEntities.remove(locationEntity)
            } else {
                chosenLocationEntities.add(locationEntity)
            }
        } else {
            chosenLocationEntities.clear()
            chosenLocationEntities.add(locationEntity)
        }


        regionsController.changeChosenLocationEntities(chosenLocationEntities)

        // Regions forward the clicked entity itself, and single-select areas report the
        // one-element list at once. Multiselect areas wait for the apply item.
        when (locationEntityType) {
            KEY_TYPE_AREA -> {
                if (!multiselect) {
                    locationActivity()?.onAreasChosen(chosenLocationEntities)
                }
            }
            KEY_TYPE_REGION -> {
                locationActivity()?.onRegionClick(locationEntity)
            }
        }
        // Re-runs onPrepareOptionsMenu so the apply item's visibility is evaluated again.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Acts as a toggle. With entities [A, B, C] and chosen [A, B], C is missing, so the selection
     * becomes [A, B, C]. A second call finds all three chosen and clears the selection to []. An
     * empty entity list leaves notAllChosen false, so the selection is only cleared.
     */
    override fun onChooseAllClick() {
        var notAllChosen = false

        for (e in locationEntities) {
            if (!chosenLocationEntities.contains(e)) {
                notAllChosen = true
            }
        }

        chosenLocationEntities.clear()

        // Toggle: select everything unless everything was already selected
        if (notAllChosen) {
            chosenLocationEntities.addAll(locationEntities)
        }

        regionsController.changeChosenLocationEntities(chosenLocationEntities)

        activity?.invalidateOptionsMenu()
    }

    private fun isShowApplyButton(): Boolean {
        return multiselect
    }

    private fun setUpActionBar() {
        locationActivity()?.supportActionBar?.setTitle(arguments?.getString(KEY_TITLE))
    }

    private fun setUpRecycler(context: Context) {
        regionsController = LocationEntityController(this, context)
        (view?.findViewById<RecyclerView>(R.id.recycler) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (view?.findViewById<RecyclerView>(R.id.recycler) as RecyclerView).adapter = regionsController.adapter
        regionsController.setData(locationEntities, chosenLocationEntities, multiselect)
    }

    /**
     * Null when the host is not a LocationActivity, in which case every callback through it is
     * skipped.
     */
    private fun locationActivity() = (activity as? LocationActivity)

    companion object {

        private const val KEY_TYPE_AREA = "KEY_TYPE_AREA"
        private const val KEY_TYPE_REGION = "KEY_TYPE_REGION"
        private const val KEY_TYPE_ENTITY = "KEY_TYPE_ENTITY"
        private const val KEY_LOCATION_ENTITIES = "KEY_LOCATION_ENTITIES"
        private const val KEY_CHOSEN_LOCATION_ENTITIES = "KEY_CHOSEN_LOCATION_ENTITIES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MULTISELECT = "KEY_MULTISELECT"

        // The chosen list is only stored when it is non-empty, so onCreate then keeps its own
        // empty default.
        private fun newInstance(title: String, locationEntities: List<LocationEntity>, chosenLocationEntities: List<LocationEntity>, keyLocationEntitiesType: String, multiselect: Boolean): LocationFragment {
            val arguments = Bundle()
            arguments.putParcelableArrayList(KEY_LOCATION_ENTITIES, ArrayList(locationEntities))
            arguments.putString(KEY_TYPE_ENTITY, keyLocationEntitiesType)
            arguments.putString(KEY_TITLE, title)
            arguments.putBoolean(KEY_MULTISELECT, multiselect)

            if (!chosenLocationEntities.isNullOrEmpty()) {
                arguments.putParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES, ArrayList(chosenLocationEntities))
            }

            val fragment = LocationFragment()
            fragment.arguments = arguments
            return fragment
        }

        // A nullable chosen region becomes a one-element list or an empty one, and region screens
        // are always single-select.
        fun chooseRegion(title: String, regions: List<LocationEntity>, chosenRegion: LocationEntity?) = newInstance(title, regions, if (chosenRegion != null) listOf(chosenRegion) else emptyList(), KEY_TYPE_REGION, false)

        fun chooseArea(title: String, areas: List<LocationEntity>, chosenAreas: List<LocationEntity>, multiselect: Boolean) = newInstance(title, areas, chosenAreas, KEY_TYPE_AREA, multiselect)

    }
}
