/*
 * Turns map taps and picked addresses into geocoder lookups, and typed text into address
 * suggestions, posting each outcome to LiveData that the screen observes. Each lookup runs in a
 * coroutine held in searchJob, and starting a new one cancels the one before, so only the latest
 * request can post results. Lookup results go through processGeoObject, which keeps the last
 * usable GeoObject in geoObject. onChooseButtonClicked later reads that object to build a
 * ChosenGeoObject.
 */
package by.zalrezo.realt.map.geocoder.ui

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.geo.backend.entity.GeoObject
import suggestion.Suggestion
import repository.GeoRepository
import repository.YandexSuggesterRepository
import geometry.BoundingBox
import geometry.Point
import result.Result2 as Outcome
import result.fold
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class GeocoderMapVM(
    private val geoRepository: GeoRepository,
    private val yandexSuggesterRepository: YandexSuggesterRepository
) : BaseViewModel() {

    val geoSuggestions = MutableLiveData<List<Suggestion>>()
    val snackError = MutableLiveData<Event2<Throwable?>>()
    val showSearchProgress = MutableLiveData<Boolean>()
    val placePin = MutableLiveData<Point>()
    val showChooseButton = MutableLiveData<Boolean>()
    val searchText = MutableLiveData<Event2<String>>()

    val chooseGeoObject = MutableLiveData<ChosenGeoObject>()

    private var geoObject: GeoObject? = null

    private var searchJob: Job? = null

    /**
     * Returns null when the point array has fewer than two values. A box with fewer than four
     * values still gives a pin, just without a box.
     */
    private fun getPin(geo: GeoObject): Pin? {
        val point = geo.coordinates?.point
        val box = geo.coordinates?.boundedby

        if (point == null || point.size < 2) return null

        // The two values are swapped: for [27.5, 53.9] this builds Point(53.9, 27.5).
        val geoPoint = Point(point[1], point[0])
        // Box values go in the order 1, 3, 0, 2, so [a, b, c, d] becomes BoundingBox(b, d, a, c).
        val geoBox = if (box == null || box.size < 4) null else BoundingBox(box[1], box[3], box[0], box[2])
        return Pin(geoPoint, geoBox)
    }

    /**
     * Stores the found object and updates the UI; [updatePin] moves the map pin,
     * [updateSearchText] puts the object's address into the search field.
     */
    private fun processGeoObject(
        result: Outcome<GeoObject>,
        updatePin: Boolean,
        updateSearchText: Boolean
    ) {
        result.fold({ geo ->
            showSearchProgress.postValue(false)
            // geoObject is replaced only when a pin can be built, so an object without usable
            // coordinates never reaches the choose step.
            val pin = getPin(geo)
            if (pin != null) {
                geoObject = geo
                if (updatePin) {
                    placePin.postValue(pin.point)
                }
                if (updateSearchText) {
                    searchText.postValue(Event2(geo.address))
                }
                showChooseButton.postValue(true)
            } else {
                // A null throwable means the lookup succeeded but gave no usable point.
                snackError.postValue(Event2(null))
            }
        }, { throwable ->
            if (throwable !is CancellationException) {
                snackError.postValue(Event2(throwable))
            }
            showSearchProgress.postValue(false)
        })
    }

    fun onAddressSelected(address: String) {
        // This search is stored in searchJob, so a later tap or query cancels it.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            showSearchProgress.postValue(true)
            val result = geoRepository.searchByAddress(address)
            // The user already picked the address text, so only the pin is moved.
            processGeoObject(result, updatePin = true, updateSearchText = false)
        }
    }

    fun onChooseButtonClicked() {
        // Does nothing until a lookup has succeeded. Missing fields become empty strings or lists,
        // and coordinates keep the raw unswapped order.
        geoObject?.let { geo ->
            chooseGeoObject.postValue(
                ChosenGeoObject(
                    address = geo.address ?: "",
                    tags = geo.tags ?: listOf(),
                    areaId = geo.area?.toString() ?: "",
                    regionId = geo.region?.toString() ?: "",
                    coordinates = geo.coordinates?.point?.toList() ?: listOf(),
                    subwayId = geo.subwayId,
                    microDistrictId = geo.microDistrictId
                )
            )
        }
    }

    fun onMapTap(point: Point) {
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            showSearchProgress.postValue(true)
            val result = geoRepository.searchByPoint(point.latitude, point.longitude)
            // The tap gives the position, so the pin is left as is and the found address fills the
            // search field.
            processGeoObject(result, updatePin = false, updateSearchText = true)
        }
    }

    fun onSearchAddress(query: String) {
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            showSearchProgress.postValue(false)
            // Typing hides the choose button until a later tap or address pick succeeds again.
            showChooseButton.postValue(false)

            val result = yandexSuggesterRepository.suggest(query)
            result.fold({ suggestions ->
                geoSuggestions.postValue(suggestions)
            }, { throwable ->
                if (throwable !is CancellationException) {
                    snackError.postValue(Event2(throwable))
                }
            })
        }
    }

    data class ChosenGeoObject(
        val address: String,
        val tags: List<String>,
        val areaId: String,
        val regionId: String,
        val coordinates: List<Double>,
        val subwayId: String?,
        val microDistrictId: String?
    )

    data class Pin(val point: Point, val geoBox: BoundingBox?)
}
