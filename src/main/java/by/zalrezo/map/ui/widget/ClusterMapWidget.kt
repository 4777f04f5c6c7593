/*
 * Shows a list of coordinate pairs as clustered placemarks on a MapView that only displays and
 * does not react to gestures. setupMap puts the camera at the default location, and zoomToBounds
 * later fits the camera to a filter box. setGeoData keeps the points and hands them to a lazily
 * built ClusterLayer, whose collection reports each new cluster back to this widget, so
 * onClusterAdded picks the cluster icons. start and stop forward lifecycle to MapKit and the view
 * once per cycle, and start puts back the points that stop removed.
 */
package by.zalrezo.map.ui.widget

import android.content.Context
import by.zalrezo.core.android.utils.Android
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import app.geo2.toPoint
import app.region2.DefaultLocation
import map.marker.CircleMarkerImageProvider
import map.marker.ClusterCountImageProvider
import map.marker.MarkerStyle

internal class ClusterMapWidget(private val mapView: MapView) : ClusterListener {
    private val context: Context
        get() = mapView.context

    fun setupMap() {
        mapView.mapWindow.map.move(defaultCamera())
        mapView.setNoninteractive(true)
        mapView.mapWindow.map.setNightModeEnabled(Android.isDarkThemeEnabled(context))
    }

    fun zoomToBounds(
        topFilterCoordinates: Pair<Double, Double>?,
        bottomFilterCoordinates: Pair<Double, Double>?,
    ) {
        // Fits the camera to the box spanned by the two filter corners, with bottom as the first
        // BoundingBox corner and top as the second; if either corner is null the default camera is
        // used.
        val cameraPosition = if (
            (topFilterCoordinates != null) &&
            (bottomFilterCoordinates != null)
        ) {
            val geometry = Geometry.fromBoundingBox(
                BoundingBox(
                    bottomFilterCoordinates.toPoint(),
                    topFilterCoordinates.toPoint(),
                )
            )
            val cameraPosition = mapView.mapWindow.map.cameraPosition(geometry)
            // For example a fitted zoom of 3.2 becomes 5 with the same target, azimuth and tilt,
            // so a very wide box never zooms out past the default level.
            if (cameraPosition.zoom < 5) {
                // Keep at least zoom level 5
                CameraPosition(
                    cameraPosition.target,
                    5f,
                    cameraPosition.azimuth,
                    cameraPosition.tilt,
                )
            } else {
                cameraPosition
            }
        } else {
            defaultCamera()
        }
        mapView.mapWindow.map.move(
            cameraPosition,
            Animation(Animation.Type.LINEAR, 0f),
            null,
        )
    }

    fun clusterIcon(cluster: Cluster): ImageProvider {
        return when {
            // The threshold checks the total number of stored points, not this cluster's size:
            // with 1001 points every cluster gets the plain circle, and with 1000 it gets its
            // count.
            geoPoints.size > 1000 -> {
                // With this many points a plain marker is used instead of a count
                CircleMarkerImageProvider(context, MarkerStyle.BlueStyle)
            }
            else -> {
                clusterImage(cluster.size)
            }
        }
    }

    fun defaultCamera(): CameraPosition {
        return CameraPosition(
            DefaultLocation.center.toPoint(),
            5f,
            0f,
            0f,
        )
    }

    /**
     * Built on first use by setGeoData or start, from the map's object collection, with this
     * widget as listener and clusterImage as the icon factory.
     */
    val layer by lazy {
        createLayer()
    }

    private fun createLayer(): ClusterLayer {
        return ClusterLayer(
            mapObjects = mapView.mapWindow.map.mapObjects,
            listener = this,
            imageProviderFactory = {
                clusterImage(it)
            }
        )
    }

    private var started = false

    internal class ClusterLayer(
        private val mapObjects: MapObjectCollection,
        private val listener: ClusterListener,
        private val imageProviderFactory: (size: Int) -> ImageProvider,
    ) {
        private val iconStyle: IconStyle = IconStyle()

        /**
         * Null until the first update; clear empties the collection but keeps it, so later updates
         * reuse the same one.
         */
        private var placemarks: ClusterizedPlacemarkCollection? = null

        fun updatePlacemarks(
            geoAdverts: List<Pair<Double, Double>>,
        ) {
            placemarks?.clear()
            if (placemarks == null) {
                placemarks = mapObjects.addClusterizedPlacemarkCollection(listener)
            }

            val points = geoAdverts.map { it.toPoint() }

            // Each placemark starts with the icon for a count of one; cluster icons are set
            // separately through the listener.
            val labels = placemarks?.addPlacemarks(
                points,
                imageProviderFactory(1),
                iconStyle
            )

            // Stores each source pair as its placemark's userData; zip matches them by position
            // and stops at the shorter list.
            labels?.let { l ->
                l.zip(geoAdverts)
                    .forEach { (placemark, pair) ->
                        placemark.userData = pair
                    }
            }
            // 60.0 is the cluster radius and 21 the minimum zoom passed to MapKit clustering, run
            // once all placemarks are added.
            placemarks?.clusterPlacemarks(60.0, 21)
        }

        fun clear() {
            placemarks?.clear()
        }
    }

    fun clusterImage(size: Int): ImageProvider {
        return ClusterCountImageProvider(
            size, // тут то самое количество
            false,
            false,
            context,
            MarkerStyle.BlueStyle,
        )
    }

    private var geoPoints: List<Pair<Double, Double>> = emptyList()
    /**
     * Keeps the points so that start can add them again and clusterIcon can count them, then
     * replaces the placemarks shown.
     */
    fun setGeoData(geoData: List<Pair<Double, Double>>) {
        geoPoints = geoData
        layer.updatePlacemarks(geoData)
    }

    override fun onClusterAdded(cluster: Cluster) {
        // We setup cluster appearance in this method
        cluster.appearance.useAnimation().stop()
        cluster.appearance.setIcon(clusterIcon(cluster))
    }

    fun start() {
        if (!started) {
            MapKitFactory.getInstance().onStart()
            mapView.onStart()
            // stop cleared the layer, so the kept points are added again; with none stored, the
            // layer is not touched or created.
            if (geoPoints.isNotEmpty()) {
                layer.updatePlacemarks(geoPoints)
            }
            started = true
        }
    }

    fun stop() {
        if (started) {
            // Stops in the reverse order of start and clears the placemarks, so a later start
            // rebuilds them from geoPoints.
            mapView.onStop()
            MapKitFactory.getInstance().onStop()
            layer.clear()
            started = false
        }
    }

    companion object
}
