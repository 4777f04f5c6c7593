package by.zalrezo.solranor.ui.adinsertion

import pellemex.PelleMexItem
import androidx.lifecycle.MutableLiveData
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.core.android.arch.Event
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.mediator.api.map.GeoObjectResult
import by.zalrezo.taxonomy.ParameterValue
import app.category.CategoryIdRounder
import kotlinx.coroutines.launch

internal class AdvertInsertVM : ViewModelWithAuthEvents() {

    private var formUi: AdvertInsertionFormUi? = null

    val privateAdvertLiveData = MutableLiveData<Boolean>()

    val navigationEvents = MutableLiveData<Event<AddressUiState>>()

    val limitsLiveData = MutableLiveData<Event<OpenBookingTariffs>>()

    val draftEvents = MutableLiveData<Event<LocationSelection>>()

    override fun onAuthEvent(state: AuthEvents.Event) {
        when (state) {
            AuthEvents.Event.LOGIN -> onLoggedIn()
            else -> {
            }
        }
    }

    fun validateCategory(items: List<PelleMexItem>, isPrivate: Boolean?, category: Long?): Boolean {
        // A null isPrivate counts as not private, so the check fails early and
        // privateAdvertLiveData keeps its previous value.
        if (isPrivate != true) return false

        // A null category also returns before privateAdvertLiveData is touched.
        category ?: return false
        val parentId = CategoryIdRounder.floorToThousand(category)
        val isRentalCategory = when (parentId) {
            // For the 13000 group, the result depends on the form's private_type value being "2"
            // and on required fields still missing. A null formUi gives false.
            13000L -> formUi?.getParameterValueString("private_type") == "2"
                    && isMissingRequiredFields()
            1000L -> isRentalCategory(category)
            else -> false
        }
        // Setting value, not postValue, means this must run on the main thread.
        privateAdvertLiveData.value = isRentalCategory

        // The private-type default is applied only when the category is not treated as rental.
        if (!isRentalCategory) {
            setPrivateTypeDefaultValue(items, parentId)
        }

        return isRentalCategory
    }

    fun reloadForm() {
        refreshSuggestedRegions()
    }

    /**
     * Sets the chosen address on the form.
     */
    fun chooseAddress(geoObjectResult: GeoObjectResult) = scope.launch {
        formUi?.setGeoObject(geoObjectResult)
    }

    fun emitRegionSelection() {
        // With no form or no tariff state, no event is posted.
        val state = formUi?.form?.bookingTariffsState ?: return
        limitsLiveData.postValue(
            Event(
                OpenBookingTariffs(
                    selectedTariff = state.selectedTariff,
                    bookingTariffResponses = state.bookingTariffResponses
                )
            )
        )
    }

    /**
     * Selects the region and the area with the given ids on the form.
     */
    fun chooseLocation(regionId: String, areaId: String) = scope.launch {
        val ui = formUi ?: return@launch
        (ui.parameterValues["region"] as? ParameterValue.SingleValue)?.let {
            // If no option matches regionId, find yields null and that null is passed as the
            // selection.
            ui.setValue(it.copyWithDefaults(single = it.values.find { it.value == regionId }))
        }
        (ui.parameterValues["area"] as? ParameterValue.SingleValue)?.let {
            ui.setValue(it.copyWithDefaults(single = it.values.find { it.value == areaId }))
        }
    }

    fun emitLocationSelection() {
        val state = formUi?.form?.onlinePrepaymentCardsState ?: return
        draftEvents.postValue(Event(LocationSelection(state.selectedCard, state.cards)))
    }

    fun clearAddress() = scope.launch {
        formUi?.clearGeoObject()
    }

    fun onShowAll() {
        scope.launch {
            formUi?.enableEditing()
        }
    }

    fun clearBookingTariff() {
        scope.launch {
            formUi?.selectBookingTariff(null)
        }
    }

    fun checkBookingTerms() {
        // Booking terms open only when a new advert is being created, not when one is edited.
        if (!isEditingAdvert()) openBookingTerms()
    }

    fun acceptBookingTerms(termsIsAccepted: Boolean) {
        scope.launch {
            formUi?.setTravelTerms(termsIsAccepted)
        }
    }

    fun resetCategories() {
        updateCategories(null, null)
    }

    fun emitAddressState() {
        val ui = formUi ?: return
        val address = ui.parameterValues["address"]?.value4?.toString()
        // A missing parameter gives an empty list.
        val tags = ui.parameterValues["address_tags"]?.value4?.toString()?.split(",") ?: emptyList()
        val coordinates = ui.parameterValues["coordinates"]?.value4?.toString()?.split(",") ?: emptyList()
        navigationEvents.postValue(
            Event(
                AddressUiState(
                    address = address,
                    coordinates = coordinates,
                    tags = tags
                )
            )
        )
    }

    fun clearOnlinePrepaymentCard() {
        scope.launch {
            formUi?.selectCard(null)
        }
    }
}
