/*
 * Drives a map screen of adverts. It watches the "GENERAL" filter, picks the bounding box the map
 * should move to, loads adverts for the visible box, and publishes points, a counter and one-off
 * events through LiveData. setUp must run first: it resets the shared state, subscribes to filter
 * events, posts the first box and builds the counter's location label. The view reports the
 * visible box through updatePoints, which cancels any earlier load and remembers the box so that a
 * filter change with no new box can reload it. lastCounter, counterLocation and ignoreLocation are
 * shared by these paths and are reset when the filter or the location mode changes.
 */
package by.zalrezo.realt.map.ui

import analytics.Tracker
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as CancellationConfirm
import by.zalrezo.realt.map.R
import com.yandex.mapkit.geometry.Point
import dispatching.DispatcherProvider
import filter.Filter
import filter.FilterStore
import geo.BoundingBox
import geo.BoundingBoxes
import geo.GeoPoint
import geoadverts.GeoAdvert
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import by.zalrezo.re.core.locale.AppLocale
import localization.localized
import logging.Logger
import mapconverters.toPoint
import mapobjects.MapGeoAdvert
import mapobjects.SelectedMapObjects
import params.ParamValue
import repository.GeoAdvertsRepository
import repository.GeoBoundsRepository
import resources.ResourcesProvider
import tracking.TrackingEvent
import uids.KufarUids

class IxteRiaVM(
    private val geoAdvertsRepository: GeoAdvertsRepository,
    private val geoBoundsRepository: GeoBoundsRepository,
    private val dispatchers: DispatcherProvider,
    private val appLocale: AppLocale,
    private val resourcesProvider: ResourcesProvider,
    private val filters: FilterStore,
    internal val selectedMapObjects: SelectedMapObjects,
    private val zalrezoUids: KufarUids,
    private val tracker: Tracker,
) : BaseViewModel() {

    /**
     * Box from the last updatePoints call. processFilterUpdate reloads it when a filter change
     * gives no new box. It is null until the first load, and then nothing is reloaded.
     */
    internal var lastBoundingBox: BoundingBox? = null
    /**
     * Holds the flag from the last updatePoints call. While it is true, the counter shows the
     * default label and showInAnotherRegion is posted as true.
     */
    internal var ignoreLocation: Boolean = false

    /**
     * A null value makes the next load ask the repository for a fresh total, through
     * isRefreshTotal. It is cleared by setUp, by every filter event and by a change of
     * ignoreLocation.
     */
    private var lastCounter: Counter? = null
    private var counterLocation: String = resourcesProvider.getString(R.string.default_location)
    /**
     * Cancelled before each new load and on a marker click, so at most one load started here runs
     * at a time.
     */
    var loadPointsJob: Job? = null
    val points: MutableLiveData<Points> = MutableLiveData()

    val snackError: MutableLiveData<CancellationConfirm<Throwable>> = MutableLiveData()
    val lineProgress: MutableLiveData<Boolean> = MutableLiveData()
    var counter: MutableLiveData<Counter> = MutableLiveData()
    var showInAnotherRegion: MutableLiveData<Boolean> = MutableLiveData()
    var moveToGeoBox: MutableLiveData<BoundingBox> = MutableLiveData()
    val closeScreen: MutableLiveData<CancellationConfirm<Unit>> = MutableLiveData()
    val onShowAdvertsData: MutableLiveData<ShowAdvertsData> = MutableLiveData()

    private companion object {
        private val COUNTRY_GEOBOX = BoundingBoxes.country()
        fun getCountryGeoBox(): BoundingBox = COUNTRY_GEOBOX
    }

    /**
     * Returns a box only when the area or region really changed. Old area [a] and new [a, b]: both
     * are non-empty and all old items are kept, so the area is unchanged, and with the same region
     * the result is null. Old [a] and new [b]: the area changed and has one value, so the area box
     * is used. When the bounds request fails, the result is null.
     */
    internal suspend fun getNewLocationGeoBox(oldFilter: Filter, newFilter: Filter): BoundingBox? {
        val geoBox =
            (geoBoundsRepository.getGeoBounds() as? GeoBoundsRepository.Result.Success)?.bounds

        return if (geoBox != null) {
            val oldLocation =
                oldFilter.params()[FilterStore.Keys.area()] as? ParamValue.Multi
            val oldRegion =
                oldFilter.params()["region"] as? ParamValue.CategoryParamValue
            val newLocation =
                newFilter.params()[FilterStore.Keys.area()] as? ParamValue.Multi
            val newRegion =
                newFilter.params()["region"] as? ParamValue.CategoryParamValue

            val regionValueId =
                newRegion?.parameterValueItem?.value
            val oldRegionId =
                oldRegion?.parameterValueItem?.value

            // Two null ids count as unchanged.
            val regionChanged = oldRegionId != newRegion?.parameterValueItem?.value
            val locationValue =
                newLocation?.items?.singleOrNull()?.value
            // The location counts as unchanged only if emptiness matches and the new items keep all old ones
            val locationChanged = if (oldLocation?.items?.isEmpty() == newLocation?.items?.isEmpty()) {
                newLocation?.items?.containsAll(oldLocation?.items ?: emptyList()) != true
            } else {
                true
            }

            // An area box needs exactly one selected area item. A multi-item selection falls
            // through to the region check.
            if (locationChanged && (!locationValue.isNullOrEmpty())) {
                geoBox.getAreaGeoBox(regionValueId, locationValue)
            } else if (regionChanged || (locationChanged && newLocation?.isInverted == true)) {
                geoBox.getRegionGeoBox(regionValueId)
            } else {
                null
            }
        } else {
            null
        }
    }

    private val isRefreshTotal: Boolean
        get() = lastCounter == null

    /**
     * True only when a region or area is set and the count is zero. With no "GENERAL" filter, or
     * with neither value set, it is false.
     */
    private fun isShowInAnotherRegion(count: Int): Boolean {
        val filter = filters.getFilter("GENERAL") ?: return false

        return if (filter.text("region").isNullOrEmpty() &&
            filter.text(FilterStore.Keys.area()).isNullOrEmpty()
        ) {
            false
        } else {
            count == 0
        }
    }

    fun isSelected(vararg mapGeoAdvert: MapGeoAdvert): Boolean {
        return selectedMapObjects.isSelected(*mapGeoAdvert.map { it.geoAdvert } .toTypedArray())
    }

    /**
     * Clearing lastCounter first makes the next load fetch a fresh total for the new filter.
     */
    private fun processFilterUpdate(oldFilter: Filter, newFilter: Filter) {
        lastCounter = null
        viewModelScope.launch {
            // Any category other than 1000 closes the map screen
            if (newFilter.categoryId() != 1000L) {
                this@IxteRiaVM.closeScreen.postValue(CancellationConfirm(Unit))
            }else{
                // Runs before any reload, so the counter built by the next load carries the label
                // of the new filter.
                setUpCounterLocation()

                val geoBox = getNewLocationGeoBox(oldFilter, newFilter)

                // A new box is only posted here. If there is no new box, the last visible box is
                // reloaded with the current ignoreLocation.
                geoBox?.let {
                    this@IxteRiaVM.moveToGeoBox.postValue(it)
                } ?: run {
                    lastBoundingBox?.let {
                        updatePoints(it, ignoreLocation)
                    }
                }
            }
        }
    }

    /**
     * A successful load never clears the progress line itself. The view ends it here after drawing
     * the points.
     */
    fun onFinishRenderPoints() {
        lineProgress.postValue(false)
    }

    fun onMapGeoAdvertsClicked(vararg mapGeoAdvert: MapGeoAdvert) {
        loadPointsJob?.cancel()
        lineProgress.postValue(false)
        selectedMapObjects.select(*mapGeoAdvert.map { it.geoAdvert } .toTypedArray())
    }

    /**
     * The zoom is rounded with roundToInt, so 12.5 becomes 13. An empty uid is sent when no
     * "GENERAL" filter exists.
     */
    fun onMapClusterClick(zoom: Float) {
        tracker.track(
                TrackingEvent(
                        TrackingEvent.Type.CLUSTER,
                        filters.getFilter("GENERAL")?.uid() ?: "",
                        zoom.roundToInt()
                )
        )
    }

    fun onMapBubbleClick(zoom: Float) {
        tracker.track(
                TrackingEvent(
                        TrackingEvent.Type.BUBBLE,
                        filters.getFilter("GENERAL")?.uid() ?: "",
                        zoom.roundToInt()
                )
        )
    }

    /**
     * Label priority: the default label while ignoreLocation is set, then the localized name of a
     * single selected area, then the region name, then the default label.
     */
    internal fun setUpCounterLocation() {

        val filter = filters.getFilter("GENERAL")
        val selectedLocation =
            filter?.params()?.get(FilterStore.Keys.area()) as? ParamValue.Multi
        val regionName = filter?.params()?.get("region") as? ParamValue.CategoryParamValue

        // Null unless exactly one area item is selected, so several areas show the region or
        // default label.
        val addressName =
            selectedLocation?.items?.singleOrNull()?.labels?.let { it.localized(appLocale) }
        val regionAreaName =
            regionName?.parameterValueItem?.labels?.let { it.localized(appLocale) }

        counterLocation = when {
            ignoreLocation -> resourcesProvider.getString(R.string.default_location)
            !addressName.isNullOrEmpty() -> addressName
            !regionAreaName.isNullOrEmpty() -> regionAreaName
            else -> resourcesProvider.getString(R.string.default_location)
        }
    }

    /**
     * The catch sits after onEach, so an error from the event stream or from onEach is logged and
     * ends this subscription.
     */
    private fun subscribeToFilterEvents() {
        filters.events()
                .onEach { processFilterUpdate(it.oldFilter(), it.newFilter()) }
                .catch { Logger.d(it) }
                .launchIn(viewModelScope)
    }

    /**
     * Posts the area box for a single selected area, otherwise the region box, otherwise the
     * country box. The country box is also used when the bounds request fails.
     */
    private fun zoomToInitialLocation() {
        viewModelScope.launch {
            val geoBox =
                (geoBoundsRepository.getGeoBounds() as? GeoBoundsRepository.Result.Success)?.bounds

            val filter = filters.getFilter("GENERAL")
            val selectedLocation =
                filter?.params()?.get(FilterStore.Keys.area()) as? ParamValue.Multi
            val regionName = filter?.params()?.get("region") as? ParamValue.CategoryParamValue

            val location = selectedLocation?.items?.singleOrNull()?.value
            val regionValueId = regionName?.parameterValueItem?.value

            val boundingBox =
                when {
                    !location.isNullOrEmpty() && geoBox != null -> geoBox.getAreaGeoBox(
                        regionValueId,
                        location
                    )
                    !regionValueId.isNullOrEmpty() && geoBox != null -> geoBox.getRegionGeoBox(
                        regionValueId
                    )
                    else -> null
                }
            this@IxteRiaVM.moveToGeoBox.postValue(boundingBox ?: getCountryGeoBox())
        }
    }

    fun onShowAdverts(advertIds: List<Long>) {

        viewModelScope.launch {

            // Reads only the current filter value, not later updates. With no filter, a fresh uid
            // is generated.
            val filter = filters.observe("GENERAL").first()
            val searchUid = filter?.uid() ?: zalrezoUids.newUid().toString()
            // The ids are joined with the default ", " separator, so uid "u" with ids [1, 2] is
            // encoded from "u1, 2".
            val encodedUid = zalrezoUids.encode(searchUid + advertIds.joinToString()).toString()
            val type = zalrezoUids.uidFor("general_listing").toString()

            this@IxteRiaVM.onShowAdvertsData.postValue(ShowAdvertsData(advertIds, encodedUid, type))
        }
    }

    /**
     * Each call adds another filter subscription in viewModelScope.
     */
    fun setUp() {
        lastCounter = null
        lastBoundingBox = null
        ignoreLocation = false

        subscribeToFilterEvents()

        zoomToInitialLocation()

        setUpCounterLocation()
    }

    /**
     * Flipping ignoreLocation resets the counter and its label before loading, so the next total
     * is fetched again for the new mode.
     */
    fun updatePoints(boundingBox: BoundingBox, ignoreLocation: Boolean) {

        val shouldUpdateLocation = ignoreLocation != this.ignoreLocation

        if (shouldUpdateLocation) {
            this.ignoreLocation = ignoreLocation
            lastCounter = null
            setUpCounterLocation()
        }

        lastBoundingBox = boundingBox;

        loadPointsJob?.cancel()
        // lineProgress is set to true inside the job, after the previous job has been cancelled.
        loadPointsJob = viewModelScope.launch {
            lineProgress.postValue(true)
            when (val result =
                geoAdvertsRepository.getGeoAdverts(boundingBox, isRefreshTotal, ignoreLocation)) {
                is GeoAdvertsRepository.Result.Success -> {
                    val current = result.current
                    // When the repository gives no total, the previous total is reused, or 0 if
                    // there was none. For example, a total of 40 from the last refresh stays 40
                    // while the current count changes.
                    val total = result.total ?: (lastCounter?.total ?: 0)

                    lastCounter = Counter(
                        current = current,
                        location = counterLocation,
                        total = total
                    )

                    lastCounter?.let {

                        // True when locations are ignored, or when a filtered region or area
                        // returns zero adverts.
                        if (!isShowInAnotherRegion(it.current) && !ignoreLocation) {
                            showInAnotherRegion.postValue(false)
                        } else {
                            showInAnotherRegion.postValue(true)
                        }
                    }

                    counter.postValue(lastCounter)
                    points.postValue(preparePoints(result.geoAdverts))
                }
                is GeoAdvertsRepository.Result.Error -> {
                    // Cancelled loads post nothing, because a newer load or a marker click has
                    // already taken over the progress line.
                    if (result.error !is CancellationException) {
                        lineProgress.postValue(false)
                        snackError.postValue(CancellationConfirm(result.error))
                        Logger.d(result.error)
                    }
                }
            }
        }
    }

    /**
     * Builds both lists from the same input on the background dispatcher, so index i of geoAdverts
     * and of points describes the same advert. Each advert's selected state is read when the list
     * is built.
     */
    suspend fun preparePoints(
        geoAdverts: List<GeoAdvert>
    ): Points = withContext(dispatchers.background()) {
        val types = geoAdverts.map { MapGeoAdvert(it, selectedMapObjects.isSelected(it)) }
        val points = geoAdverts.map { GeoPoint(it.latitude, it.longitude).toPoint() }
        Points(types, points)
    }

    /**
     * Holds the adverts in the current box (current), the total and the label from
     * counterLocation.
     */
    data class Counter(
            val current: Int,
            val location: String,
            val total: Int
    )

    data class Points(
        val geoAdverts: List<MapGeoAdvert>,
        val points: List<Point>
    )

    /**
     * objectUrl holds the value from uidFor("general_listing"), and searchUid holds the encoded
     * uid built from the search uid and the ids.
     */
    data class ShowAdvertsData(
        val advertIds: List<Long>,
        val searchUid: String,
        val objectUrl: String,
    )
}
