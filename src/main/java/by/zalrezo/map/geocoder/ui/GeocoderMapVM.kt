/*
 * Drives a map address picker: typed queries fetch suggestions, and a chosen suggestion or a map
 * tap is resolved by the geo repository into a geo object that becomes a pin. All requests share
 * requestJob, so starting one cancels the one before it, and cancellation failures never reach
 * errorEvent. A resolved object with usable coordinates becomes the selection, which
 * publishDetails later turns into a SuccessResult.
 */
package by.zalrezo.map.geocoder.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.geo.backend.entity.GeoObject
import by.zalrezo.geo.data.GeoRepository
import by.zalrezo.geo.data.YandexSuggesterRepository
import filter.state.FilterGeoBox
import filter.state.GeoPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.region.LabeledLink
import result.Result2
import result.fold
import suggest.SuggestAddressItem
import java.util.concurrent.CancellationException

class GeocoderMapVM(
    private val geoRepository: GeoRepository,
    private val yandexSuggesterRepository: YandexSuggesterRepository
) : BaseViewModel() {

    val suggestionsLiveData = MutableLiveData<List<LabeledLink>>()
    val errorEvent = MutableLiveData<Resource<Throwable?>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val pointLiveData = MutableLiveData<GeoPoint>()
    val hasSelectionLiveData = MutableLiveData<Boolean>()
    val addressEventLiveData = MutableLiveData<Resource<String?>>()
    val detailsLiveData = MutableLiveData<SuccessResult>()

    /**
     * Holds whichever search, suggestion or tap coroutine started last, and it is the only handle
     * cancelled before a new request starts.
     */
    private var requestJob: Job? = null

    /**
     * Set together with selectedPoint only when a result yields a pin, so a failed or pinless
     * lookup leaves the earlier pair in place.
     */
    private var selectedGeoObject: GeoObject? = null
    private var selectedPoint: GeoPoint? = null

    fun onSearchAddress(query: String) {
        requestJob?.cancel()
        requestJob = scope.launch {
            loadingLiveData.value = false
            // A new query clears the selection flag at once, but selectedGeoObject is kept and
            // publishDetails can still use it.
            hasSelectionLiveData.value = false
            yandexSuggesterRepository.getSuggestions(query)
                .fold(
                    onSuccess = { addresses ->
                        suggestionsLiveData.value = addresses
                    },
                    onFailure = {
                        if (it !is CancellationException) {
                            // Cancellation from a superseded search is dropped, so only real
                            // failures reach errorEvent.
                            errorEvent.value = Resource(it)
                        }
                    }
                )
        }
    }

    fun onAddressSelected(suggestAddressItem: SuggestAddressItem) {
        // This launch is stored in requestJob, so a later search or tap cancels it.
        requestJob?.cancel()
        requestJob = scope.launch {
            loadingLiveData.value = true
            geoRepository.getGeoObjectByAddress(suggestAddressItem.title, suggestAddressItem.subtitle)
                .handleGeoObjectResult(moveCamera = true, replaceSearchText = false)
        }
    }

    fun onMapTap(point: GeoPoint) {
        requestJob?.cancel()
        requestJob = scope.launch {
            loadingLiveData.value = true
            geoRepository.getGeoObjectByPoint(point.latitude, point.longitude)
                .handleGeoObjectResult(moveCamera = false, replaceSearchText = true, tapPoint = point)
        }
    }

    /**
     * Posts nothing until some lookup has produced a pin; a missing address, tags, area or region
     * becomes an empty string or an empty list.
     */
    fun publishDetails() {
        selectedGeoObject?.let { geoObject ->
            detailsLiveData.value = SuccessResult(
                address = geoObject.address ?: "",
                tags = geoObject.tags ?: emptyList(),
                areaId = geoObject.area?.toString() ?: "",
                regionId = geoObject.region?.toString() ?: "",
                coordinates = (selectedPoint?.let {
                    // A tapped point wins and gives latitude then longitude; after a suggestion
                    // pick selectedPoint is null, so the geo object's raw point list is used as
                    // stored.
                    listOf(selectedPoint!!.latitude, selectedPoint!!.longitude)
                } ?: geoObject.coordinates?.point?.toList()) ?: emptyList(),
                subwayStations = geoObject.getSubwayStations(),
                microDistrictId = geoObject.getMicroDistrictId(),
                apartmentComplexId = geoObject.apartmentComplex?.id?.toString() ?: ""
            )
        }
    }

    // Stores a resolved geo object as the selection and optionally moves the camera or replaces the search text.
    private fun Result2<GeoObject>.handleGeoObjectResult(
        moveCamera: Boolean,
        replaceSearchText: Boolean,
        tapPoint: GeoPoint? = null
    ) {
        fold(
            onSuccess = { geoObject ->
                loadingLiveData.value = false
                val pin = handleGeoObject(geoObject)
                if (pin != null) {
                    selectedGeoObject = geoObject
                    // For a suggestion pick tapPoint is null, which clears any earlier tap point.
                    selectedPoint = tapPoint
                    if (moveCamera) {
                        // Only suggestion picks move the camera, and because tapPoint is null
                        // there, the camera goes to the pin built from the geo object.
                        pointLiveData.value = tapPoint ?: pin.point
                    }
                    if (replaceSearchText) {
                        addressEventLiveData.value = Resource(geoObject.address)
                    }
                    hasSelectionLiveData.value = true
                } else {
                    // For a pinless object, loading is already off, the selection flag keeps its
                    // earlier value, and the error carries no throwable.
                    errorEvent.value = Resource(null)
                }
            },
            onFailure = { error ->
                if (error !is CancellationException) {
                    errorEvent.value = Resource(error)
                }
                loadingLiveData.value = false
            }
        )
    }

    private fun handleGeoObject(geoObject: GeoObject): Pin? {
        val coordinates = geoObject.coordinates?.point
        val bounds = geoObject.coordinates?.boundedby

        // Point elements 1 and 0 go to GeoPoint in that order, so a point of [27.5, 53.9] gives
        // 53.9 then 27.5. Fewer than two elements yields null; bounds with fewer than four
        // elements give a pin with no box, and otherwise [a, b, c, d] becomes FilterGeoBox(b, d,
        // a, c).
        return coordinates?.takeIf { it.size >= 2 }?.let { point ->
            Pin(
                point = GeoPoint(point[1], point[0]),
                geoBox = bounds?.takeIf { it.size >= 4 }?.let { box ->
                    FilterGeoBox(box[1], box[3], box[0], box[2])
                }
            )
        }
    }

    /**
     * Flattened snapshot posted to detailsLiveData; only the last three fields may be null.
     */
    data class SuccessResult(
        val address: String,
        val tags: List<String>,
        val areaId: String,
        val regionId: String,
        val coordinates: List<Double>,
        val subwayStations: List<String>?,
        val microDistrictId: String?,
        val apartmentComplexId: String?
    )

    data class Pin(
        val point: GeoPoint,
        val geoBox: FilterGeoBox?
    )
}
