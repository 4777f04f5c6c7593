/*
 * Shows a list of regions or areas in a RecyclerView driven by LocationEntityController and keeps
 * the current choice in chosenEntities. The factory methods pack the list, title, entity type,
 * multiselect flag and initial choices into arguments. onCreate seeds the choices from saved state
 * first and from arguments second. Clicks and choose-all edit the choices, push them to the
 * controller and report to the hosting LocationActivity: a region click reports at once, a
 * single-select area click reports the area, and multiselect areas are reported only when the
 * Apply menu item is pressed.
 */
package by.zalrezo.filter.ui.location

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
import by.zalrezo.filter.R
import by.zalrezo.filter.ui.location.adapter.LocationEntityController
import by.zalrezo.filter.ui.location.data.LocationEntity
import app.fragment.ViewBindingFragment

class LocationFragment : ViewBindingFragment(), LocationEntityController.Listener {

    /**
     * Created in setUpRecycler, so onChooseAll and onEntityClick rely on onViewCreated having run.
     */
    private lateinit var regionsController: LocationEntityController

    // Все возможные регионы или области
    private val allEntities: List<LocationEntity> by lazy {
        // An empty list results when the arguments or the key are missing.
        arguments?.getParcelableArrayList<LocationEntity>(KEY_LOCATION_ENTITIES).orEmpty()
    }

    // Выбранные когда либо расположения.
    // Если multiseelct, то изначально здесь находится список всех ранее выбранных локаций,
    // эти выбранные локации в итоге и передаются в LocationActivity.
    // Если не multiselect, то только одно выбранное в данный момент расположение
    private var chosenEntities: ArrayList<LocationEntity> = ArrayList()

    // Тип расположений, который отображается (всегда entityType == "KEY_TYPE_REGION" || entityType == "KEY_TYPE_AREA")
    val entityType: String by lazy {
        // An empty string results when it is missing, and then onEntityClick reports nothing to
        // the activity.
        arguments?.getString(KEY_TYPE_ENTITY).orEmpty()
    }

    val multiselect: Boolean by lazy {
        arguments?.getBoolean(KEY_MULTISELECT) ?: false
    }

    /**
     * Null when the fragment is detached or hosted by another activity, and because callers use
     * safe calls their reports are then dropped.
     */
    fun locationActivity() = activity as? LocationActivity

    private fun setUpTitle() {
        // Replaces the activity toolbar title with this list's own title, so a pushed area list
        // shows its title and the region list shows its own.
        locationActivity()?.supportActionBar?.title = arguments?.getString(KEY_TITLE)
    }

    private fun setUpRecycler(context: Context) {
        regionsController = LocationEntityController(this, context)
        // Needs the inflated view, which is why it is called from onViewCreated.
        val recycler = view?.findViewById<View>(R.id.recycler) as RecyclerView
        val layoutManager = LinearLayoutManager(context)
        recycler.apply {
            this.layoutManager = layoutManager
            adapter = regionsController.adapter
        }
        // The controller gets the choices as onCreate restored them.
        regionsController.setData(allEntities, chosenEntities, multiselect)
    }

    companion object FragmentCompanion {

        private const val KEY_LOCATION_ENTITIES = "KEY_LOCATION_ENTITIES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_MULTISELECT = "KEY_MULTISELECT"
        private const val KEY_TYPE_AREA = "KEY_TYPE_AREA"
        private const val KEY_TYPE_REGION = "KEY_TYPE_REGION"
        private const val KEY_TYPE_ENTITY = "KEY_TYPE_ENTITY"
        private const val KEY_CHOSEN_LOCATION_ENTITIES = "KEY_CHOSEN_LOCATION_ENTITIES"

        fun areasInstance(
            title: String,
            areas: List<LocationEntity>,
            chosenAreas: List<LocationEntity>,
            multiselect: Boolean
        ): LocationFragment {
            return newInstance(title, areas, chosenAreas, KEY_TYPE_AREA, multiselect)
        }

        fun regionsInstance(
            title: String,
            regions: List<LocationEntity>,
            chosenRegion: LocationEntity?
        ): LocationFragment {
            // Region picking is always single-select, and a null region becomes an empty list, so
            // no chosen key is written.
            return newInstance(
                title,
                regions,
                if (chosenRegion != null) listOf(chosenRegion) else emptyList(),
                KEY_TYPE_REGION,
                false
            )
        }

        fun newInstance(
            title: String,
            locationEntities: List<LocationEntity>,
            chosenLocationEntities: List<LocationEntity>?,
            locationEntityType: String,
            multiselect: Boolean
        ): LocationFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_LOCATION_ENTITIES, ArrayList<LocationEntity>(locationEntities))
            bundle.putString(KEY_TYPE_ENTITY, locationEntityType)
            bundle.putString(KEY_TITLE, title)
            bundle.putBoolean(KEY_MULTISELECT, multiselect)
            // The chosen key is written only when there are choices, and otherwise onCreate leaves
            // chosenEntities as an empty list.
            if (!chosenLocationEntities.isNullOrEmpty()) {
                bundle.putParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES, ArrayList(chosenLocationEntities))
            }
            return LocationFragment().apply { arguments = bundle }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_fragment_location, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Восстановление сохранённого состояния
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CHOSEN_LOCATION_ENTITIES)) {
            chosenEntities = savedInstanceState.getParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES)
                ?: ArrayList<LocationEntity>()
        } else if (arguments?.containsKey(KEY_CHOSEN_LOCATION_ENTITIES) == true) {
            val argumentsEntities = arguments
                ?.getParcelableArrayList<LocationEntity>(KEY_CHOSEN_LOCATION_ENTITIES)
                ?: ArrayList<LocationEntity>()
            // The list is copied so that later edits change only this fragment's list.
            chosenEntities = ArrayList<LocationEntity>(argumentsEntities)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The Apply menu exists only in multiselect mode, because single-select reports on click.
        if (multiselect) inflater.inflate(R.menu.filter_location_menu, menu)
    }

    fun isApplyVisible() = multiselect

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter_menu_apply -> {
                // Sends the current set, which may be empty if everything was unticked.
                locationActivity()?.onAreasSelected(chosenEntities); return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // findItem returns null when the menu was not inflated, so the null-safe call covers
        // single-select.
        menu.findItem(R.id.filter_menu_apply)?.isVisible = isApplyVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onCreate restore the ticks after recreation.
        outState.putParcelableArrayList(KEY_CHOSEN_LOCATION_ENTITIES, chosenEntities)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler(view.context)
        setUpTitle()
    }

    override fun onChooseAll() {
        // prevSame stays true only if every entity is already chosen, and then the method acts as
        // clear-all. For example, with all [A,B] and chosen [A,B] the result is []; with chosen
        // [A] it becomes [A,B]. An empty list is cleared.
        var prevSame = true
        for (entity in allEntities) {
            if (!chosenEntities.contains(entity)) {
                prevSame = false
            }
        }
        chosenEntities.clear()
        if (!prevSame) chosenEntities.addAll(allEntities)
        regionsController.changeChosenLocationEntities(chosenEntities)
        // Triggers onPrepareOptionsMenu again.
        activity?.invalidateOptionsMenu()
    }

    override fun onEntityClick(locationEntity: LocationEntity) {
        // Multiselect toggles the entity, so chosen [A] becomes [] after a click on A or [A,B]
        // after a click on B. Single-select replaces the choice with the clicked entity.
        if (multiselect) {
            if (chosenEntities.contains(locationEntity)) {
                chosenEntities.remove(locationEntity)
            } else {
                chosenEntities.add(locationEntity)
            }
        } else {
            chosenEntities.clear()
            chosenEntities.add(locationEntity)
        }
        regionsController.changeChosenLocationEntities(chosenEntities)
        // Regions report on every click and single-select areas report right away. Multiselect
        // areas wait for Apply.
        if (entityType == KEY_TYPE_REGION) {
            locationActivity()?.onRegionSelected(locationEntity)
        } else if (entityType == KEY_TYPE_AREA && !multiselect) {
            locationActivity()?.onAreasSelected(chosenEntities)
        }
        activity?.invalidateOptionsMenu()
    }
}
