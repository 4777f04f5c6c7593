/*
 * Lets the user pick an address on a MapKit map and hand it back to the caller as an activity
 * result, or, in display mode, only shows an address passed in the intent. Tapping the map
 * reverse-geocodes the point through GeoHttpService on an IO thread, and picking a suggestion in
 * the address field uses that suggestion's coordinates; both paths set currentAddress and reveal
 * the choose button. Each onStart wires the listeners and moves the camera to the passed address,
 * the last known device location or a fixed fallback point. RxJava requests are collected in a
 * CompositeDisposable that is recreated in onStart and disposed in onStop.
 */
package se.alvotia.belarus.activities

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import butterknife.ButterKnife
import by.zalrezo.core.android.activity.BaseActivity
import views.bindView
import by.zalrezo.re.core.utils.Android
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import se.alvotia.belarus.R
import se.alvotia.belarus.adapters.MapSuggestionAdapter
import se.alvotia.belarus.component.SectionFieldWithMapEx
import se.alvotia.belarus.geo.GeoHttpService
import se.alvotia.belarus.geo.address.FullAddress
import se.alvotia.belarus.geo.suggestion.GeoSuggestion

class MapActivity : BaseActivity(),
    MapSuggestionAdapter.OnSearchFailedListener {


    /**
     * Registered only outside display mode; a tap hides the choose button until the geocode reply
     * arrives, because currentAddress still describes the earlier point.
     */
    private val mapInputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
            showChooseButton(false)
            reverseGeocode(point.latitude, point.longitude)
        }

        override fun onMapLongTap(map: Map, point: Point) {

        }
    }

    private var geoHttpService: GeoHttpService? = null

    private val mapView: MapView by bindView(R.id.mapview)
    private val mChooseButton: Button by bindView(R.id.choose_button)
    private val addressInput: SectionFieldWithMapEx by bindView(R.id.address_input)

    /**
     * The address the choose button returns; it comes from the intent extra, a geocode reply or a
     * picked suggestion.
     */
    private var currentAddress: FullAddress? = null
    /**
     * Display mode hides the input, adds no tap listener, skips the location lookup and makes
     * displayFullAddress ignore new addresses.
     */
    private var displayMode: Boolean = false

    private var currentUserLocation: Location? = null

    /**
     * The placemark showPoint added last; clearMarkers removes it from the map before a new point
     * is shown.
     */
    private var marker: PlacemarkMapObject? = null

    /**
     * Replaced in onStart and disposed in onStop, so replies to requests still running when the
     * activity stops are dropped.
     */
    private var disposable: CompositeDisposable? = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            Thread.currentThread().contextClassLoader = classLoader
        }
        // MapKit is initialized before super.onCreate and setContentView, since the layout creates
        // the MapView.
        MapKitFactory.initialize(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map)
        ButterKnife.bind(this)
        // Starts at a fixed point at zoom 14 with no animation (duration defaults to 0);
        // goToCurrentLocation moves the camera later, in onStart.
        setUpCamera(53.9022, 27.5618, 14f)

        // A passed address is shown later by goToCurrentLocation, if it holds at least two
        // coordinates.
        val bundle = intent.extras
        if (bundle != null) {
            currentAddress = bundle.getSerializable("address") as FullAddress
            displayMode = bundle.getBoolean("display_mode", false)
        }

        if (displayMode) {
            addressInput.visibility = View.GONE
            showChooseButton(false)
        }

        geoHttpService = GeoHttpService.create()
    }

    /**
     * Tilt and azimuth are kept at 0, and no callback is passed for the end of the move.
     */
    private fun setUpCamera(latitude: Double, longitude: Double, zoom: Float, duration: Float = 0f) {
        mapView.map.move(
            CameraPosition(Point(latitude, longitude), zoom, 0f, 0f),
            Animation(Animation.Type.SMOOTH, duration),
            null
        )
    }

    override fun onStart() {
        super.onStart()
        mapView.onStart()
        MapKitFactory.getInstance().onStart()

        // A fresh composite is needed because RxJava disposes anything added to one that is
        // already disposed.
        disposable = CompositeDisposable()
        // Runs on every start, so listeners are set again and the location is requested again each
        // time the activity comes back.
        initListeners()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()

        if (disposable?.isDisposed == false) {
            disposable?.dispose()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow behaves like back; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result is checked because only one permission is requested; on denial
            // the camera stays where it is.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getCurrentLocation()
            }
        }
    }

    /**
     * Called by the address field when a search finds nothing: shows a dialog, hides the button
     * and stops the loading indicator.
     */
    override fun onSearchFailed() {
        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_title_address_not_found)
            .setMessage(R.string.dialog_message_address_not_found)
            .setNeutralButton(R.string.button_ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
            .show()
        showChooseButton(false)
        addressInput.setIsLoading(false)
    }

    private fun initListeners() {
        setUpMap(mapView)

        // Packs the whole FullAddress under "address" plus text, coordinates and tags under the
        // KEY_ constants; coordinates [53.9, 27.56] are sent as an ArrayList of those two doubles,
        // and a null currentAddress gives null text and empty lists.
        mChooseButton.setOnClickListener {
            val result = Intent()
            result.putExtra("address", currentAddress)
            result.putExtra(KEY_ADDRESS, currentAddress?.address)
            val coord = ArrayList(currentAddress?.coordinates ?: arrayListOf<Double>())
            result.putExtra(KEY_COORDINATES, coord)
            result.putExtra(KEY_ADDRESS_TAGS, ArrayList(currentAddress?.tags ?: arrayListOf<String>()))
            setResult(Activity.RESULT_OK, result)
            finish()
        }

        if (!displayMode) {
            getCurrentLocation()
        }
    }

    /**
     * Tapping 53.9, 27.56 first places a marker at "53.9,27.56" with no address, then sends "53.9"
     * and "27.56" to the service and, on a usable reply, stores the first entry with those
     * coordinates.
     */
    private fun reverseGeocode(lat: Double, lon: Double) {
        addressInput.setIsLoading(true)

        val sLat = lat.toString()
        val sLon = lon.toString()
        // The marker appears at once, so the tap shows feedback before the reply.
        showPoint("$sLat,$sLon", "")

        val disposable = Single.fromObservable(
            geoHttpService?.getFullAddress(sLat, sLon)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only a "200" code with at least one entry updates the address; any other reply
                // only turns the loading indicator off.
                addressInput.setIsLoading(false)
                if (it.code == "200") {
                    if (it.data.isNotEmpty()) {
                        val data = it.data.getOrNull(0)

                        if (data != null) {
                            val address = FullAddress(data.address, arrayListOf(lat, lon), data.tags)
                            displayFullAddress(address)

                            val coord = "$sLat,$sLon"
                            showPoint(coord, data.address.orEmpty())
                        }
                    }

                }

            }, { throwable ->
                addressInput.setIsLoading(false)
            })
        // Adding it to the activity's composite lets onStop dispose it; "this." is needed because
        // the local val shadows the field.
        this.disposable?.add(disposable)
    }

    private fun displayFullAddress(fullAddress: FullAddress) {

        // In display mode the passed address must not be replaced by taps.
        if (displayMode) return

        this.currentAddress = fullAddress
        showChooseButton(currentAddress != null)
        addressInput.setIsLoading(false)
        addressInput.address = fullAddress.address
    }

    private fun showPoint(coord: String, address: String) {
        showPoint(coord, address, true, 17f)
    }

    /**
     * Coordinates are a "lat,lon" string split on commas, with trailing empty pieces dropped; the
     * old marker is removed even when fewer than two parts remain, in which case nothing new is
     * shown.
     */
    private fun showPoint(coordinates: String?, address: String, addMarker: Boolean, zoom: Float) {
        if (coordinates != null) {
            if (coordinates.isNotEmpty()) {
                val latlon: Array<String> = coordinates.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                clearMarkers()
                if (latlon.size > 1) {
                    val point = Point(latlon[0].toDouble(), latlon[1].toDouble())
                    if (addMarker) {
                        marker = mapView.map.mapObjects
                            .addPlacemark(
                                Point(point.latitude, point.longitude),
                                ImageProvider.fromResource(this@MapActivity, R.drawable.ic_map_marker, true)
                            )
                    }
                    setUpCamera(point.latitude, point.longitude, zoom, 1f)
                }
            }
        }

    }

    /**
     * Returns quietly without Play services; without coarse location permission it asks and
     * resumes through onRequestPermissionsResult.
     */
    private fun getCurrentLocation() {
        if (!Android.isGooglePlayServicesAvailable(this)) return

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), PERMISSION_REQUEST_CODE)

        } else {
            val mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
            mFusedLocationProviderClient.lastLocation
                    .addOnSuccessListener {
                        currentUserLocation = it
                        goToCurrentLocation()
                    }
                    .addOnCompleteListener {
                        goToCurrentLocation()
                    }
                    .addOnFailureListener {
                        goToCurrentLocation()
                    }

        }
    }

    /**
     * Chooses the target: the current address with at least two coordinates at zoom 17 with a
     * marker, otherwise the user's location at zoom 10 without one, otherwise the fixed fallback
     * point.
     */
    private fun goToCurrentLocation() {
        val coordinates: String
        val address: String
        val zoom: Float
        val addMarker: Boolean

        if (currentAddress != null && currentAddress!!.coordinates.size > 1) {
            addressInput.setIsLoading(true)
            coordinates = currentAddress!!.formCoordinatesString()
            address = currentAddress!!.address.orEmpty()

            zoom = 17f
            addMarker = true

            val fullAddress = currentAddress

            // Fills the field and shows the choose button; in display mode displayFullAddress
            // returns early, so only the map is updated.
            displayFullAddress(fullAddress!!)
        } else {
            coordinates = if (currentUserLocation != null) (currentUserLocation!!.latitude.toString() + "," + currentUserLocation!!.longitude.toString()) else "53.7098083, 27.9533882"
            address = ""
            zoom = 10f
            addMarker = false
        }
        showPoint(coordinates, address, addMarker, zoom)
    }


    /**
     * Rotation gestures are turned off, and then the address field and camera are set up.
     */
    private fun setUpMap(mapView: MapView) {
        if (!displayMode) {
            mapView.map.addInputListener(mapInputListener)
        }
        val mMapController = mapView.map

        mMapController.isRotateGesturesEnabled = false

        setUpAddressInput()

        goToCurrentLocation()
    }

    /**
     * A picked suggestion hides the keyboard, moves the camera to the field's coordinates and
     * stores the suggestion's HTML-free text with its coordinates and tags as the address to
     * return.
     */
    private fun setUpAddressInput() {

        addressInput.setOnSuggestionPickedListener(object :
            SectionFieldWithMapEx.OnSuggestionPickedListener {
            override fun onSuggestionPicked(suggestion: GeoSuggestion) {
                hideKeyboard(addressInput)
                showPoint(
                    addressInput.coordinates,
                    addressInput.address, true, 17f
                )
                currentAddress = FullAddress(
                    suggestion.htmlFreeSuggestion,
                    suggestion.coordinates, suggestion.tags
                )
                showChooseButton(currentAddress != null)
            }

        })
        addressInput.setOnSearchFailedListener(this)
    }

    private fun clearMarkers() {
        if (marker != null) {
            mapView.map.mapObjects.remove(marker!!)
        }
    }


    private fun hideKeyboard(view: View) {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun showChooseButton(isShow: Boolean) {
        if (isShow) {
            mChooseButton.visibility = View.VISIBLE
        } else {
            mChooseButton.visibility = View.GONE
        }
    }

    /**
     * The KEY_ constants are public so that callers can read the result extras.
     */
    companion object {

        const val KEY_ADDRESS = "KEY_ADDRESS"
        const val KEY_COORDINATES = "KEY_COORDINATES"
        const val KEY_ADDRESS_TAGS: String = "KEY_ADDRESS_TAGS"

        /**
         * Matched in onRequestPermissionsResult to resume the location lookup.
         */
        private const val PERMISSION_REQUEST_CODE = 132
    }

}
