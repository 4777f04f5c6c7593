/*
 * Shows one flat list of location entities from its arguments and reports the tapped entity's
 * value to the hosting LocationActivity. The title, list and preselected entity come in through
 * newInstance and are read lazily from the arguments. Once the view exists, the list goes to a
 * LocationEntityController that feeds the RecyclerView and calls back onLocationEntityChoosen. The
 * action bar title is set each time the view is created.
 */
package by.zalrezo.solranor.ui.location

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.location.adapter.LocationEntityController
import by.zalrezo.solranor.ui.location.data.LocationEntity
import by.zalrezo.re.core.fragment.BaseFragment

class LocationFragment : BaseFragment(), LocationEntityController.Listener {
    companion object {
        private const val KEY_LOCATION_ENTITIES = "KEY_LOCATION_ENTITIES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CHOSEN_LOCATION_ENTITY = "KEY_CHOSEN_LOCATION_ENTITY"

        /**
         * A missing chosenLocationEntity is stored as null, so nothing is pre-marked.
         */
        private fun newInstance(title: String, locationEntities: List<LocationEntity>, chosenLocationEntity: LocationEntity? = null): LocationFragment {
            val args = Bundle()
            args.putParcelableArrayList(KEY_LOCATION_ENTITIES, ArrayList(locationEntities))
            args.putString(KEY_TITLE, title)
            args.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, chosenLocationEntity)
            val fragment = LocationFragment()
            fragment.arguments = args
            return fragment
        }

        fun chooseLocation(title: String, locationEntities: List<LocationEntity>, chosenLocationEntity: LocationEntity?): LocationFragment =
                newInstance(title, locationEntities, chosenLocationEntity)
    }

    /**
     * Created in setUpRecycler, so it exists only after onViewCreated has run.
     */
    private lateinit var regionsController: LocationEntityController

    /**
     * Falls back to an empty list when the arguments lack the entities.
     */
    private val locationEntities by lazy { arguments?.getParcelableArrayList<LocationEntity>(KEY_LOCATION_ENTITIES).orEmpty() }

    private val chosenLocationEntity by lazy { arguments?.getParcelable<LocationEntity>(KEY_CHOSEN_LOCATION_ENTITY) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.solranor_fragment_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        setUpRecycler(context)
        setUpActionBar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value written here comes from the arguments, not from any tap.
        outState.putParcelable(KEY_CHOSEN_LOCATION_ENTITY, chosenLocationEntity)
    }

    private fun setUpActionBar() {
        // Runs on every view creation, so popping back to the region list puts its own title back.
        locationActivity()?.supportActionBar?.title = arguments?.getString(KEY_TITLE)
    }

    private fun setUpRecycler(context: Context) {
        regionsController = LocationEntityController(this, context)
        // Read in onViewCreated, where the fragment's view is already set.
        val recyclerView = view?.findViewById<View>(R.id.recycler) as RecyclerView
        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = regionsController.adapter
        }
        // Sent after the adapter is attached, with the preselected entity to mark.
        regionsController.setData(locationEntities, chosenLocationEntity)
    }

    override fun onLocationEntityChoosen(value: String) {
        locationActivity()?.onLocationEntityChosen(value)
    }

    /**
     * as? gives null for any other host, so taps are then ignored.
     */
    private fun locationActivity() = activity as? LocationActivity
}
