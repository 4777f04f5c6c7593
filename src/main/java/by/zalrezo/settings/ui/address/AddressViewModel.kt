/*
 * Holds an address form's coordinates, address and office text, and publishes it through LiveData.
 * setInitialData must run first, because update reads currentData for its default arguments. Field
 * errors stay hidden, and saving stays enabled, until validateAndSubmit fails once.
 */
package by.zalrezo.settings.ui.address

import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.mediator.api.map.GeoObjectResult
import settings.validation.AddressValidator
import settings.validation.LongTextValidator

class AddressViewModel(private val addressRule: AddressValidator, private val officeRule: LongTextValidator) :
    BaseViewModel() {

    data class Data(val coordinates: String?, val address: String?, val office: String?, val saveEnabled: Boolean)

    private lateinit var currentData: Data

    val dataLiveData = MutableLiveData<Data>()
    val submitLiveData = MutableLiveData<Resource<Data>>()
    val addressErrorLiveData = MutableLiveData<Resource<String?>>()
    val officeErrorLiveData = MutableLiveData<Resource<String?>>()
    val invalidEvent = MutableLiveData<Resource<Unit>>()
    val validEvent = MutableLiveData<Resource<Unit>>()
    val confirmLiveData = MutableLiveData<Resource<Data>>()

    private var savedAddress: String? = null
    private var savedCoordinates: String? = null
    private var savedOffice: String? = null

    private var showErrors = false

    /**
     * Omitted arguments keep their current values, so each caller changes only its own fields.
     * Both rules run on every call, but their errors are posted only once showErrors is set.
     * saveEnabled is true while errors are hidden, and otherwise only when both fields pass.
     */
    fun update(
        coordinates: String? = currentData.coordinates,
        address: String? = currentData.address,
        office: String? = currentData.office
    ) {
        val addressError = addressRule.validate(address)
        val officeError = officeRule.validate(office)
        var isOfficeValid = officeError == null
        var isAddressValid = addressError == null
        var currentlyValid = isOfficeValid && isAddressValid

        if (showErrors) {
            addressErrorLiveData.postValue(Resource(addressError))
            officeErrorLiveData.postValue(Resource(officeError))
        }

        currentData = currentData.copy(
            coordinates = coordinates,
            address = address,
            office = office,
            saveEnabled = !showErrors || currentlyValid
        )
        dataLiveData.postValue(currentData)
    }

    fun postCurrentData() {
        submitLiveData.postValue(Resource(currentData))
    }

    fun validateAndSubmit() {
        val isOfficeValid = officeRule.validate(currentData.office) == null
        // This short-circuits: if the office fails, the address rule is not run and both fields
        // count as invalid.
        val isAddressValid = isOfficeValid && addressRule.validate(currentData.address) == null

        if (isOfficeValid && isAddressValid) {
            confirmLiveData.postValue(Resource(currentData))
        } else {
            // From here on, every update posts field errors and may disable saving.
            showErrors = true
            update()
        }
    }

    fun checkChanges() {
        // Compares against the baseline from setInitialData: unchanged values post validEvent, and
        // any difference posts invalidEvent.
        if (savedAddress == currentData.address &&
            savedCoordinates == currentData.coordinates &&
            savedOffice == currentData.office
        ) {
            validEvent.postValue(Resource(Unit))
        } else {
            invalidEvent.postValue(Resource(Unit))
        }
    }

    fun setInitialData(coordinates: String?, address: String?, office: String?) {
        // Runs once per ViewModel instance, so a repeated call, for example from a recreated
        // screen, overwrites neither the edits nor the baseline.
        if (!this::currentData.isInitialized) {
            savedAddress = address
            savedCoordinates = coordinates
            savedOffice = office
            currentData = Data(coordinates, address, office, true)
            update()
        }
    }

    // Clears the picked location, keeping the office text.
    fun refresh() {
        update(address = null, coordinates = null)
    }

    fun setLocation(geoObjectResult: GeoObjectResult) {
        // A coordinate pair such as 53.9 and 27.5 becomes "53.9,27.5". A missing address becomes
        // an empty string, which the address rule then judges.
        val coordinates = geoObjectResult.coordinates?.joinToString(",")
        val address = geoObjectResult.address ?: ""
        update(coordinates = coordinates, address = address)
    }

    fun setOffice(text: String) {
        update(office = text)
    }
}
