/*
 * Lets the user pick a location by searching for an address or tapping the map, then returns the
 * chosen GeoObjectResult to the caller. In onCreate, the search view is wired first, then the view
 * model is observed, then any start address is applied, and finally the map is set up. Typed text
 * goes through a debounced watcher to the view model; its suggestions fill the SearchAdapter, and
 * choosing a suggestion or tapping the map reports back to the view model. The view model then
 * emits the point, the address and whether there is a selection. The choose button calls
 * publishDetails, and detailsLiveData ends the activity with the result.
 */
package by.zalrezo.map.geocoder.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.debounce
import by.zalrezo.core.android.utils.Android
import by.zalrezo.map.R
import by.zalrezo.mediator.api.map.GeoObjectResult
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.di4.activityDependencies
import map.MapComponents
import map.MapFeatureDependencies
import app.geo2.toBoundingBox
import app.geo2.toLatLon
import app.geo2.toPoint
import location.BaseLocationProvider
import app.permissions.core.PermissionManager
import app.region2.DefaultLocation
import ui.snackbar.SnackbarHelper
import suggest.SuggestAddressItem as Suggestion
import textwatcher.SimpleTextWatcher
import views.bindView

class GeocoderMapActivity : BaseActivity(), InputListener {

  companion object {
    private const val KEY_ADDRESS = "KEY_ADDRESS"

    internal const val KEY_GEO_OBJECT = "KEY_GEO_OBJECT"
    internal const val KEY_START_ADDRESS = "KEY_START_ADDRESS"

    /**
     * The extra is always put, even when address is null, so startAddress stays null in that case.
     */
    fun createIntent(context: Context, address: String?) = Intent(
      context,
      GeocoderMapActivity::class.java,
    ).apply {
      putExtra(KEY_ADDRESS, address)
    }
  }

  @Inject
  internal lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  internal lateinit var locationProvider: BaseLocationProvider

  @Inject
  internal lateinit var permissions: PermissionManager

  private val search: AutoCompleteTextView by bindView(R.id.search)
  private val clear: View by bindView(R.id.clear)
  private val searchAnimator: ViewAnimator by bindView(R.id.searchAnimator)
  private val searchContainer: View by bindView(R.id.searchContainer)
  private val mapView: MapView by bindView(R.id.map)
  private val chooseButton: View by bindView(R.id.chooseButton)
  /**
   * Read only after onCreate has an intent; it is used to prefill the search and is echoed back
   * under KEY_START_ADDRESS.
   */
  private val startAddress: String? by lazy {
    if (intent.hasExtra(KEY_ADDRESS)) intent.getStringExtra(KEY_ADDRESS) else null
  }

  private lateinit var viewModel: GeocoderMapVM
  private lateinit var searchAdapter: SearchAdapter
  private lateinit var searchTextWatcher: TextWatcher

  /**
   * Holds the only marker on the map; removePlacemark drops it before showPlacemark adds and
   * stores a new one.
   */
  private var placemark: PlacemarkMapObject? = null
  /**
   * Updated on every text change from isPerformingCompletion, so the debounced search can skip
   * text that a chosen suggestion inserted.
   */
  private var lastChangeFromCompletion = false

  private fun removePlacemark() {
    placemark?.let {
      mapView.mapWindow.map.mapObjects.remove(it)
    }
  }

  @SuppressLint("MissingPermission")
  private fun setUpMap() {
    mapView.mapWindow.map.apply {
      addInputListener(this@GeocoderMapActivity)
      isRotateGesturesEnabled = false
    }

    mapView.mapWindow.map.isNightModeEnabled = Android.isDarkThemeEnabled(this)

    // The camera first fits the default region's bounds, so the map shows that region when
    // location is unavailable or refused.
    val point = mapView.mapWindow.map.cameraPosition(
      Geometry.fromBoundingBox(DefaultLocation.bounds.toBoundingBox()),
    )
    mapView.mapWindow.map.move(point)

    // Location is asked for only when GMS is available; otherwise the map stays on the default
    // bounds.
    if (Android.isGmsAvailable(this)) {
      permissions.requestLocationPermission(this, {
        lifecycleScope.launch {
          // Any failure from getLocation is swallowed, leaving the camera where it was; a null
          // location is skipped the same way.
          runCatching {
            val location = locationProvider.getLocation()
            if (location != null) {
              mapView.mapWindow.map.move(
                CameraPosition(
                  Point(location.latitude, location.longitude),
                  15f,
                  0f,
                  0f,
                ),
                Animation(Animation.Type.SMOOTH, 1f),
              ) {}
            }
          }
        }
      })
    }
  }

  private fun observeViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(GeocoderMapVM::class.java)

    // Each emission replaces all adapter items and opens the drop-down at once.
    viewModel.suggestionsLiveData.observe(this) { suggestions ->
      val data = suggestions.map { geoObjectSuggestion ->
        Suggestion(
          geoObjectSuggestion.label,
          geoObjectSuggestion.uri,
        )
      }
      searchAdapter.items = data
      search.showDropDown()
    }
    viewModel.loadingLiveData.observe(this) { isLoading ->
      if (isLoading) {
        // The progress child is found by ID, not by position, so the order of children in the
        // layout does not matter; a missing child makes require throw.
        val progressIndex = searchAnimator.children.indexOfFirst {
          it.id == R.id.searchProgress
        }
        if (searchAnimator.displayedChild != progressIndex) {
          require(progressIndex >= 0) { "View with ID ${R.id.searchProgress} not found." }
          searchAnimator.displayedChild = progressIndex
        }
      } else {
        val clearIndex = searchAnimator.children.indexOfFirst {
          it.id == R.id.clear
        }
        if (searchAnimator.displayedChild != clearIndex) {
          require(clearIndex >= 0) { "View with ID ${R.id.clear} not found." }
          searchAnimator.displayedChild = clearIndex
        }
        // Once loading ends, the clear button stays hidden if the field is empty, even though the
        // animator shows its slot.
        if (search.text.isNullOrEmpty()) {
          clear.visibility = View.GONE
        }
      }
    }
    // Goes through setSearchText, so an address from the view model fills the field without
    // starting a new search.
    viewModel.addressEventLiveData.observe(this) {
      it.data?.let { address ->
        setSearchText(address)
      }
    }
    viewModel.pointLiveData.observe(this) { point ->
      val mapPoint = point.toPoint()
      showPlacemark(point = mapPoint, moveCamera = true)
    }
    viewModel.hasSelectionLiveData.observe(this) { hasSelection ->
      chooseButton.visibility = if (hasSelection) View.VISIBLE else View.GONE
    }
    viewModel.errorEvent.observe(this) {
      if (it.hasBeenHandled.not()) {
        // Shown once: an event re-delivered after a configuration change is already handled.
        SnackbarHelper.showErrorInActivity(this, it.getContentIfNotHandled(), -1)?.show()
      }
    }
    viewModel.detailsLiveData.observe(this) { details ->
      System.out.println("GeocoderMapActivity -> chooseGeoObjectResult=${details.address}")
      finishWithResult(details)
    }
  }

  /**
   * Packs the view model's result into the reply intent; a null subwayStations becomes an empty
   * list, and the original start address is returned next to it.
   */
  private fun finishWithResult(result: GeocoderMapVM.SuccessResult) {
    val geoObjectResult = Intent()
    geoObjectResult.putExtra(
      KEY_GEO_OBJECT,
      GeoObjectResult(
        address = result.address,
        tags = result.tags,
        areaId = result.areaId,
        regionId = result.regionId,
        coordinates = result.coordinates,
        subwayStations = result.subwayStations.orEmpty(),
        microDistrictId = result.microDistrictId,
        apartmentComplexId = result.apartmentComplexId,
      ),
    )
    geoObjectResult.putExtra(KEY_START_ADDRESS, startAddress)
    setResult(
      RESULT_OK,
      geoObjectResult,
    )
    finish()
  }

  /**
   * Centres on the marker at zoom 17 with a one-second smooth animation and no completion
   * callback.
   */
  private fun moveCameraTo(marker: PlacemarkMapObject) {
    mapView.mapWindow.map.move(
      CameraPosition(marker.geometry, 17f, 0f, 0f),
      Animation(Animation.Type.SMOOTH, 1f),
      null,
    )
  }

  /**
   * The debounced watcher is detached while the text is set, so programmatic text never reaches
   * onSearchAddress. Passing false to setText also stops the drop-down from filtering, and the
   * cursor is placed at the end. The plain watcher stays attached, so the clear button still
   * updates.
   */
  private fun setSearchText(text: String) {
    search.removeTextChangedListener(searchTextWatcher)
    search.setText(text, false)
    search.setSelection(text.length)
    search.addTextChangedListener(searchTextWatcher)
  }

  /**
   * The start address is both shown and sent to the view model as a suggestion with a null uri.
   */
  private fun applyStartAddress() {
    startAddress?.let { address ->
      setSearchText(address)
      viewModel.onAddressSelected(Suggestion(address, null))
    }
  }

  /**
   * Runs first in onCreate, so the permission manager is registered before setUpMap asks it for
   * location permission.
   */
  private fun requestPermissions() {
    permissions.register(this)
  }

  private fun setUpSearchView() {
    search.apply {
      addTextChangedListener(
        object : SimpleTextWatcher() {
          // This watcher is always attached and only shows or hides the clear button and records
          // whether the change came from completion.
          override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            clear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            lastChangeFromCompletion = isPerformingCompletion
          }
        },
      )
      searchAdapter = SearchAdapter(this@GeocoderMapActivity)
      setAdapter(searchAdapter)
      // The position is checked against the adapter count before the item is read; the drop-down
      // is dismissed whether or not an item was used.
      onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
        if (searchAdapter.count > position) {
          Android.hideKeyboard(this@GeocoderMapActivity)
          searchAdapter.getItem(position)?.let {
            viewModel.onAddressSelected(it)
          }
        }

        search.dismissDropDown()
      }
      // Kept in a field so setSearchText can remove and re-add it; the lambda searches only for
      // non-null text that was not inserted by completion.
      searchTextWatcher = debounce(scope = lifecycleScope) {
        if (lastChangeFromCompletion.not()) {
          it?.toString()?.let { text ->
            viewModel.onSearchAddress(text)
          }
        }
      }
    }

    clear.setOnClickListener {
      search.setText(null)
    }

    // The drop-down takes the width of the search container once it is laid out.
    if (searchContainer.isLaidOut && searchContainer.isLayoutRequested.not()) {
      search.dropDownWidth = searchContainer.width
      search.setDropDownAnchor(R.id.searchContainer)
    } else {
      // The listener removes itself on the first layout change, so width and anchor are set only
      // once.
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
          oldBottom: Int,
        ) {
          v.removeOnLayoutChangeListener(this)
          search.dropDownWidth = searchContainer.width
          search.setDropDownAnchor(R.id.searchContainer)
        }
      })
    }

    // publishDetails leads to detailsLiveData, whose observer finishes the activity.
    chooseButton.setOnClickListener {
      viewModel.publishDetails()
    }
  }

  /**
   * Replaces any existing marker and then always moves the camera onto the new one.
   */
  private fun showPlacemark(point: Point, moveCamera: Boolean) {
    removePlacemark()
    val placemarkObject = mapView.mapWindow.map.mapObjects.addPlacemark().apply {
      geometry = point
      setIcon(
        ImageProvider.fromResource(
          applicationContext,
          R.drawable.map_ic_map_marker,
          true,
        ),
      )
    }
    placemark = placemarkObject
    moveCameraTo(placemarkObject)
  }

  /**
   * The marker appears at the tapped point at once, before the view model gets the coordinates as
   * a LatLon.
   */
  override fun onMapTap(map: Map, point: Point) {
    showPlacemark(point, true)
    viewModel.onMapTap(point.toLatLon())
  }

  override fun onMapLongTap(map: Map, point: Point) {}

  override fun inject() {
    super.inject()
    // The cast throws if the dependency map holds no entry of that type under this key.
    MapComponents.newFactory()
      .create(activityDependencies()[MapFeatureDependencies::class.java] as MapFeatureDependencies)
      .bindGeocoderActivity(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Initialises MapKit before setContentView inflates the MapView.
    MapKitFactory.initialize(this)
    requestPermissions()
    setContentView(R.layout.map_geocoder_activity)
    setupScreenContainer(this, R.id.remap_geocoder_screen_container)
    setUpSearchView()
    observeViewModel()
    applyStartAddress()
    setUpMap()
  }

  /**
   * Forwards start and stop to both the MapView and the MapKit instance, as the map needs.
   */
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
   * The filter returns every current item unchanged, so the view model's suggestions are shown as
   * they are instead of being narrowed by prefix against the typed text.
   */
  class SearchAdapter(context: Context) : ArrayAdapter<Suggestion>(
    context,
    R.layout.map_view_search_dropdown_item,
  ) {
    /**
     * The list is kept in a field because the filter reads it; setting it also replaces the
     * adapter's own contents and refreshes the view.
     */
    var items: List<Suggestion> = emptyList()
      set(value) {
        field = value
        clear()
        addAll(value)
        notifyDataSetChanged()
      }

    override fun getFilter(): Filter {
      return object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
          val filterResults = FilterResults()
          filterResults.values = items
          filterResults.count = items.size
          return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
          notifyDataSetChanged()
        }
      }
    }
  }
}
