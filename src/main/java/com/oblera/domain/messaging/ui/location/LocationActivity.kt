/*
 * Lets the user pick a point on a map and returns it to the calling screen as an activity result.
 * onCreate builds the views, bottom sheet and map fragment, then creates the geocoder, Places
 * client and fused location client; once the map is ready it is styled and centered on the
 * device's last known position. Each time the camera stops, its center goes into currentLatLng and
 * to LocationPresenter for reverse geocoding, which answers through showLocationInfo or
 * showLocationInfoError and fills shortAddress and formattedAddress. A tapped autocomplete
 * prediction is fetched from Places and moves the camera, and the send button asks the presenter
 * to build the location, which returns through sendLocation or sendLocationError.
 */
package com.oblera.domain.messaging.ui.location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.oblera.domain.messaging.model.LocationAddress
import com.oblera.domain.messaging.ui.base.view.KeyboardAwareConstraintLayout
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.LocationPresenter
import timber.log.Timber
import utils.dpToPx
import utils.hideKeyboard
import utils.hideKeyboardFrom
import utils.isKeyboardVisible
import utils.nightMode

/**
 * Serves as the presenter's Ui, the map-ready callback and the click target for autocomplete rows,
 * so all three paths write into the same fields below.
 */
class LocationActivity : AppCompatActivity(),
    LocationPresenter.Ui,
    OnMapReadyCallback,
    LocationAutocompleteAdapter.OnLocationAutocompleteItemClick {

    /**
     * When this is null, initPlaces skips Places initialization and placesClient stays unassigned.
     */
    private val apiKey: String? = MessagingUI.objectLocator.providePlacesApiKey()

    /**
     * The presenter is created with this activity as its Ui when the activity is constructed, and
     * onDestroy terminates it.
     */
    private val geocodePresenter: LocationPresenter = MessagingUI.objectLocator.provideLocationPresenter(this)

    private val rootView: KeyboardAwareConstraintLayout by lazy { findViewById(R.id.mc_location_root) }

    private val autocompleteEditText: EditText by lazy { findViewById(R.id.mc_autocomplete_edit_text) }
    private val autocompleteRecyclerView: RecyclerView by lazy { findViewById(R.id.mc_autocomplete_recycler_view) }
    private val autocompleteLayoutContent: LinearLayout by lazy { findViewById(R.id.mc_autocomplete_layout_content) }

    /**
     * Assigned in initPlaces only when apiKey is not null.
     */
    private lateinit var placesClient: PlacesClient
    /**
     * Created in setupBottomSheet only when isKeyboardVisible() returned true there, which is why
     * other methods check isInitialized before using it.
     */
    private lateinit var autocompleteAdapter: LocationAutocompleteAdapter

    private lateinit var geocoder: Geocoder

    /**
     * Assigned unconditionally in initPlaces, so fetchDeviceLocation can use it once onCreate has
     * finished.
     */
    private lateinit var mFusedLocationProviderClient: FusedLocationProviderClient

    /**
     * Stays null unless setupBottomSheet takes its branch, so every use goes through a safe call.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    private var map: GoogleMap? = null
    /**
     * Last known fix; set from the fused client and cleared whenever the permission is missing or
     * the lookup fails. The search container tap recenters on it.
     */
    private var deviceLocation: Location? = null
    /**
     * Written only when the camera goes idle; a value of exactly 0,0 is not reverse geocoded.
     */
    private var currentLatLng: LatLng? = null // map center

    /**
     * Together with formattedAddress, this is what the send button passes to createLocation; both
     * are cleared on a geocoding error.
     */
    private var shortAddress: String? = null
    private var formattedAddress: String? = null

    /**
     * Captured in setupViews before the map is ready; adjustMyLocationButton searches inside this
     * view.
     */
    private var mapFragmentView: View? = null
    private val markerBubbleTitle: TextView by lazy { findViewById(R.id.mc_marker_bubble_title) }
    private val linearLayoutBubble: LinearLayout by lazy { findViewById(R.id.mc_linear_layout_bubble) }
    private val mapCustomMarker: ImageView by lazy { findViewById(R.id.mc_map_custom_marker) }

    private val getLocationAutocompletePredictions: GetLocationAutocompletePredictions =
        MessagingUI.objectLocator.provideGetLocationAutocompletePredictions()

    private val minQueryLength: Int = MIN_QUERY_LENGTH

    private val debounceDelayMillis: Long = DEBOUNCE_DELAY_MILLIS

    /**
     * Created without a looper argument, so it posts to the looper of the thread constructing the
     * activity, and the delayed filter calls run there.
     */
    private val handler = Handler()

    /**
     * Read once by showLocationInfo, which then resets it.
     */
    private var placeName: String? = null // Place selected by tapping autocomplete predictions

    /**
     * setupViews runs before initPlaces so the adapter, when created, exists before initPlaces
     * hands it the Places client; setupRootListener relies on bottomSheetBehavior already being
     * set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mc_location_activity)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        setupViews()
        setupRootListener()
        initPlaces()
    }

    override fun onDestroy() {
        // The presenter is terminated before the superclass tears the activity down.
        geocodePresenter.terminate()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the request started from the search container tap uses this code. The permission is
        // re-read directly rather than from grantResults, then the location is fetched again.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            updateLocationPermissionState()
            fetchDeviceLocation()
        }
    }

    override fun onBackPressed() {
        // Back first collapses an expanded sheet; only a press while it is not expanded closes the
        // screen.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Called when the map is ready to be used.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Stored first because updateLocationPermissionState and fetchDeviceLocation return early
        // while map is null.
        map = googleMap

        adjustMyLocationButton()

        // The recycler view receives its adapter only here, once the map exists.
        if (isKeyboardVisible() && this::autocompleteAdapter.isInitialized) autocompleteRecyclerView.adapter = autocompleteAdapter

        map?.uiSettings?.isMapToolbarEnabled = false

        // The raw style resource is chosen by nightMode().
        map?.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
            this, if(nightMode()) R.raw.mc_location_map_style_night else R.raw.mc_location_map_style_day
        ))
        // Hide the bubble while the camera moves and update the location once it stops
        googleMap.setOnCameraMoveStartedListener { hideLocationBubble() }
        // Order matters: updateLatLngFromMap stores the new center before updateAutocompleteBounds
        // reads currentLatLng.
        googleMap.setOnCameraIdleListener {
            showLocationBubble()
            updateLatLngFromMap()
            updateAutocompleteBounds()
        }

        // Calls made before the map was ready returned early, so the permission state and device
        // location are applied here.
        updateLocationPermissionState()
        fetchDeviceLocation()
    }

    /**
     * Enables or disables the my location layer depending on the location permission.
     **/
    private fun updateLocationPermissionState() {
        // Both branches change the map's my-location layer, so there is nothing to do without a
        // map.
        if (map == null) return

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            map?.apply {
                isMyLocationEnabled = true
                // The built-in location button is enabled only when isKeyboardVisible() returns
                // false.
                uiSettings.isMyLocationButtonEnabled = !isKeyboardVisible()
            }
        } else {
            map?.apply {
                isMyLocationEnabled = false
                deviceLocation = null
            }
        }
    }

    /**
     * Gets the current location of the device, and positions the map's camera.
     */
    private fun fetchDeviceLocation() {
        // Without a map there is no camera to move; onMapReady repeats this call once the map
        // exists.
        if (map == null) return
        try {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {

                // lastLocation can complete successfully with a null result when no fix is cached;
                // the check below treats that like a failure.
                val locationResult = mFusedLocationProviderClient.lastLocation
                locationResult.addOnCompleteListener(this) { task ->
                    if (task.isSuccessful && task.result != null) {
                        deviceLocation = task.result
                        // 100 dp of top padding shifts the area the camera centers on below that
                        // strip.
                        map?.setPadding(0, dpToPx(100f), 0, 0)
                        deviceLocation?.let {
                            map?.animateCamera(
                                CameraUpdateFactory.newLatLngZoom(
                                    LatLng(it.latitude, it.longitude), DEFAULT_ZOOM
                                )
                            )
                        }

                    } else {
                        map?.apply {
                            isMyLocationEnabled = false
                            deviceLocation = null
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            map?.isMyLocationEnabled = false
            deviceLocation = null
            Timber.tag(TAG_MESSAGING).e(e, "getDeviceLocation()")
        }
    }

    /**
     * Sets [currentLatLng] to the current camera target of the map and reverse geocodes it.
     **/
    private fun updateLatLngFromMap() {
        map?.let {
            // The camera target is the map center, not the device position.
            currentLatLng = it.cameraPosition.target
            reverseGeocodeLatLng()
        }
    }

    /**
     * Restricts the autocomplete predictions to the area around [currentLatLng].
     */
    private fun updateAutocompleteBounds() {
        currentLatLng?.let {
            if (isKeyboardVisible() && this::autocompleteAdapter.isInitialized) {
                autocompleteAdapter.setLatLngBounds(computeSearchBounds(it, 1.0))
            }
        }
    }

    /**
     * If the coordinates are set (not both zero), reverse geocode the address
     * asynchronously.
     **/
    private fun reverseGeocodeLatLng() {
        val latLng = currentLatLng
        // Example: 0.0, 12.5 is geocoded because one coordinate is non-zero, while 0.0, 0.0 is
        // skipped.
        if (latLng != null && (latLng.latitude != .0 || latLng.longitude != .0)) {
            geocodePresenter.formatAndShowAddress(
                geocoder,
                latLng.latitude,
                latLng.longitude
            )
        }
    }

    /**
     * Moves the default my location button of the map to its bottom right corner.
     */
    private fun adjustMyLocationButton() {
        // Position the my location button at the right corner
        mapFragmentView?.let { mapView ->
            if (mapView.findViewById<View?>(Integer.parseInt("1")) != null) {
                // Finds a view by id in the map fragment's view, takes its parent and looks up a
                // second id there. The cast below throws if that view's layout params are not
                // RelativeLayout params.
                val locationButton =
                    (mapView.findViewById<View>(Integer.parseInt("1")).parent as View)
                        .findViewById<View>(Integer.parseInt("2"))
                val locationButtonParams =
                    locationButton.layoutParams as RelativeLayout.LayoutParams
                // Passing 0 removes the top rule, so the bottom rule alone decides the vertical
                // position.
                locationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                locationButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                val margins = 0
                val right = 30
                val bottom = 30
                // setMargins takes pixels: 0 left and top, 30 right and bottom.
                locationButtonParams.setMargins(margins, margins, right, bottom)
            }
        }
    }

    /**
     * The bubble shows the raw coordinates through the mc_location_unknown string, and both
     * addresses are cleared so a send after this passes nulls.
     */
    override fun showLocationInfoError(throwable: Throwable) {
        Timber.tag(TAG_MESSAGING).e(throwable, "showLocationInfoError() ")
        currentLatLng?.let {
            markerBubbleTitle.text =
                getString(R.string.mc_location_unknown, it.latitude, it.longitude)
        }
        shortAddress = null
        formattedAddress = null
    }

    /**
     * Example: if the geocoder returns short address X while placeName holds Y from a tapped
     * prediction, shortAddress becomes Y and placeName is cleared, so only the first result after
     * a selection is overridden.
     */
    override fun showLocationInfo(locationAddress: LocationAddress) {
        shortAddress = locationAddress.shortAddress
        formattedAddress = locationAddress.formattedAddress
        placeName?.let {
            shortAddress = it
            placeName = null // Reset
        }
        markerBubbleTitle.text = shortAddress

        // The search field mirrors the address only when isKeyboardVisible() returns true.
        if (isKeyboardVisible())
            autocompleteEditText.setText(shortAddress)
    }

    /**
     * Shows the location bubble and brings the marker back down when the camera is idle.
     */
    private fun showLocationBubble() {
        linearLayoutBubble.visibility = View.VISIBLE
        // Alpha is reset to 0 so the bubble always fades in, starting 200 ms after the camera
        // stops and lasting 200 ms.
        linearLayoutBubble.alpha = 0f
        linearLayoutBubble.animate()
            .translationY(0f)
            .setDuration(200)
            .setStartDelay(200)
            .alpha(1f)
        // The marker drops back at once, without the bubble's start delay.
        mapCustomMarker.animate()
            .translationY(0f)
            .setDuration(200)
    }

    /**
     * Hides the location bubble and lifts the marker while the camera moves.
     */
    private fun hideLocationBubble() {
        // A start delay of 0 replaces the 200 ms set by showLocationBubble on this view's
        // animator, so hiding begins immediately when the camera starts to move.
        linearLayoutBubble.animate()
            .translationY(-100f)
            .setDuration(200)
            .setStartDelay(0)
            .alpha(0f)
        mapCustomMarker.animate()
            .translationY(-100f)
            .setDuration(200)
    }

    @Synchronized
    private fun initPlaces() {
        geocoder = Geocoder(this)

        // Initialize the SDK and the Place Client
        if (apiKey != null) {
            Places.initialize(applicationContext, apiKey)
            placesClient = Places.createClient(this)

            // Uses the same isKeyboardVisible() condition under which setupBottomSheet created the
            // adapter.
            if (isKeyboardVisible()) autocompleteAdapter.setPlacesClient(placesClient)
        }

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * The listener removes itself on its first call, so the peek height is set once, from the
     * content's height measured in that layout pass.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            autocompleteLayoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
            bottomSheetBehavior?.peekHeight = autocompleteLayoutContent.measuredHeight
        }
    }

    /**
     * Views are wired first, then the map is requested asynchronously; onMapReady arrives after
     * this method returns.
     */
    private fun setupViews() {
        val locationClose: ImageView = findViewById(R.id.mc_location_close)
        val sendLocation: Button = findViewById(R.id.mc_send_location_button)

        setupBottomSheet()

        locationClose.setOnClickListener {
            finish()
        }

        sendLocation.setOnClickListener {
            map?.let {
                // The current camera target is sent, not currentLatLng, so the position is read at
                // the moment of the tap.
                geocodePresenter.createLocation(shortAddress, formattedAddress, it.cameraPosition.target)
            }
        }

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mc_map_fragment) as SupportMapFragment
        mapFragmentView = mapFragment.view
        mapFragment.getMapAsync(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupBottomSheet() {
        // All sheet, search-field and permission wiring happens only when isKeyboardVisible()
        // returns true at this point.
        if (isKeyboardVisible()) {

            // PeekHeight is set to the content's measured height by the global layout listener.
            bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.mc_bottom_sheet))

            // The clear icon is placed as the end drawable; afterTextChanged later swaps the
            // drawables as the text changes.
            autocompleteEditText.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(this, R.drawable.ic_search_clear),
                null
            )

            // A tap counts as a clear only on ACTION_UP whose x falls within the end
            // drawable's width from the field's right edge. Index 2 of compoundDrawables is the
            // right drawable. Returning true consumes the tap; returning false lets normal editing
            // handle it.
            autocompleteEditText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP &&
                    autocompleteEditText.compoundDrawables[2] != null &&
                    event.x >= autocompleteEditText.width - autocompleteEditText.compoundDrawables[2]
                        .bounds.width()
                ) {
                    // clicked on clear icon
                    autocompleteEditText.setText("")
                    // Example: in a 400 px wide field with a 48 px wide clear icon, an ACTION_UP
                    // at x of 352 or more clears the text; the field then keeps focus while the
                    // keyboard is hidden.
                    autocompleteEditText.isFocusableInTouchMode = true
                    autocompleteEditText.requestFocus()
                    hideKeyboardFrom(autocompleteRecyclerView)
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }

            // Tapping this layout moves the camera to the device location
            val autocompleteLayoutContainer =
                findViewById<LinearLayout>(R.id.mc_autocomplete_layout)

            // Registered here and removed by the listener itself after it sets the peek height.
            autocompleteLayoutContent.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)

            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Collapsing the sheet, by drag or by code, hides the keyboard.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) hideKeyboard()
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

            // The activity is passed as the item click target, so taps on rows arrive in
            // showLocationAutocompleteItemInMap.
            autocompleteAdapter = LocationAutocompleteAdapter(null, this, getLocationAutocompletePredictions)

            autocompleteEditText.addTextChangedListener(searchTextWatcher)

            // Tapping the container asks for the permission when it is missing, then recenters on
            // the last known fix.
            autocompleteLayoutContainer.setOnClickListener {
                // If permission is not granted request it again
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The reply to this dialog arrives later through onRequestPermissionsResult,
                    // which repeats the two calls below.
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PERMISSION_REQUEST_CODE
                    )
                    updateLocationPermissionState()
                    fetchDeviceLocation()
                }

                // Move the camera to the device location if it is known
                map?.let { googleMap ->
                    deviceLocation?.let {
                        googleMap.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.latitude,
                                    it.longitude
                                ), DEFAULT_ZOOM
                            )
                        )
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }
        }
    }

    /**
     * Only the address, name and position are requested, which are the fields onPlaceSelected
     * reads.
     */
    override fun showLocationAutocompleteItemInMap(autocompletePrediction: AutocompletePrediction) {

        // Create a new request using the place ID and the place fields
        val placeRequest = FetchPlaceRequest.builder(
            autocompletePrediction.placeId,
            listOf(Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG)
        )
            .build()

        placesClient.fetchPlace(placeRequest)
            .addOnSuccessListener {
                onPlaceSelected(it.place)
            }
            .addOnFailureListener { exception: Exception ->
                if (exception is ApiException) Timber.tag(TAG_MESSAGING).e(exception, "Place not found")
            }
        // The sheet collapses at once, without waiting for the fetch to finish.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // With a minimum length of 1, any non-empty text in the focused field queues a filter
            // call, including text set by code while the field has focus.
            if (autocompleteEditText.hasFocus() && s.toString().length >= minQueryLength) {
                // Debounce so that the query only runs after the user stops typing
                handler.removeMessages(0)
                handler.postDelayed(
                    { autocompleteAdapter.filter.filter(s.toString()) },
                    debounceDelayMillis
                )
            }
        }

        // The search icon stays on the left, and the clear icon appears on the right only for
        // non-empty text.
        override fun afterTextChanged(s: Editable) {
            if (autocompleteEditText.hasFocus()) {
                // Show clear button if not empty or don't show if empty
                val drawableRight =
                    if (autocompleteEditText.text.toString().isEmpty()) 0 else R.drawable.ic_search_clear
                autocompleteEditText.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_search,
                    0,
                    drawableRight,
                    0
                )
            }
        }
    }

    /**
     * Called when a Place is selected from the Autocomplete Predictions List.
     */
    private fun onPlaceSelected(place: Place) {
        // placeName is set before the camera moves so that the geocode after the camera stops uses
        // it as shortAddress. formattedAddress is set now, but showLocationInfo replaces it with
        // the geocoded value.
        placeName = place.name
        formattedAddress = place.address
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED

        map?.animateCamera(
            CameraUpdateFactory
                .newLatLngZoom(place.latLng, DEFAULT_ZOOM))

        // Setting the text fires searchTextWatcher, which queues a filter call if the field has
        // focus.
        autocompleteEditText.setText(placeName)
    }

    /**
     * Returns the selected location to the caller and closes the screen.
     */
    override fun sendLocation(location: com.oblera.domain.messaging.ui.location.model.Location) {
        // The chosen location travels back as a parcelable under EXTRA_LOCATION_DATA with
        // RESULT_OK.
        val returnIntent = Intent()
        val bundle = Bundle().apply {
            putParcelable(EXTRA_LOCATION_DATA, location)
        }
        returnIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun sendLocationError() {
        // On failure the screen stays open and only shows a long snackbar.
        Snackbar.make(rootView, R.string.mc_send_error, Snackbar.LENGTH_LONG).show()
    }

    companion object {
        private const val PERMISSION_REQUEST_CODE: Int = 303
        private const val DEFAULT_ZOOM: Float = 15f
        private const val EXTRA_LOCATION_DATA: String = "LOCATION_DATA"
        private const val TAG_MESSAGING: String = "MESSAGING_TAG"
        // Tuning values (the sources give none): any typed text starts a lookup, 300 ms after the last keystroke.
        private const val MIN_QUERY_LENGTH: Int = 1
        /**
         * Used through debounceDelayMillis as the delay before a queued filter call runs.
         */
        private const val DEBOUNCE_DELAY_MILLIS: Long = 300L
    }

    /**
     * Builds bounds that extend a given radius in every direction around a LatLng location.
     *
     * @param currentPosition The LatLng location at the center of the bounds
     * @param radiusDegrees   The radius in degrees
     */
    private fun computeSearchBounds(currentPosition: LatLng, radiusDegrees: Double): LatLngBounds {
        // Example: a center of 10, 20 with a radius of 1.0 gives 11, 21 for the northeast corner
        // and 9, 19 for the southwest corner.
        val ne = LatLng(
                currentPosition.latitude + radiusDegrees,
                currentPosition.longitude + radiusDegrees
        )
        val sw = LatLng(
                currentPosition.latitude - radiusDegrees,
                currentPosition.longitude - radiusDegrees
        )
        return LatLngBounds.builder().include(ne).include(sw).build()
    }

    /**
     * Expands the bottom sheet while the keyboard is shown and collapses it when the keyboard is hidden.
     **/
    private fun setupRootListener() {
        // The root layout reports keyboard changes. A shown keyboard expands the sheet and a
        // hidden one collapses it, which does nothing while bottomSheetBehavior is null.
        rootView.setListener { isVisible ->
            bottomSheetBehavior?.let {
                if (!isVisible) it.state = BottomSheetBehavior.STATE_COLLAPSED
                else it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
