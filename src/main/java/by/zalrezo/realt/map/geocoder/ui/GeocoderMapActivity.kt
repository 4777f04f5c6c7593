/*
 * Lets the user pick a place on a Yandex map and hands it back to the calling screen, either by
 * typing an address and choosing a suggestion or by tapping the map. Typed text goes, after
 * debouncing, to GeocoderMapVM.onSearchAddress, and the view model's geoSuggestions list fills
 * SearchSuggestionsAdapter and opens the drop-down. A chosen suggestion or a map tap is reported
 * to the view model, which answers through LiveData with a pin position, progress state,
 * choose-button visibility, errors and finally the chosen object. onCreate relies on its order:
 * views and searchTextWatcher first, then the observers that use them, then the starting address,
 * which needs both.
 */
package by.zalrezo.realt.map.geocoder.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.ViewAnimator
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.bind
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.map.GeoObjectResult
import by.zalrezo.realt.map.R
import by.zalrezo.realt.map.di.DaggerIxteRiaComponent
import by.zalrezo.realt.map.di.IxteRiaFeatureDependencies
import city.DefaultCity
import com.google.android.gms.location.LocationServices
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.search.SearchFactory
import com.yandex.runtime.image.ImageProvider
import dependencies.DependencyLocator
import edittext.addDebouncedTextWatcher
import geo.asGeometry
import geo.asLatLng
import geo.asPoint
import permissions.PermissionHelper
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import textwatcher.SimpleTextWatcher
import by.zalrezo.core.android.utils.Android
import utils.DimensionUtils
import javax.inject.Inject

class GeocoderMapActivity : BaseActivity(), InputListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: GeocoderMapVM

    private lateinit var searchTextWatcher: TextWatcher

    private lateinit var searchAdapter: SearchSuggestionsAdapter
    private val search: AutoCompleteTextView by bind(R.id.search)
    private val clear: View by bind(R.id.clear)
    private val searchAnimator: ViewAnimator by bind(R.id.search_animator)
    private val searchContainer: View by bind(R.id.search_container)
    private val mapView: MapView by bind(R.id.map_view)
    private val chooseButton: View by bind(R.id.choose_button)
    /**
     * Null when the caller passed no address; read once, on first use, and returned unchanged
     * under KEY_START_ADDRESS.
     */
    private val address: String? by lazy { if (intent.hasExtra(KEY_ADDRESS)) intent.getStringExtra(KEY_ADDRESS) else null }

    /**
     * The only pin on the map; showMarker removes it before adding a new one.
     */
    private var marker: PlacemarkMapObject? = null
    /**
     * Written by the plain text watcher and read by the debounced watcher, so that text written by
     * the drop-down is not searched again.
     */
    private var lastChangeFromCompletion = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SearchFactory.initialize(this)
        setContentView(R.layout.activity_geocoder_map)
        setUpViews()
        setUpViewModel()
        setUpAddress()
        setUpMap()
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * Grant results are handed to PermissionHelper, the same helper that issues the location
     * request in setUpMap.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.handlePermissionResult(requestCode, grantResults)
    }

    /**
     * Мы нажали на точку на карте
     *
     */
    override fun onMapTap(map: Map, point: Point) {
        // The pin and camera move right away, before the view model has resolved the tapped
        // coordinates.
        showMarker(point, true)
        viewModel.onMapTap(point.asLatLng())
    }

    override fun onMapLongTap(map: Map, point: Point) {
        // Long taps are ignored.
    }

    private fun setUpViews() {
        search.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The clear button is shown only while the field holds text.
                clear.isVisible = !s.isNullOrEmpty()
                // isPerformingCompletion is true only while the drop-down writes a chosen
                // suggestion into the field.
                lastChangeFromCompletion = search.isPerformingCompletion
            }
        })
        searchAdapter = SearchSuggestionsAdapter(this)
        search.setAdapter(searchAdapter)
        search.setOnItemClickListener { _, _, position, _ ->
            if (searchAdapter.count > position) {
                Android.hideKeyboard(this)
                searchAdapter.getItem(position)
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { viewModel.onAddressSelected(it) }
            }
            search.dismissDropDown()
        }
        searchTextWatcher = search.addDebouncedTextWatcher(scope = activityScope) {
            // Picking an item from the drop-down writes its text into the field. The first watcher
            // records whether the last change was that write, and the check skips it so a chosen
            // suggestion is not searched again.
            if (!lastChangeFromCompletion) {
                it?.toString()?.let { query -> viewModel.onSearchAddress(query) }
            }
        }
        clear.setOnClickListener {
            // Clearing is an ordinary edit, so both watchers see it and the clear button hides
            // itself.
            search.text = null
        }
        // The drop-down is sized to the whole search container. Before the first layout that width
        // is not yet known, so a one-shot listener waits for it and removes itself after setting
        // the width once.
        if (ViewCompat.isLaidOut(searchContainer) && !searchContainer.isLayoutRequested) {
            search.setDropDownWidth(searchContainer.width)
            search.dropDownAnchor = R.id.search_container
        } else {
            searchContainer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    search.setDropDownWidth(searchContainer.width)
                    search.dropDownAnchor = R.id.search_container
                }
            })
        }
        chooseButton.setOnClickListener {
            viewModel.onChooseButtonClicked()
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(GeocoderMapVM::class.java)
        // Each new list replaces all old suggestions and reopens the drop-down.
        viewModel.geoSuggestions.observe(this) {
            searchAdapter.updateItems(it.map { geoResult -> geoResult.address })
            search.showDropDown()
        }
        viewModel.showSearchProgress.observe(this) { progress ->
            if (progress) {
                // Show the progress child of the animator
                val animator = searchAnimator
                // indexOfFirst gives -1 when no child has that ID, and require then throws
                // IllegalArgumentException instead of switching to a missing child.
                val progressIndex = animator.children.indexOfFirst { it.id == R.id.search_progress }
                if (animator.displayedChild == progressIndex) {
                    return@observe
                }
                require(progressIndex >= 0) { "View with ID ${R.id.search_progress} not found." }
                animator.displayedChild = progressIndex
                return@observe
            }
            // Show the clear button child of the animator
            val animator = searchAnimator
            val clearIndex = animator.children.indexOfFirst { it.id == R.id.clear }
            if (animator.displayedChild != clearIndex) {
                require(clearIndex >= 0) { "View with ID ${R.id.clear} not found." }
                animator.displayedChild = clearIndex
            }
            // When progress ends, the clear child is shown again but stays hidden while the field
            // is empty.
            val text = search.text
            if (text.isNullOrEmpty()) {
                clear.visibility = View.GONE
            }
        }
        viewModel.searchText.observe(this) { event ->
            event.getContentIfNotHandledOrReturnNull()?.let { text -> setSearchText(text) }
        }
        viewModel.placePin.observe(this) { geoPoint -> showMarker(geoPoint.asPoint(), true) }
        viewModel.showChooseButton.observe(this) { showChooseButton ->
            chooseButton.isVisible = showChooseButton
        }
        // An error event that was already handled shows nothing again.
        viewModel.snackError.observe(this, Observer { event ->
            if (event.hasBeenHandled) {
                return@Observer
            }
            SnackbarFactory.make(this, event.getContentIfNotHandledOrReturnNull(), Snackbar.LENGTH_SHORT)?.show()
        })
        // Receiving the chosen object ends the screen with a result.
        viewModel.chooseGeoObject.observe(this) { finishSuccess(it) }
    }

    private fun setUpAddress() {
        address?.let {
            setSearchText(it)
            // The starting address is written without starting a search, then treated as a
            // selected suggestion so the view model resolves it.
            viewModel.onAddressSelected(it)
        }
    }

    @SuppressLint("MissingPermission")
    private fun setUpMap() {
        mapView.map.addInputListener(this)
        mapView.map.isRotateGesturesEnabled = false
        mapView.map.isNightModeEnabled = Android.isDarkThemeEnabled(this)
        // The camera first frames the default city. Only if the permission check passes and the
        // request succeeds does it move to the last known location at zoom 15; a null location
        // leaves the city view as it is.
        val cameraPosition = mapView.map.cameraPosition(DefaultCity.getCityRes().asGeometry())
        mapView.map.move(cameraPosition)
        if (DimensionUtils.hasLocationPermission(this)) {
            PermissionHelper.requestPermission(this) {
                LocationServices.getFusedLocationProviderClient(this).lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            mapView.map.move(
                                CameraPosition(Point(location.latitude, location.longitude), 15.0f, 0.0f, 0.0f),
                                Animation(Animation.Type.SMOOTH, 1.0f)
                            ) {}
                        }
                    }
                    .addOnCompleteListener { }
                    .addOnFailureListener { }
            }
        }
    }

    private fun setSearchText(text: String) {
        // The debounced watcher is detached during the write so that setting text in code does not
        // start a search. The false argument also stops the drop-down from filtering, and the
        // cursor is put at the end.
        search.removeTextChangedListener(searchTextWatcher)
        search.setText(text, false)
        search.setSelection(text.length)
        search.addTextChangedListener(searchTextWatcher)
    }

    override fun onInject() {
        super.onInject()
        // Builds the feature component from dependencies looked up for this activity and fills
        // viewModelFactory.
        DaggerIxteRiaComponent.factory()
            .create(DependencyLocator.locate(this)[IxteRiaFeatureDependencies::class.java] as IxteRiaFeatureDependencies)
            .inject(this)
    }

    private fun finishSuccess(result: GeocoderMapVM.ChosenGeoObject) {
        // The caller receives the resolved object under KEY_GEO_OBJECT and the address it passed
        // in, possibly null, under KEY_START_ADDRESS.
        setResult(
            Activity.RESULT_OK,
            Intent()
                .putExtra(
                    KEY_GEO_OBJECT,
                    GeoObjectResult(
                        result.address,
                        result.latitude,
                        result.longitude,
                        result.region,
                        result.city,
                        result.district,
                        result.street
                    )
                )
                .putExtra(KEY_START_ADDRESS, address)
        )
        finish()
    }

    private fun showMarker(point: Point, move: Boolean) {
        // The previous pin is removed first, so at most one pin is shown.
        clearMarkers()
        marker =
            mapView.map.mapObjects.addPlacemark(
                point,
                ImageProvider.fromResource(this, R.drawable.ic_map_pin, true)
            ).also {
                if (move) {
                    moveCamera(it)
                }
            }
    }

    private fun clearMarkers() {
        marker?.let {
            mapView.map.mapObjects.remove(it)
        }
    }

    private fun moveCamera(placemarkMapObject: PlacemarkMapObject) {
        // Zooms to 17, closer than the zoom of 15 used for the user's own location.
        mapView.map.move(
            CameraPosition(placemarkMapObject.geometry, 17.0f, 0.0f, 0.0f),
            Animation(Animation.Type.SMOOTH, 1.0f),
            null
        )
    }

    /**
     * Shows the view model's suggestions exactly as given. Its filter hands back the full item
     * list whatever the typed text, so the widget's own filtering never hides results.
     */
    class SearchSuggestionsAdapter(context: Context) :
        ArrayAdapter<String>(context, R.layout.item_geocoder_suggestion) {
        var items: List<String> = emptyList()
            private set

        /**
         * The stored list feeds the filter, and the adapter's contents are replaced with the same
         * items.
         */
        fun updateItems(items: List<String>) {
            this.items = items
            clear()
            addAll(items)
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter {
            return object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    return FilterResults().apply {
                        values = items
                        count = items.count()
                    }
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val KEY_ADDRESS = "KEY_ADDRESS"
        const val KEY_GEO_OBJECT = "KEY_GEO_OBJECT"
        const val KEY_START_ADDRESS = "KEY_START_ADDRESS"

        /**
         * A null address still adds the extra, and the activity then reads it as null.
         */
        fun newIntent(context: Context, address: String?): Intent {
            return Intent(context, GeocoderMapActivity::class.java)
                .putExtra(KEY_ADDRESS, address)
        }
    }
}
