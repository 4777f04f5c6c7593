/*
 * Shows adverts on a Yandex MapKit map as clustered placemarks, picks each marker's look from
 * zoom, selection, VIP and viewed state, and reports taps and camera moves. setupMap has to run
 * before the other calls: it places the camera, registers this controller for camera and input
 * events, and creates the collections that updatePolygon and showMyLocation draw into. setGeoData
 * splits adverts by insideRegion between two PlacemarkLayer instances, and each layer rebuilds a
 * hidden collection and then swaps it in. Camera changes trigger a redraw when zoom crosses 15,
 * and every change emits the visible geo box through cameraEvents. Tapped clusters or placemarks
 * are recoloured and handed to listener, and a pending action waits until the lifecycle is resumed
 * and updates are not paused.
 */
package by.zalrezo.map.ui

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.resources.R as ResourcesR
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.ClusterListener
import com.yandex.mapkit.map.ClusterTapListener
import com.yandex.mapkit.map.ClusterizedPlacemarkCollection
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.mapview.MapView
import com.yandex.runtime.image.ImageProvider
import filter.state.FilterGeoBox
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.geo2.toLatLon
import app.geo2.toPoint
import app.bramevex.MapGeoAdvert
import app.map.GeometryUtils
import app.map.ImageProviders
import map.marker.CircleMarkerImageProvider
import map.marker.ClusterCountImageProvider
import map.marker.MarkerPalette
import map.marker.MarkerStyle
import map.marker.PriceMarkerImageProvider
import mapmodel.PolygonData
import app.region2.DefaultLocation

/**
 * Показывает объекты на карте, обрабатывает тапы и информирует слушателя о выборе
 */
internal class YandexMapController(
    private val mapView: MapView,
    private val listener: MapGeoListener,
    private val lifecycle: Lifecycle
) : ClusterListener, ClusterTapListener, CameraListener, InputListener, MapObjectTapListener {

    /**
     * Last zoom seen. onCameraPositionChanged compares the new zoom against it to detect a
     * crossing of the high-zoom threshold.
     */
    private var zoom: Float = 0f
    /**
     * Holds only the outline polygon. It stays null until setupMap runs, so an earlier
     * updatePolygon adds nothing.
     */
    private var clusterCollection: MapObjectCollection? = null
    private var strokePolygon: PolygonMapObject? = null
    /**
     * Separate collection for the user-location icon, so replacing that icon never touches the
     * advert or polygon objects. It is null until setupMap runs.
     */
    private var userLocationCollection: MapObjectCollection? = null
    private var userLocationPlacemark: PlacemarkMapObject? = null

    /**
     * Set by suspendUpdates. While it is true, a pending action is kept and not posted.
     */
    private var paused: Boolean = false
    /**
     * Only one action is held at a time, so a newer setPendingAction replaces an older one that
     * has not run yet.
     */
    private var pendingAction: Runnable? = null
    /**
     * Camera position captured in stop() just before the view stops.
     */
    private var lastCameraPosition: CameraPosition? = null

    /**
     * At most one of these two fields is non-null. clearSelection repaints the old one as viewed
     * before a new one is recorded.
     */
    private var selectedCluster: Cluster? = null
    private var selectedPlacemark: PlacemarkMapObject? = null

    /**
     * Main-thread handler that PlacemarkLayer uses to delay its collection visibility swap.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * primaryLayer receives adverts with insideRegion true and secondaryLayer the rest. Each layer
     * owns its own clusterized collections.
     */
    private val primaryLayer = PlacemarkLayer()
    private val secondaryLayer = PlacemarkLayer()

    /**
     * The last full list passed to setGeoData, including non-advert items. It is reused for the
     * redraw when zoom crosses the threshold, and a size above 1000 switches clusters to plain
     * circles.
     */
    private var geoData: List<GeoItem> = emptyList()

    /**
     * With no replay, an emission is dropped when nobody collects. The extra capacity of 10 lets
     * slow collectors fall behind by 10 events before emit suspends.
     */
    private val cameraFlow = MutableSharedFlow<CameraPositionChanged>(extraBufferCapacity = 10)
    val cameraEvents: SharedFlow<CameraPositionChanged> = cameraFlow

    private val context: Context get() = mapView.context

    /**
     * Clears the pause and immediately posts any action that was queued while paused.
     */
    fun resumeUpdates() {
        paused = false
        runPendingAction()
    }

    fun suspendUpdates() {
        paused = true
    }

    /**
     * Removes the previous outline first, so at most one polygon exists. Data that is not a
     * Polygon just clears it. The fill is the stroke colour with its alpha scaled to 20%.
     */
    fun updatePolygon(data: PolygonData) {
        strokePolygon?.let { clusterCollection?.remove(it) }
        strokePolygon = null

        if (data is PolygonData.Polygon) {
            strokePolygon = clusterCollection?.addPolygon(GeometryUtils.buildPolygon(data.points))?.apply {
                strokeWidth = Android.dpToPxInt(1).toFloat()
                strokeColor = ContextCompat.getColor(context, R.color.zalrezo_blue)
                fillColor = ContextCompat.getColor(context, R.color.zalrezo_blue).applyAlpha(0.2f)
            }
        }
    }

    /**
     * Starts at DefaultLocation at zoom 5 with rotation gestures off, and turns on night mode to
     * match the dark theme. It then creates the polygon and location collections.
     */
    fun setupMap() {
        mapView.mapWindow.map.run {
            move(
                CameraPosition(DefaultLocation.center.toPoint(), 5f /* zoom */, 0f /* azimuth */, 0f /* tilt */)
            )
            addCameraListener(this@YandexMapController)
            addInputListener(this@YandexMapController)
            isRotateGesturesEnabled = false
        }

        mapView.mapWindow.map.setNightModeEnabled(Android.isDarkThemeEnabled(context))
        clusterCollection = mapView.mapWindow.map.mapObjects.addCollection()
        userLocationCollection = mapView.mapWindow.map.mapObjects.addCollection()
        // Read after the initial move, so the first camera callback compares against the starting
        // zoom.
        zoom = mapView.map.cameraPosition.zoom
    }

    /**
     * notifies listener once both layers are updated, although each layer only becomes visible 200
     * ms later.
     */
    private fun distributeAdverts(geoAdverts: List<GeoItem.AdvertItem>) {
        val vipAdverts = geoAdverts.filter { it.advert.geoAdvert.insideRegion }
        val resOfAdverts = geoAdverts.filter { !it.advert.geoAdvert.insideRegion }

        primaryLayer.updateAdverts(vipAdverts)
        secondaryLayer.updateAdverts(resOfAdverts)
        listener.onAdvertsChanged()
    }

    /**
     * The action is stored first. It runs right away only when the lifecycle is at least RESUMED
     * and updates aren't paused; otherwise it waits for resumeUpdates or runPendingIfActive.
     */
    fun setPendingAction(action: Runnable) {
        pendingAction = action
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !paused) {
            runPendingAction()
        }
    }

    /**
     * Posting to mapView's queue runs the action on the UI thread after the caller returns.
     * Clearing the field makes the action run only once.
     */
    private fun runPendingAction() {
        pendingAction?.let {
            mapView.post(it)
            pendingAction = null
        }
    }

    /**
     * Unlike setPendingAction, this checks only the pause flag and not the lifecycle state.
     */
    fun runPendingIfActive() {
        if (!paused) {
            runPendingAction()
        }
    }

    /**
     * MapKit is started before the view and stopped after it in stop(), so the view always runs
     * inside an active MapKit session.
     */
    fun start() {
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
    }

    /**
     * The camera position is saved before the view stops.
     */
    fun stop() {
        lastCameraPosition = mapView.map.cameraPosition
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
    }

    fun moveCamera(position: CameraPosition, animation: Animation, cameraCallback: Map.CameraCallback? = null) {
        mapView.mapWindow.map.move(position, animation, cameraCallback)
    }

    val currentZoom: Float
        get() = mapView.mapWindow.map.cameraPosition.zoom

    private val rootMapObjects: MapObjectCollection
        get() = mapView.mapWindow.map.mapObjects

    /**
     * The comparison is strict, so zoom 15.0 counts as low. Above 15, markers show prices and the
     * cluster radius shrinks from 60 to 25.
     */
    private fun Float.isHighZoom(): Boolean = this > 15

    /**
     * Scales the colour's existing alpha and keeps RGB. For example, an opaque colour (alpha 255)
     * with 0.2 gives round(51.0) = 51.
     */
    private fun Int.applyAlpha(alpha: Float): Int =
        Color.argb((Color.alpha(this) * alpha).roundToInt(), Color.red(this), Color.green(this), Color.blue(this))

    /**
     * Always removes the previous location icon. Only Data adds a new icon and animates the camera
     * there over 1 s at zoom 15, which isHighZoom still treats as low zoom.
     */
    fun showMyLocation(data: MapVM.SelectionState) {
        userLocationPlacemark?.let { userLocationCollection?.remove(it) }
        userLocationPlacemark = null
        if (data is MapVM.SelectionState.Data) {
            userLocationPlacemark = userLocationCollection?.addPlacemark()?.apply {
                geometry = data.point
                setIcon(ImageProviders.createSvgProvider(context, ResourcesR.drawable.map_ic_my_location))
            }
            val point = data.point
            moveCamera(
                CameraPosition(Point(point.latitude, point.longitude), 15f, 0f, 0f),
                Animation(Animation.Type.SMOOTH, 1f)
            )
        }
    }

    /**
     * Precedence is selected, then VIP, then regular. Within each group, viewed and insideRegion
     * pick the variant, and a null advert gives BlueStyle. For example, a single, viewed VIP
     * advert outside the region gives VipViewedOutsideRegionStyle.
     */
    private fun selectIconStyle(mapGeoAdvert: MapGeoAdvert? = null, clusterSize: Int = 1): MarkerStyle {
        if (mapGeoAdvert == null) {
            return MarkerStyle.BlueStyle
        }

        val isVipAdvert = mapGeoAdvert.isVipAdvert(clusterSize)
        val isGeoAdvert = mapGeoAdvert.geoAdvert.insideRegion
        val isViewed = mapGeoAdvert.isViewed
        val isSelected = mapGeoAdvert.isSelected

        return when {
            isSelected -> MarkerStyle.RedSelectedStyle

            isVipAdvert -> when {
                isViewed && isGeoAdvert -> MarkerStyle.VipViewedStyle
                isViewed && !isGeoAdvert -> MarkerStyle.VipViewedOutsideRegionStyle
                !isViewed && isGeoAdvert -> MarkerStyle.VipStyle
                else -> MarkerStyle.VipOutsideRegionStyle
            }

            else -> when {
                isViewed && isGeoAdvert -> MarkerStyle.BlueViewedStyle
                isViewed && !isGeoAdvert -> MarkerStyle.WhiteViewedStyle
                !isViewed && isGeoAdvert -> MarkerStyle.BlueStyle
                else -> MarkerStyle.WhiteStyle
            }
        }
    }

    /**
     * A VIP advert that is a favourite, or that sits in a cluster of more than one, is styled as a
     * regular advert.
     */
    private fun MapGeoAdvert.isVipAdvert(clusterSize: Int) = isVip && !isFavorite && clusterSize == 1

    /**
     * Above zoom 15 with a known advert, this draws a price marker coloured by a palette.
     * Otherwise it draws a count marker with count 1. The selected and viewed flags override the
     * advert's own state, and selected wins. A null advert, as used for the first icon in
     * updateAdverts, gives a blue count marker.
     */
    private fun createPlacemarkImage(
        mapGeoAdvert: MapGeoAdvert?,
        selected: Boolean = false,
        viewed: Boolean = false
    ): ImageProvider {
        return if (currentZoom.isHighZoom() && mapGeoAdvert != null) {
            val markerStyle = when {
                selected -> MarkerPalette.RedSelectedPalette
                viewed -> MarkerPalette.BlueViewedPalette
                else -> selectPalette(mapGeoAdvert, clusterSize = 1)
            }
            PriceMarkerImageProvider(
                count = 0,
                isFavorite = mapGeoAdvert.isFavorite,
                isVip = mapGeoAdvert.isVip,
                price = mapGeoAdvert.formattedPrice,
                style = markerStyle
            )
        } else {
            val markerStyle = when {
                selected -> MarkerStyle.RedSelectedStyle
                viewed -> MarkerStyle.BlueViewedStyle
                else -> selectIconStyle(mapGeoAdvert, clusterSize = 1)
            }
            ClusterCountImageProvider(
                count = 1,
                isFavourite = mapGeoAdvert?.isFavorite ?: false,
                isVip = mapGeoAdvert?.isVip ?: false,
                context = context,
                style = markerStyle
            )
        }
    }

    /**
     * mapGeoAdvert only drives colour and badges. With more than 1000 geo items every cluster is a
     * plain circle at any zoom. Above zoom 15 it is a price marker with the cluster size;
     * otherwise it is a count marker.
     */
    private fun createClusterImage(
        cluster: Cluster,
        mapGeoAdvert: MapGeoAdvert?,
        selected: Boolean = false,
        viewed: Boolean = false
    ): ImageProvider {
        return when {
            geoData.size > 1000 -> CircleMarkerImageProvider(
                context = context,
                style = selectIconStyle(mapGeoAdvert, cluster.size)
            )
            currentZoom.isHighZoom() -> {
                // Picks the cheapest advert, by price units, among the cluster's adverts that have
                // a price, to label the marker with the prefix string.
                val priceAdvert = cluster.placemarks.mapNotNull { it.userData as? MapGeoAdvert }
                    .filter { it.geoAdvert.price != null }
                    .minByOrNull { it.geoAdvert.price!!.units }
                val markerStyle = when {
                    selected -> MarkerPalette.RedSelectedPalette
                    viewed -> MarkerPalette.BlueViewedPalette
                    else -> selectPalette(mapGeoAdvert, cluster.size)
                }
                PriceMarkerImageProvider(
                    isFavorite = false,
                    isVip = false,
                    price = "${context.getString(ResourcesR.string.remap_from_prefix)} ${priceAdvert?.formattedPrice}",
                    style = markerStyle,
                    count = cluster.size
                )
            }
            else -> {
                ClusterCountImageProvider(
                    count = cluster.size,
                    isVip = mapGeoAdvert?.isVip ?: false,
                    isFavourite = mapGeoAdvert?.isFavorite ?: false,
                    context = context,
                    style = selectIconStyle(mapGeoAdvert, cluster.size)
                )
            }
        }
    }

    /**
     * Same decision table as selectIconStyle, but it returns the palette used by price markers.
     * The two must be kept in step.
     */
    private fun selectPalette(mapGeoAdvert: MapGeoAdvert? = null, clusterSize: Int = 1): MarkerPalette {
        return if (mapGeoAdvert == null) {
            MarkerPalette.BluePalette
        } else {
            val isGeoAdvert = mapGeoAdvert.geoAdvert.insideRegion
            val isViewed = mapGeoAdvert.isViewed
            val isVipAdvert = mapGeoAdvert.isVipAdvert(clusterSize)
            val isSelected = mapGeoAdvert.isSelected

            when {
                isSelected -> MarkerPalette.RedSelectedPalette

                isVipAdvert -> when {
                    isViewed && isGeoAdvert -> MarkerPalette.VipViewedPalette
                    isViewed && !isGeoAdvert -> MarkerPalette.VipViewedOutsideRegionPalette
                    !isViewed && isGeoAdvert -> MarkerPalette.VipPalette
                    else -> MarkerPalette.VipOutsideRegionPalette
                }

                else -> when {
                    isViewed && isGeoAdvert -> MarkerPalette.BlueViewedPalette
                    isViewed && !isGeoAdvert -> MarkerPalette.WhiteViewedPalette
                    !isViewed && isGeoAdvert -> MarkerPalette.BluePalette
                    else -> MarkerPalette.WhitePalette
                }
            }
        }
    }

    /**
     * Clears only primaryLayer. Placemarks in secondaryLayer stay on the map.
     */
    fun clearAdverts() {
        primaryLayer.clearAll()
    }

    /**
     * Only AdvertItem entries are drawn, but the whole list is kept for the size check in
     * createClusterImage.
     */
    fun setGeoData(geoData: List<GeoItem>) {
        this.geoData = geoData
        val resOfAdverts =
            geoData.filterIsInstance<GeoItem.AdvertItem>()
        distributeAdverts(resOfAdverts)
    }

    /**
     * The box is built from bottomRight and then topLeft of a region computed 0.05 zoom levels
     * wider than the current camera.
     */
    fun getVisibleGeoBox(): FilterGeoBox {
        val cameraPosition = mapView.mapWindow.map.cameraPosition
        // slightly zoomed out so the box is a bit larger than the visible screen
        val visibleRegion = mapView.mapWindow.map.visibleRegion(
            CameraPosition(
                cameraPosition.target,
                cameraPosition.zoom - 0.05f,
                cameraPosition.azimuth,
                cameraPosition.tilt
            )
        )
        return FilterGeoBox(
            visibleRegion.bottomRight.toLatLon(),
            visibleRegion.topLeft.toLatLon(),
        )
    }

    /**
     * This can be called for intermediate steps of a move. The layers are rebuilt only when the
     * high-zoom state flips: 14.8 to 15.3 gives false xor true, so it rebuilds with price markers,
     * while 15.3 to 15.9 does not rebuild. Every call emits an event.
     */
    override fun onCameraPositionChanged(
        map: Map,
        position: CameraPosition,
        updateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        val currZoom = mapView.map.cameraPosition.zoom
        val diffZoom = zoom.isHighZoom() xor currZoom.isHighZoom()
        zoom = currZoom

        if (diffZoom) setGeoData(geoData = geoData)

        lifecycle.coroutineScope.launch {
            cameraFlow.emit(CameraPositionChanged(updateSource, getVisibleGeoBox()))
        }
    }

    data class CameraPositionChanged(
        val updateSource: CameraUpdateReason,
        val filterGeoBox: FilterGeoBox
    )

    /**
     * Taps on empty map space are ignored, so the current selection stays highlighted.
     */
    override fun onMapTap(map: Map, point: Point) {
    }

    /**
     * Called by MapKit when a cluster forms. The cluster is coloured by its first advert, and this
     * controller is registered to receive taps on it.
     */
    override fun onClusterAdded(cluster: Cluster) {
        cluster.appearance.useAnimation().pause()
        context
        val topAdvertForCluster = cluster.placemarks.mapNotNull { it.userData as? MapGeoAdvert }
        cluster.appearance.useAnimation().stop()
        cluster.appearance.setIcon(
            createClusterImage(cluster, topAdvertForCluster.getOrNull(0)),
        )

        cluster.addClusterTapListener(this)
    }

    /**
     * A one-placemark cluster is painted as selected, and a larger one as viewed. Returning true
     * consumes the tap. The listener gets a PriceCluster above zoom 15 and a CircleCluster
     * otherwise.
     */
    override fun onClusterTap(cluster: Cluster): Boolean {
        val topAdvertsForCluster = cluster.placemarks.mapNotNull { it.userData as? MapGeoAdvert }
        if (cluster.placemarks.size == 1) {
            cluster.appearance.setIcon(
                createClusterImage(cluster, topAdvertsForCluster.getOrNull(0), true),
                IconStyle()
            )
        } else {
            cluster.appearance.setIcon(
                createClusterImage(cluster, topAdvertsForCluster.getOrNull(0), viewed = true),
                IconStyle()
            )
        }
        // Runs after the new icon is set and before the tapped cluster is recorded, so the
        // previously selected object is repainted as viewed.
        clearSelection()
        selectedCluster = cluster
        if (currentZoom.isHighZoom()) {
            listener.onMapObjectSelected(
                MapGeoObject.PriceCluster(
                    adverts = topAdvertsForCluster,
                    pointClick = cluster.appearance.geometry
                )
            )
        } else {
            listener.onMapObjectSelected(
                MapGeoObject.CircleCluster(
                    adverts = topAdvertsForCluster,
                    pointClick = cluster.appearance.geometry
                )
            )
        }
        return true
    }

    override fun onMapLongTap(map: Map, point: Point) {
    }

    /**
     * Only placemarks that carry a MapGeoAdvert are handled. They are reported as a one-advert
     * PriceCluster at the tap point and painted red. Returning false for anything else leaves the
     * tap unhandled.
     */
    override fun onMapObjectTap(mapObject: MapObject, point: Point): Boolean {
        if (mapObject is PlacemarkMapObject) {
            val mapGeoAdvert = mapObject.userData as? MapGeoAdvert
            if (mapGeoAdvert != null) {
                listener.onMapObjectSelected(
                    MapGeoObject.PriceCluster(
                        adverts = listOf(mapGeoAdvert),
                        pointClick = point
                    )
                )
                mapObject.setIcon(
                    createPlacemarkImage(
                        mapGeoAdvert = mapGeoAdvert,
                        selected = true
                    )
                )
                clearSelection()
                selectedPlacemark = mapObject
                return true
            }
        }
        return false
    }

    /**
     * Objects can become invalid once reclustering or clearing removes them, so only valid ones
     * are repainted as viewed. A cluster takes its colour from the advert of its first placemark.
     */
    private fun clearSelection() {
        selectedCluster?.let {
            if (it.isValid) {
                it.appearance.setIcon(createClusterImage(
                    it,
                    it.placemarks.firstOrNull()?.userData as? MapGeoAdvert,
                    selected = false,
                    viewed = true
                ))
            }
        }
        selectedPlacemark?.let {
            if (it.isValid) {
                it.setIcon(
                    createPlacemarkImage(
                        mapGeoAdvert = it.userData as? MapGeoAdvert,
                        selected = false,
                        viewed = true
                    )
                )
            }
        }

        selectedCluster = null
        selectedPlacemark = null
    }

    /**
     * Double-buffers between primaryCollection and secondaryCollection. While one is rebuilt
     * hidden, the other stays visible until the swap.
     */
    private inner class PlacemarkLayer {
        private val iconStyle = IconStyle()

        private var primaryCollection: ClusterizedPlacemarkCollection? = null
        private var secondaryCollection: ClusterizedPlacemarkCollection? = null
        private var activeCollection: ClusterizedPlacemarkCollection? = null
        private var spareCollection: ClusterizedPlacemarkCollection? = null

        /**
         * Each collection uses this controller as both its cluster listener and its tap listener.
         * primaryCollection starts as the active one.
         */
        private fun createCollections() {
            primaryCollection = rootMapObjects.addClusterizedPlacemarkCollection(this@YandexMapController).apply {
                addTapListener(this@YandexMapController)
            }

            secondaryCollection = rootMapObjects.addClusterizedPlacemarkCollection(this@YandexMapController).apply {
                addTapListener(this@YandexMapController)
            }

            spareCollection = rootMapObjects.addClusterizedPlacemarkCollection(this@YandexMapController).apply {
                addTapListener(this@YandexMapController)
            }

            activeCollection = primaryCollection
            primaryCollection?.isVisible = false
            secondaryCollection?.isVisible = false
            activeCollection?.isVisible = true
        }

        /**
         * Collections are created lazily on the first updateAdverts call.
         */
        private fun hasCollections() = primaryCollection != null

        fun clearAll() {
            spareCollection?.clear()
            primaryCollection?.clear()
            secondaryCollection?.clear()
        }

        /**
         * Flips the active collection, then clears, hides, fills and clusters the new one while
         * the old one stays on screen. 200 ms later the old collection is hidden and the new one
         * shown.
         */
        fun updateAdverts(geoAdverts: List<GeoItem.AdvertItem>) {
            if (!hasCollections()) {
                createCollections()
            }

            val collectionToHide: ClusterizedPlacemarkCollection?

            if (activeCollection == primaryCollection) {
                collectionToHide = primaryCollection
                activeCollection = secondaryCollection
            } else {
                collectionToHide = secondaryCollection
                activeCollection = primaryCollection
            }
            activeCollection?.clear()
            activeCollection?.isVisible = false

            // All placemarks first get the neutral icon for a null advert.
            val placemarks = activeCollection?.addPlacemarks(
                geoAdverts.map { it.point },
                createPlacemarkImage(null),
                iconStyle,
            )

            // Pairs placemarks with adverts by index. Each placemark then gets its advert as
            // userData, which the tap and cluster code read back, and its real icon.
            placemarks?.zip(geoAdverts)?.forEach {
                it.first.userData = it.second.advert
                it.first.setIcon(createPlacemarkImage(it.second.advert))
            }

            // The cluster radius is 25 above zoom 15 and 60 otherwise, so price markers can sit
            // closer together before they merge.
            val minimumMarkerDistance = if (currentZoom.isHighZoom()) 25.0 else 60.0
            activeCollection?.clusterPlacemarks(minimumMarkerDistance, 21)

            handler.postDelayed({
                collectionToHide?.isVisible = false
                activeCollection?.isVisible = true
            }, 200)
        }
    }

    /**
     * AdvertItem equality and hash depend only on the wrapped advert.
     */
    sealed class GeoItem {
        class AdvertItem(val advert: MapGeoAdvert) : GeoItem() {
            /**
             * Recomputed on each access from the advert's latitude and longitude.
             */
            val point get() = Point(advert.geoAdvert.latitude, advert.geoAdvert.longitude)
            override fun toString(): String {
                return "Advert(mapGeoAdvert=${advert})"
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AdvertItem) return false

                if (advert != other.advert) return false

                return true
            }

            override fun hashCode(): Int {
                return advert.hashCode()
            }
        }
    }

    /**
     * Receives tap selections and a notice after each setGeoData redistribution.
     */
    interface MapGeoListener {
        fun onMapObjectSelected(mapGeoObject: MapGeoObject)
        fun onAdvertsChanged()
    }

    /**
     * point is always the tap or cluster position passed in as pointClick.
     */
    sealed class MapGeoObject(val point: Point) {
        data class PriceCluster(val adverts: List<MapGeoAdvert>, val pointClick: Point) : MapGeoObject(pointClick)
        data class CircleCluster(val adverts: List<MapGeoAdvert>, val pointClick: Point) : MapGeoObject(pointClick)
    }
}
