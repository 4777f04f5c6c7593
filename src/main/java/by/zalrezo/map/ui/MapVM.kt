/*
 * Loads adverts inside the map's visible geo box, turns them into map points with viewed, selected
 * and favorite flags and price labels, and publishes the results through LiveData and StateFlow
 * holders. initialize() resets state, subscribes to filter-apply events and category changes,
 * picks an initial zoom box and region title, and loads favorite ids. The view then calls
 * updatePoints with the camera box. Filter changes go through processFilterUpdate, which either
 * emits a new zoom box from getNewLocationGeoBox or reloads points for the last stored box. A
 * drawn polygon narrows the results: onPolygonDrawn stores it, writes its bounding box into the
 * "GENERAL" filter and zooms with padding, and preparePoints then drops points outside it.
 */
package by.zalrezo.map.ui

import geo.advert.GeoAdvert
import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.analytics.rudder.events.entity.RudderMap
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.favorites.backend.FavoritesRepository
import by.zalrezo.filter.Filter
import by.zalrezo.filter.Filters
import by.zalrezo.local.storage.core.models.BookingFilterContent
import by.zalrezo.map.analytics.events.MapObjectClick
import by.zalrezo.map.data.BookingFilterStore
import by.zalrezo.map.data.MapDataSource
import by.zalrezo.mapapi.data.repository.AdsRepository
import by.zalrezo.mapapi.data.repository.LocationRepository
import by.zalrezo.mapapi.data.repository.MicroDistrictGeoBoxRepository
import by.zalrezo.mapapi.data.repository.StationGeoBoxRepository
import by.zalrezo.resources.R
import by.zalrezo.taxonomy.ParameterValue
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import app.geo2.toLatLon as toGeoPoint
import app.region2.DefaultLocation
import app.format.PriceFormatter
import filter.state.FilterGeoBox
import filter.state.clearPolygon
import geo.hasPolygon
import geo.polygonGeoBox
import filter.state.setGeoBox
import app.map.GeometryUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.device.LocaleSource
import location.BaseLocationProvider
import logging.ErrorLogger
import mapmodel.BoundingBoxSource
import mapmodel.LocationInfo
import mapmodel.PolygonData
import bravimex.DrawOnMapClick
import bravimex.MyLocationClick
import mapevents.ResetRegionClick
import app.bramevex.MapGeoAdvert
import analytics.mapping.formatPriceRange
import app.storage4.MutableValueHolder
import app.resources.StringProvider

/**
 * The LiveData and StateFlow accessors return the mutable holders themselves, so observers can
 * write to them as well as read.
 */
class MapVM(
    private val geoAdvertsRepository: AdsRepository,
    private val geoBoundsRepository: LocationRepository,
    private val getMetroStationRepository: StationGeoBoxRepository,
    private val getMicroDistrictsRepository: MicroDistrictGeoBoxRepository,
    private val dispatchers: DispatcherProvider,
    private val appLocale: LocaleSource,
    private val resourcesProvider: StringProvider,
    private val filters: Filters,
    private val tracker: AnalyticsTracker,
    private val historyGeoAdvertsHistoryRepository: MapDataSource,
    private val locationProvider: BaseLocationProvider,
    private val favoritesRepository: FavoritesRepository,
    private val updateTitleBaseFiltersUseCase: BookingFilterStore,
    private val bookingSerializedStorage: MutableValueHolder<BookingFilterContent>
) : BaseViewModel() {

    private val points = MutableLiveData<Points>()
    private val errors = MutableLiveData<Resource<Throwable>>()
    private val visible = MutableLiveData<Boolean>()
    /**
     * Holds the advert total and the reset-region flag; a successful load only writes it when
     * lastCounter was null.
     */
    private var counter: MutableLiveData<Counter> = MutableLiveData()
    private var zoomGeoBox: MutableLiveData<FilterGeoBox> = MutableLiveData()
    private val showAdverts = MutableLiveData<ShowAdvertsData>()
    private val drawMode = MutableStateFlow(DrawMode.NONE)
    private val loading = MutableStateFlow(true)
    private val polygon = MutableStateFlow<PolygonData>(PolygonData.Empty)
    private val myLocation = MutableStateFlow<SelectionState>(SelectionState.None)
    /**
     * Re-emits each favorites repository event, but only after favoriteIds has been refreshed.
     */
    private var favoriteEvents = MutableLiveData<FavoritesRepository.FavoriteEvent>()
    /**
     * Cancelled before every new load and on bubble clicks, so that only one load writes to points
     * at a time.
     */
    private var pointsJob: Job? = null
    private var favoritesJob: Job? = null
    /**
     * Snapshot read by isFavorite while points are built. It is filled on the io dispatcher at
     * setup and refreshed on each favorite event.
     */
    private var favoriteIds: Set<Long> = emptySet()
    /**
     * While this is null, the next successful load recomputes the counter. initialize,
     * processFilterUpdate and a flip of ignoreLocation reset it.
     */
    private var lastCounter: Counter? = null
    /**
     * The last box passed to updatePointsInternal. Filter and category changes reload with it, and
     * while it is null they reload nothing.
     */
    private var boundingBox: FilterGeoBox? = null
    private var ignoreLocation = false
    private var regionTitle = resourcesProvider.getString(R.string.remap_all_regions)
    /**
     * Marked volatile because preparePoints reads it on the io dispatcher while click handlers
     * replace it. It is always replaced whole, never mutated in place.
     */
    @Volatile
    private var selectedGeoAdverts: MutableList<MapGeoAdvert> = ArrayList()
    /**
     * Set by resetRegion before it emits the filter change, so the processFilterUpdate triggered
     * by that change skips moving the camera; it is cleared again there.
     */
    private var isRegionReset = AtomicBoolean(false)
    /**
     * Stays -1 until setZoom is called; it is only sent in analytics events.
     */
    private var currentZoom = -1

    /**
     * Marker state for the user's position; it remains None until showMyLocation receives a
     * non-null location.
     */
    sealed interface SelectionState {
        data object None : SelectionState
        data class Data(val point: Point) : SelectionState
    }

    data class ShowAdvertsData(
        val advertIds: List<Long>,
        val searchUid: String,
        val rudderMap: RudderMap
    )

    /**
     * Cancelling first keeps repeated setup calls from stacking collectors on the favorites event
     * flow.
     */
    private fun subscribeToFavoriteChanges() {
        favoritesJob?.cancel()
        favoritesJob = favoritesRepository.observeFavoriteEvents()
            .onEach {
                // The ids are refreshed before the event is posted, so observers that call
                // isFavorite see the new set.
                favoriteIds = favoritesRepository.getFavoriteIds()
                getFavoriteEvents().postValue(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each call starts one more collector. The empty catch ends collection silently if the
     * upstream flow fails.
     */
    fun subscribeToFilterEvents() {
        filters.filterApplyEvents()
            .onEach { event -> processFilterUpdate(event.oldFilter, event.newFilter) }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun onDrawClick() {
        tracker.track(
            DrawOnMapClick(currentZoom, filters.findFilter("GENERAL")?.formatPriceRange())
        )
    }

    fun clearSelectedAdverts() {
        selectedGeoAdverts = ArrayList()
    }

    /**
     * Calls updatePoints for every emission of the "GENERAL" filter flow, so the load reruns
     * whenever that flow emits, and every call adds another collector.
     */
    fun updateGeoBox(geoBox: FilterGeoBox) {
        filters.getFilter("GENERAL")
            .onEach { updatePoints(geoBox) }
            .launchIn(viewModelScope)
    }

    /**
     * This public entry point always turns ignoreLocation off and never asks for cached values.
     */
    fun updatePoints(boundingBox: FilterGeoBox) = updatePointsInternal(boundingBox, false, false)

    fun updatePointsInternal(
        boundingBox: FilterGeoBox,
        ignoreLocation: Boolean,
        useCachedValues: Boolean
    ) {
        // This detects a flip of ignoreLocation, not a change of box. On a flip, the counter is
        // cleared so the next load recounts, and the title is recomputed.
        val geoBoxChanged = this.ignoreLocation != ignoreLocation
        this.ignoreLocation = ignoreLocation
        if (geoBoxChanged) {
            lastCounter = null
            updateRegionTitle()
        }

        this.boundingBox = boundingBox
        pointsJob?.cancel()
        pointsJob = viewModelScope.launch {
            updatePointsInternalBody(useCachedValues, boundingBox, ignoreLocation)
        }
    }

    private suspend fun updatePointsInternalBody(
        useCachedValues: Boolean,
        boundingBox: FilterGeoBox,
        ignoreLocation: Boolean
    ) {
        // If the job is cancelled during getAdsInBox, the later assignment of false is skipped;
        // onBubbleClick therefore sets loading to false itself after cancelling.
        loading.value = true
        val result = geoAdvertsRepository.getAdsInBox(boundingBox, useCachedValues, ignoreLocation)
        loading.value = false
        // Any result other than Success leaves points and counter untouched and writes nothing to
        // errors.
        if (result is BoundingBoxSource.Success) {
            points.value = preparePoints(result.points)
            // The counter is only recalculated after it was reset
            if (isCounterEmpty()) {
                // For example, 40 returned points produce Counter(40, flag), where the flag comes
                // from the share of points outside the region.
                val newCounter = Counter(result.points.size, isShowResetRegion(result))
                lastCounter = newCounter
                counter.value = newCounter
            }
        }
    }

    /**
     * Branch order decides the box: booking mode uses the stored booking bbox first, then a single
     * selected area, then the region. When a branch yields null, including a failed location
     * lookup, DEFAULT_GEO_BOX is used.
     */
    fun zoomToInitialLocation() {
        viewModelScope.launch {
            val locationResult = geoBoundsRepository.getLocation()
            val bounds = (locationResult as? LocationInfo.Success)?.bounds

            val filter = filters.findFilter("GENERAL")
            val regionValues = filter?.parameterValues()
                ?.get(Filters.AreaHackConfig.areaHack) as? ParameterValue.List
            val regionField = filter?.parameterValues()?.get("region") as? ParameterValue.SingleValue
            // singleOrNull gives null when several areas are selected, so the area branch only
            // applies to exactly one area.
            val currentAreaId = regionValues?.values?.singleOrNull()?.value
            val currentRegionId = regionField?.single?.value
            val geoBox = when {
                filter != null && filter.isBookingEnabled -> {
                    bookingSerializedStorage.value?.bbox?.let {
                        // The stored bbox coordinates are passed to FilterGeoBox in y1, y2, x1, x2
                        // order.
                        FilterGeoBox(it.y1, it.y2, it.x1, it.x2)
                    }
                }
                !currentAreaId.isNullOrEmpty() && filter != null && !filter.isBookingEnabled -> {
                    bounds?.getAreaGeoBox(currentRegionId, currentAreaId)
                }
                !currentRegionId.isNullOrEmpty() && bounds != null -> {
                    bounds.getRegionGeoBox(currentRegionId)
                }
                else -> {
                    null
                }
            }

            getZoomGeoBox().value = geoBox ?: DEFAULT_GEO_BOX
        }
    }

    /**
     * Both NONE and DRAW clear the stored polygon and the filter's polygon, while DELETE keeps
     * them. Analytics are sent only for DRAW when a zoom is given.
     */
    fun setDrawMode(mode: DrawMode, zoom: Int? = null) {
        drawMode.update { mode }

        if (mode == DrawMode.DRAW && zoom != null) {
            tracker.track(DrawOnMapClick(zoom, filters.findFilter("GENERAL")?.formatPriceRange()))
        }

        if (mode == DrawMode.NONE || mode == DrawMode.DRAW) {
            resetPolygon()
            filters.findFilter("GENERAL")?.clearPolygon()
        }
    }

    fun getCounter(): MutableLiveData<Counter> = counter
    fun getDrawMode(): MutableStateFlow<DrawMode> = drawMode
    fun getFavoriteEvents(): MutableLiveData<FavoritesRepository.FavoriteEvent> = favoriteEvents
    fun getVisible(): MutableLiveData<Boolean> = visible
    fun getZoomGeoBox(): MutableLiveData<FilterGeoBox> = zoomGeoBox
    fun getMyLocation(): MutableStateFlow<SelectionState> = myLocation

    /**
     * Returns the box the camera should move to after a filter change. Null means stay put and
     * just reload points, and it returns null at once if the location lookup fails.
     */
    suspend fun getNewLocationGeoBox(oldFilter: Filter, newFilter: Filter): FilterGeoBox? {
        val bounds = (geoBoundsRepository.getLocation() as? LocationInfo.Success)?.bounds ?: return null
        val oldAreas = oldFilter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.List
        val oldRegion = oldFilter.parameterValues()["region"] as? ParameterValue.SingleValue
        val newAreas = newFilter.parameterValues()[Filters.AreaHackConfig.areaHack] as? ParameterValue.List
        val newRegion = newFilter.parameterValues()["region"] as? ParameterValue.SingleValue
        val oldAddress = oldFilter.searchAddress
        val newAddress = newFilter.searchAddress
        val oldMetro = oldFilter.parameterValues()["metro"] as? ParameterValue.List
        val newMetro = newFilter.parameterValues()["metro"] as? ParameterValue.List
        val oldDistricts = oldFilter.parameterValues()["re_district"] as? ParameterValue.List
        val newDistricts = newFilter.parameterValues()["re_district"] as? ParameterValue.List

        // Boxes are looked up for every currently selected station and district, even unchanged
        // ones, and ids without a box are dropped.
        val metroGeoBoxes = newMetro?.values
            ?.mapNotNull { getMetroStationRepository.getStationGeoBox(it?.value?.toInt()) }
            ?.toList()
            ?: emptyList()
        val districtGeoBoxes = newDistricts?.values
            ?.mapNotNull { getMicroDistrictsRepository.getMicroDistrictGeoBox(it?.value?.toInt()) }
            ?.toList()
            ?: emptyList()

        // For example: old [a] and new [a,b] count as unchanged; old [a,b] and new [a] count as
        // changed; and whenever newAreas is null the result is true, because the containsAll
        // comparison yields null.
        val areasChanged = !(oldAreas?.values.isNullOrEmpty() == newAreas?.values.isNullOrEmpty() &&
            newAreas?.values?.containsAll(oldAreas?.values ?: emptyList()) == true)
        val regionUnchanged = oldRegion?.single?.value == newRegion?.single?.value
        val addressUnchanged = oldAddress?.name == newAddress?.name
        // This compares whole ParameterValue objects, and clearing the metro selection (empty
        // values) never counts as a change.
        val metroChanged = newMetro?.values?.isNotEmpty() == true && newMetro != oldMetro
        val districtsChanged = newDistricts?.values?.isNotEmpty() == true && newDistricts != oldDistricts
        val polygonRemoved = oldFilter.polygonGeoBox() != null && newFilter.polygonGeoBox() == null

        val geoBoxes = ArrayList<FilterGeoBox>()
        // If any of address, metro or districts changed, all current boxes are merged. For
        // example, an address box plus two station boxes give one box covering all three.
        if (!addressUnchanged || metroChanged || districtsChanged) {
            newAddress?.boundingBox?.let { geoBoxes.add(it) }
            geoBoxes.addAll(metroGeoBoxes)
            geoBoxes.addAll(districtGeoBoxes)
        }

        val newRegionId = newRegion?.single?.value
        val newAreaId = newAreas?.values?.singleOrNull()?.value

        if (geoBoxes.isNotEmpty()) {
            return GeometryUtils.mergeBounds(geoBoxes)
        }
        if (!addressUnchanged) {
            newAddress?.boundingBox?.let { return it }
        }
        // Only a single new area gets its own box; with several areas newAreaId is null and
        // evaluation falls through.
        if (areasChanged && !newAreaId.isNullOrEmpty()) {
            return bounds.getAreaGeoBox(newRegionId, newAreaId)
        }
        // With the same region and areas unchanged or not required, the camera stays put unless a
        // polygon was removed. In that case it moves to the area box when both ids exist,
        // otherwise to the region box, otherwise to the default bounds.
        if (regionUnchanged && (!areasChanged || newAreas == null || !newAreas.isRequired)) {
            if (polygonRemoved) {
                if (newRegionId != null && newAreaId != null) {
                    return bounds.getAreaGeoBox(newRegionId, newAreaId)
                }
                return bounds.getRegionGeoBox(newRegionId) ?: DefaultLocation.bounds
            }
            return null
        }
        // Reached when the region changed, or required areas changed. An empty region id falls
        // back to the default bounds.
        if (!newRegionId.isNullOrEmpty()) {
            return bounds.getRegionGeoBox(newRegionId)
        }
        return DefaultLocation.bounds
    }

    fun getShowAdverts(): MutableLiveData<ShowAdvertsData> = showAdverts

    fun getPoints(): MutableLiveData<Points> = points
    fun getPolygon(): MutableStateFlow<PolygonData> = polygon
    fun getSearchUid(): String = filters.findFilter("GENERAL")?.queryLabel.orEmpty()

    fun getLoading(): MutableStateFlow<Boolean> = loading
    fun getErrors(): MutableLiveData<Resource<Throwable>> = errors
    fun isFavorite(adId: Long) = favoriteIds.contains(adId)

    fun isPolygonDrawn() = polygon.value is PolygonData.Polygon

    /**
     * True means the next successful load will rebuild the counter.
     */
    fun isCounterEmpty() = lastCounter == null

    /*
     * The reset button is shown when more than 80% of the adverts lie outside the selected region
     */
    suspend fun isShowResetRegion(geoData: BoundingBoxSource.Success): Boolean {
        val filter = filters.getFilter("GENERAL").firstOrNull()
            ?: return false

        // For example, 9 of 10 points outside the region gives 0.9 and continues. An empty list
        // gives 0/0, which is NaN, fails the comparison and returns false.
        val nullsPercent = geoData.points
            .count { !it.insideRegion }
            .toFloat() / geoData.points.size

        if (nullsPercent > 0.8f) {
            // Category 25000 never shows the reset button.
            if (filter.getParentCategoryId() == 25000L) return false
            val regionParam = filter.parameterValues()["region"]
            // When both region and area are required and no search address is set, the button
            // stays hidden; every other case above 0.8 shows it.
            if (regionParam != null && regionParam.isRequired) {
                val areaParam = filter.parameterValues()[Filters.AreaHackConfig.areaHack]
                if (areaParam != null && areaParam.isRequired && filter.searchAddress == null) {
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    fun hide() {
        visible.value = false
    }

    /**
     * The zoom is rounded to the nearest integer for analytics, so 12.6 is reported as 13.
     */
    fun onClusterClick(zoom: Float, bubbleColor: RudderMap.BubbleColor) {
        tracker.track(
            MapObjectClick(
                MapObjectClick.Type.CLUSTER,
                getSearchUid(),
                zoom.roundToInt(),
                filters.findFilter("GENERAL")?.hasPolygon() == true,
                bubbleColor,
                false,
                filters.findFilter("GENERAL")?.formatPriceRange()
            )
        )
    }

    fun onBubbleClick(zoom: Float, mapGeoAdverts: List<MapGeoAdvert>, bubbleColor: RudderMap.BubbleColor) {
        // Every advert in the bubble is recorded as viewed, but only a single-advert bubble
        // becomes the selection.
        mapGeoAdverts.forEach { historyGeoAdvertsHistoryRepository.addAdvertId(it.geoAdvert.advertId) }
        if (mapGeoAdverts.size == 1) {
            selectedGeoAdverts = ArrayList(mapGeoAdverts)
        }
        // The pending load is cancelled so it cannot rebuild points while the bubble's adverts are
        // being shown.
        pointsJob?.cancel()
        loading.value = false
        val isFavorite = if (mapGeoAdverts.size == 1) mapGeoAdverts.first().isFavorite else false
        tracker.track(
            MapObjectClick(
                MapObjectClick.Type.BUBBLE,
                getSearchUid(),
                zoom.roundToInt(),
                filters.findFilter("GENERAL")?.hasPolygon() == true,
                bubbleColor,
                isFavorite,
                filters.findFilter("GENERAL")?.formatPriceRange(),
                mapGeoAdverts.firstOrNull()?.geoAdvert?.advertId
            )
        )
    }

    fun onMyLocationClick(isLocationPermissionsAvailable: Boolean) {
        tracker.track(
            MyLocationClick(
                isLocationPermissionsAvailable,
                getSearchUid(),
                RudderMap(currentZoom, drawMode.value == DrawMode.DELETE),
                filters.findFilter("GENERAL")?.formatPriceRange()
            )
        )
    }

    fun onPolygonDrawn(
        points: List<Pair<ScreenPoint, Point?>>,
        screenToWorld: (ScreenPoint) -> Point?
    ) {
        // The screen bounding rectangle of the stroke is computed, and its corners are converted
        // to map points; if a corner has no map point, the method aborts.
        if (points.size < 2) return

        val minX = points.minOf { it.first.x }
        val minY = points.minOf { it.first.y }
        val maxX = points.maxOf { it.first.x }
        val maxY = points.maxOf { it.first.y }

        val topLeft = screenToWorld(ScreenPoint(minX, minY))
        val bottomRight = screenToWorld(ScreenPoint(maxX, maxY))
        if (topLeft == null || bottomRight == null) return

        val filterGeoBox = FilterGeoBox(topLeft.toGeoPoint(), bottomRight.toGeoPoint())

        // For example, a stroke spanning x 100..300 and y 200..500 gives a filter box from
        // (100,200) to (300,500) and a zoom box from (75,175) to (325,525).
        val padding = 25f

        val topLeftWithPadding = screenToWorld(ScreenPoint(minX - padding, minY - padding))?.toGeoPoint()
        val bottomRightWithPadding = screenToWorld(ScreenPoint(maxX + padding, maxY + padding))?.toGeoPoint()
        if (topLeftWithPadding == null || bottomRightWithPadding == null) return

        val boxWithPadding = FilterGeoBox(topLeftWithPadding, bottomRightWithPadding)

        // DELETE is set before the polygon is stored because NONE and DRAW would clear it; stroke
        // points without a map point are left out of the polygon.
        setDrawMode(DrawMode.DELETE)

        updateGeoBox(filterGeoBox)

        polygon.update { PolygonData.Polygon(points.mapNotNull { it.second }) }

        filters.findFilter("GENERAL")?.let { currentFilter ->
            currentFilter.setSearchAddress(null, false)
            currentFilter.setGeoBox(filterGeoBox)
        }

        zoomGeoBox.value = boxWithPadding
    }

    fun onShowAdverts(advertIds: List<Long>, zoom: Int, bubbleColor: RudderMap.BubbleColor) {
        viewModelScope.launch {
            getShowAdverts().value = ShowAdvertsData(
                advertIds,
                getSearchUid(),
                RudderMap(zoom, bubbleColor = bubbleColor)
            )
        }
    }

    fun setZoom(zoom: Int) {
        currentZoom = zoom
    }

    data class Points(
        val geoAdverts: List<MapGeoAdvert>,
        val points: List<Point>
    )

    /**
     * Runs on the io dispatcher. Category 13000 gets full prices and others compact ones, and a
     * null price becomes an empty label. Points outside a drawn polygon are dropped, and the two
     * output lists share indexes.
     */
    suspend fun preparePoints(geoAdverts: List<GeoAdvert>): Points = withContext(dispatchers.io) {
        val mapResultsInDialog = filters.findFilter("GENERAL")?.getParentCategoryId() == 13000L
        val viewedIdsList = historyGeoAdvertsHistoryRepository.getAdvertIds()

        geoAdverts.map { geoAdvert ->
            MapGeoAdvert(
                geoAdvert,
                viewedIdsList.contains(geoAdvert.advertId),
                selectedGeoAdverts.any { it.geoAdvert.advertId == geoAdvert.advertId },
                isFavorite(geoAdvert.advertId),
                geoAdvert.isVip,
                if (mapResultsInDialog) {
                    PriceFormatter.formatPrice(geoAdvert.price)
                } else {
                    PriceFormatter.formatCompactPrice(geoAdvert.price)
                }.orEmpty()
            ) to Point(geoAdvert.latitude, geoAdvert.longitude)
        }.let { pointDataList ->
            (getPolygon().value as? PolygonData.Polygon)?.let { drawnPolygon ->
                pointDataList.filter {
                    GeometryUtils.containsPoint(it.second, drawnPolygon.points)
                }
            } ?: pointDataList
        }.let { filteredPointDataList ->
            Points(filteredPointDataList.map { it.first }, filteredPointDataList.map { it.second })
        }
    }

    /**
     * Moves the map to the geo box of the changed location parameters,
     * unless the change came from a region reset
     */
    fun processFilterUpdate(oldFilter: Filter, newFilter: Filter) {
        // Cleared synchronously so the next load after this change recounts the total.
        lastCounter = null
        viewModelScope.launch {
            updateRegionTitle()
            val customUpdate = if (isRegionReset.get()) {
                null
            } else {
                getNewLocationGeoBox(oldFilter, newFilter)
            }

            // Cleared after being read, so only the one update that follows a resetRegion skips
            // the camera move.
            isRegionReset.getAndSet(false)

            if (customUpdate != null) {
                getZoomGeoBox().value = customUpdate
            } else {
                // When there is no box to zoom to, this adds a collector that reloads the stored
                // box on each emission of the filter flow.
                filters.getFilter("GENERAL")
                    .onEach { boundingBox?.let { updatePointsInternal(it, ignoreLocation, false) } }
                    .launchIn(viewModelScope)
            }

            // A filter that lost its polygon while in DELETE mode returns to NONE, which also
            // clears the stored polygon.
            if (!newFilter.hasPolygon() && getDrawMode().value == DrawMode.DELETE) {
                setDrawMode(DrawMode.NONE)
            }
        }
    }

    fun resetPolygon() {
        polygon.update { PolygonData.Empty }
    }

    /**
     * Clears the region, the area and the search address of the filter
     */
    fun resetRegion() {
        tracker.track(
            ResetRegionClick(currentZoom, isPolygonDrawn())
        )
        filters.getFilter("GENERAL")
            .onEach { filter ->
                isRegionReset.getAndSet(true)
                filter.buildFilterEditor {
                    setParameter("region", null)
                    setParameter(Filters.AreaHackConfig.areaHack, null)
                    setSearchAddress(null)
                }.emitChange()
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    fun saveTitleBookingFilter() {
        viewModelScope.launch {
            val title = resourcesProvider.getString(R.string.booking_base_filters_housing_in_map)
            updateTitleBaseFiltersUseCase.updateBookingFilter(title, true)
        }
    }

    fun initialize() {
        // State is reset before the subscriptions and the initial zoom, so the first load after
        // them recounts and uses the location.
        lastCounter = null
        boundingBox = null
        ignoreLocation = false
        subscribeToFilterEvents()
        subscribeToCategoryChanges()

        zoomToInitialLocation()
        updateRegionTitle()
        setUpFavoritesInfo()
    }

    /**
     * Precedence is ignoreLocation, then a single area name, then the region name, then the
     * all-regions string; with several areas selected, the region name is used.
     */
    fun updateRegionTitle() {
        val filter = filters.findFilter("GENERAL")
        val regionValues = filter?.parameterValues()?.get(Filters.AreaHackConfig.areaHack) as? ParameterValue.List
        val regionField = filter?.parameterValues()?.get("region") as? ParameterValue.SingleValue

        val areaName = regionValues?.values?.singleOrNull()?.labels?.localizeString(appLocale)
        val regionName = regionField?.single?.labels?.localizeString(appLocale)

        regionTitle = when {
            ignoreLocation -> resourcesProvider.getString(R.string.remap_all_regions)
            !areaName.isNullOrEmpty() -> areaName
            !regionName.isNullOrEmpty() -> regionName
            else -> resourcesProvider.getString(R.string.remap_all_regions)
        }
    }

    fun setUpFavoritesInfo() {
        // The initial load and the subscription run concurrently, so either may write favoriteIds
        // first.
        viewModelScope.launch(dispatchers.io) {
            favoriteIds = favoritesRepository.getFavoriteIds()
        }
        subscribeToFavoriteChanges()
    }

    fun showMyLocation() {
        viewModelScope.launch {
            runCatching {
                locationProvider.getLocation()
            }.onSuccess { location ->
                location?.let {
                    getMyLocation().update { _ -> SelectionState.Data(Point(it.latitude, it.longitude)) }
                }
            }.onFailure { error ->
                ErrorLogger.log(error)
                getErrors().value = Resource(error)
            }
        }
    }

    fun subscribeToCategoryChanges() {
        // The empty handler swallows failures of this collector. The merged category id reloads
        // the stored box only when it differs from the previous value.
        val handler = CoroutineExceptionHandler { _, _ -> }

        viewModelScope.launch(Dispatchers.IO + handler) {
            merge(
                filters.getFilter("GENERAL").map { it.getParentCategoryId() },
                filters.filterApplyEvents().map { it.newFilter.getParentCategoryId() }
            )
                .distinctUntilChanged()
                .collect {
                    boundingBox?.let { box -> updatePointsInternal(box, ignoreLocation, false) }
                }
        }
    }

    data class Counter(val total: Int, val showResetRegion: Boolean)

    /**
     * DELETE is the mode set once a polygon has been drawn; it is the only mode that keeps the
     * polygon.
     */
    enum class DrawMode {
        NONE, DRAW, DELETE
    }

    companion object {
        /**
         * Used whenever zoomToInitialLocation cannot derive a box.
         */
        val DEFAULT_GEO_BOX: FilterGeoBox = DefaultLocation.bounds
    }

}
