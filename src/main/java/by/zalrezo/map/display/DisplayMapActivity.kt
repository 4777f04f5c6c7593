package by.zalrezo.map.display

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import views.bindView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.map.R
import by.zalrezo.resources.R as ResourcesR
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import app.region2.DefaultLocation
import icons.IconHolderB
import app.icons.basic.ArrowLeft
import app.map.ImageProviders
import map.marker.ClusterCountImageProvider
import map.marker.MarkerStyle
import app.theme.tokens.ZalrezoTheme as AppTheme
import scaffold.ToolbarNew as AppToolbar

/**
 * Shows the coordinates passed in its intent on a map. One valid point gets a single pin, and
 * several points go into a clustered collection. It also looks up the last coarse location when
 * Google services are available, and each outcome of that lookup redraws the markers.
 */
class DisplayMapActivity : BaseActivity(), ClusterListener, ClusterTapListener {

    private val toolbar: ComposeView by bindView(R.id.toolbar)
    private val mapView: MapView by bindView(R.id.mapView)

    /**
     * Parsed on first access, which is onStart → initMap → configureMap → refreshMarkers, so a
     * missing extra throws at that point rather than in onCreate.
     */
    private val coordinatesLazy: Lazy<List<List<Double>>> = lazy { parseCoordinates() }
    private val coordinates: List<List<Double>>
        get() = coordinatesLazy.value

    private var location: Location? = null
    /**
     * initMap calls requestLocation only while this is false.
     */
    private var locationRequested: Boolean = false

    /**
     * Lives directly in mapObjects. The entries in markers belong to clusterCollection instead,
     * and clearMarkers removes each from its own owner.
     */
    private var singleMarker: PlacemarkMapObject? = null
    private var clusterCollection: ClusterizedPlacemarkCollection? = null
    private val markers: MutableList<PlacemarkMapObject> = mutableListOf()

    private fun setUpToolbar() {
        toolbar.setContent {
            AppTheme {
                AppToolbar(
                    title = stringResource(ResourcesR.string.map),
                    icon = IconHolderB.ArrowLeft,
                    onButtonClick = { onBackPressedDispatcher.onBackPressed() },
                )
            }
        }
    }

    /**
     * Runs on every onStart, so markers are rebuilt whenever the activity becomes visible again.
     */
    private fun initMap() {
        mapView.also {
            configureMap(it)
        }

        if (!locationRequested) requestLocation()
    }

    private fun moveCamera(
        latitude: Double,
        longitude: Double,
        zoom: Float,
        duration: Float = 0.0f,
    ) {
        // Azimuth and tilt are reset to 0. With the default duration of 0 the camera jumps instead
        // of animating.
        mapView.mapWindow.map.move(
            CameraPosition(Point(latitude, longitude), zoom, 0.0f, 0.0f),
            Animation(Animation.Type.LINEAR, duration),
            null
        )
    }

    private fun configureMap(mapView: MapView) {
        mapView.mapWindow.map.isRotateGesturesEnabled = false
        // Rechecked on every configureMap call, so returning after a theme change picks up the
        // current mode.
        mapView.map.isNightModeEnabled = Android.isDarkThemeEnabled(this)
        refreshMarkers()
    }

    private fun showPoint(coordinates: List<Double>, addMarker: Boolean, zoom: Float) {
        // An entry with fewer than two numbers is ignored, and values past the second are unused.
        // For example, the text "53.9" parses to [53.9] and shows nothing.
        if (coordinates.size <= 1) return

        // The first value is latitude and the second is longitude.
        val point = Point(coordinates[0], coordinates[1])
        if (addMarker) {
            mapView.mapWindow.map.mapObjects.addPlacemark().also {
                it.geometry = Point(point.latitude, point.longitude)
                it.setIcon(
                    ImageProviders.createSvgProvider(
                        applicationContext,
                        R.drawable.map_ic_map_section_pin
                    )
                )
                singleMarker = it
            }
        }

        // A 1-second linear animation toward the point at the requested zoom.
        moveCamera(point.latitude, point.longitude, zoom, 1.0f)
    }

    private fun showCoordinates(
        coordinates: List<List<Double>>,
        addMarker: Boolean,
        zoom: Float,
    ) {
        // An empty list clears nothing and leaves the camera where it was.
        when (coordinates.size) {
            0 -> {}
            1 -> {
                // Clearing first stops repeated refreshes, for example after a location result,
                // from stacking duplicate pins.
                clearMarkers()
                showPoint(coordinates.first(), addMarker, zoom)
            }
            else -> {
                clearMarkers()
                showClusters(coordinates, addMarker, zoom)
            }
        }
    }

    private fun showClusters(
        coordinates: List<List<Double>>,
        addMarker: Boolean,
        zoom: Float
    ) {
        var minLatitude = Double.MAX_VALUE
        var maxLatitude = Double.MIN_VALUE
        var minLongitude = Double.MAX_VALUE
        var maxLongitude = Double.MIN_VALUE

        // Created once and reused across refreshes. Passing this makes the activity receive
        // onClusterAdded for each cluster formed.
        if (clusterCollection == null) {
            clusterCollection =
                mapView.map.mapObjects.addClusterizedPlacemarkCollection(this)
        }

        // Only items with at least two values update the bounds or get a placemark.
        coordinates.forEach { item ->
            if (item.size <= 1) return@forEach

            val point = Point(item[0], item[1])
            minLatitude = minOf(minLatitude, item[0])
            minLongitude = minOf(minLongitude, item[1])
            maxLatitude = maxOf(maxLatitude, item[0])
            maxLongitude = maxOf(maxLongitude, item[1])

            if (addMarker) {
                clusterCollection?.addPlacemark()?.also {
                    it.geometry = Point(point.latitude, point.longitude)
                    it.setIcon(
                        ImageProvider.fromResource(
                            applicationContext,
                            R.drawable.map_ic_map_marker,
                            true,
                        )
                    )
                    markers.add(it)
                }
            }
        }

        // Whatever the points are, the camera moves without animation to DefaultLocation.center at
        // zoom 5.
        val point = DefaultLocation.center
        moveCamera(point.latitude, point.longitude, 5f)

        // Cluster radius 60, minimal zoom 15
        clusterCollection?.clusterPlacemarks(60.0, 15)
    }

    /**
     * Gives each cluster an icon that shows its placemark count in the blue marker style, and
     * registers a tap listener so the cluster can be zoomed into.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.setIcon(
            ClusterCountImageProvider(
                cluster.size,
                false,
                false,
                this,
                style = MarkerStyle.BlueStyle
            )
        )
        cluster.addClusterTapListener(this)
    }

    /**
     * Zooms in one level around the cluster's position, keeping the current azimuth and tilt.
     * Returning false leaves the tap unconsumed.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        // Increase zoom on cluster tap
        mapView.mapWindow.map.move(
            CameraPosition(
                cluster.appearance.geometry,
                mapView.map.cameraPosition.zoom + 1,
                mapView.map.cameraPosition.azimuth,
                mapView.map.cameraPosition.tilt
            ),
            Animation(Animation.Type.SMOOTH, 0.2f),
            null
        )
        return false
    }

    /**
     * Lets the layout draw behind a transparent status bar. MapKitFactory.initialize runs before
     * super.onCreate and setContentView because inflating the MapView needs MapKit set up first.
     * The camera is placed at a fixed point at zoom 14 before any markers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        MapKitFactory.initialize(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_display)
        setupScreenContainer(this, R.id.mapContainer)
        setUpToolbar()
        moveCamera(53.9022, 27.5618, 14f)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After the back dispatch, the item is still passed to super.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 132 must match the code used in requestLocation. Only the first result is checked
        // because a single permission is requested. When it is granted, the location lookup is
        // retried.
        if (requestCode == 132 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            requestLocation()
        }
    }

    override fun onStart() {
        super.onStart()
        // The MapView and MapKit are started before initMap draws markers. onStop stops them in
        // the same order.
        mapView.onStart()
        MapKitFactory.getInstance().onStart()
        initMap()
    }

    override fun onStop() {
        super.onStop()
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    private fun clearMarkers() {
        markers.forEach {
            clusterCollection?.remove(it)
        }
        markers.clear()
        // A single pin was added straight to mapObjects, so it is removed from there rather than
        // from the cluster collection.
        singleMarker?.let {
            mapView.map.mapObjects.remove(it)
        }
    }

    private fun requestLocation() {
        // Without Google services this returns quietly, and the markers drawn by configureMap stay
        // as they are.
        if (!Android.isGmsAvailable(this)) return

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation may succeed with a null value, which is stored as is. After a success,
            // refreshMarkers runs twice: once in the success listener and once in the complete
            // listener.
            LocationServices.getFusedLocationProviderClient(this).run {
                lastLocation
                    .addOnSuccessListener {
                        location = it
                        refreshMarkers()
                    }
                    .addOnCompleteListener { refreshMarkers() }
                    .addOnFailureListener { refreshMarkers() }
            }
        } else {
            // On the first call this asks for the permission. The answer arrives in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
                132
            )
        }
    }

    private fun refreshMarkers() {
        // Always adds markers. Zoom 15 matters only on the single-point path, because showClusters
        // uses its own zoom.
        showCoordinates(coordinates, true, 15f)
    }

    /**
     * Expects "lat,lon;lat,lon". For example, "53.9,27.5;54.1,28.0" gives
     * [[53.9,27.5],[54.1,28.0]]. Unparsable numbers are dropped, so "x,27.5" becomes [27.5] and is
     * later skipped.
     */
    private fun parseCoordinates(): List<List<Double>> {
        return intent.getStringExtra(KEY_COORDINATES)?.split(";")?.map {
            it.split(",").mapNotNull { coordinate ->
                coordinate.toDoubleOrNull()
            }
        } ?: throw IllegalStateException("Coordinates must be passed into intent")
    }

    companion object {
        private const val KEY_COORDINATES = "KEY_COORDINATES"

        /**
         * The coordinates string must follow the format read by parseCoordinates. Without it, the
         * activity throws once it starts.
         */
        fun createIntent(context: Context, coordinates: String): Intent =
            Intent(context, DisplayMapActivity::class.java).apply {
                putExtra(KEY_COORDINATES, coordinates)
            }
    }
}
