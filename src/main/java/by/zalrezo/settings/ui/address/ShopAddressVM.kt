/*
 * Holds the state of an address-and-office editing screen and exposes it through LiveData. init
 * must run first, because every other method reads the lateinit currentData it sets. Each edit
 * goes through postData, which revalidates both fields, stores a copied Data and pushes it to
 * data. save either emits finish or turns on error display, and back chooses between cancel and
 * the save dialog.
 */
package by.zalrezo.settings.ui.address

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource as Event2
import by.zalrezo.mediator.api.map.GeoObjectResult
import settings.validation.AddressValidator as AddressRule
import settings.validation.LongTextValidator as OfficeRule

class ShopAddressVM(
    private val addressRule: AddressRule,
    private val officeRule: OfficeRule
) : BaseViewModel() {

    private lateinit var currentData: Data
    private var isErrorsEnabled = false
    private var startAddress: String? = null
    private var startCoordinates: String? = null
    private var startOffice: String? = null

    val data = MutableLiveData<Data>()
    val geocoder = MutableLiveData<Event2<Data>>()
    val addressError = MutableLiveData<Event2<String?>>()
    val officeError = MutableLiveData<Event2<String?>>()
    val showSaveDialog = MutableLiveData<Event2<Unit>>()
    val cancel = MutableLiveData<Event2<Unit>>()
    val finish = MutableLiveData<Event2<Data>>()

    /**
     * Defaults read currentData at call time, so passing only office keeps the stored coordinates
     * and address.
     */
    private fun postData(
        coordinates: String? = currentData.coordinates,
        address: String? = currentData.address,
        office: String? = currentData.office
    ) {
        val addressError = addressRule.validate(address)
        val officeError = officeRule.validate(office)
        // Saving stays enabled until errors are shown, then only when both fields are valid
        val isSaveEnabled = !isErrorsEnabled || addressError == null && officeError == null
        if (isErrorsEnabled) {
            this.addressError.value = Event2(addressError)
            this.officeError.value = Event2(officeError)
        }
        val newData = currentData.copy(
            coordinates = coordinates,
            address = address, office = office, saveEnabled = isSaveEnabled
        )
        currentData = newData
        data.value = newData
    }

    fun back() {
        // Compares with the values captured by init, so any edited field leads to the save dialog.
        if (currentData.address == startAddress
            && currentData.coordinates == startCoordinates
            && currentData.office == startOffice
        ) {
            cancel.value = Event2(Unit)
        } else {
            showSaveDialog.value = Event2(Unit)
        }
    }

    fun init(coordinates: String?, address: String?, office: String?) {
        // Later calls are ignored, so the starting values come only from the first call.
        if (::currentData.isInitialized) return
        startAddress = address
        startCoordinates = coordinates
        startOffice = office
        currentData = Data(
            address = address,
            coordinates = coordinates,
            office = office, saveEnabled = true
        )
        postData()
    }

    fun onAddressCleared() {
        // Office is kept; coordinates and address are both reset to null.
        postData(address = null, coordinates = null)
    }

    fun onGeoObjectChoosed(geoObjectResult: GeoObjectResult) {
        // Arguments are positional: the coordinates list of 53.9 and 27.5 becomes "53.9,27.5", a
        // null address becomes an empty string, and office stays unchanged.
        postData(geoObjectResult.coordinates?.joinToString(","), geoObjectResult.address ?: "")
    }

    fun onOfficeChanged(text: String) {
        postData(office = text)
    }

    fun openAddress() {
        geocoder.value = Event2(currentData)
    }

    fun save() {
        if (officeRule.validate(currentData.office) == null
            && addressRule.validate(currentData.address) == null
        ) {
            finish.value = Event2(currentData)
        } else {
            // Nothing here resets this flag, so every later edit also posts errors and gates
            // saveEnabled.
            isErrorsEnabled = true
            postData()
        }
    }

    data class Data(
        val coordinates: String?,
        val address: String?,
        val office: String?,
        val saveEnabled: Boolean
    )
}
