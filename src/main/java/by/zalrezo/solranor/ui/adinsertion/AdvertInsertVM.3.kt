package by.zalrezo.solranor.ui.adinsertion

import solranor.support.LimitErrorParser
import androidx.lifecycle.MutableLiveData
import app.device.LocaleSource
import pellemex.PelleMexItem
import pellemex.MediaUploadState
import app.App
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.LimitsInteractor
import by.zalrezo.solranor.interactor.SuggestionsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.mycardsapi.datasource.model.CardsResponse
import by.zalrezo.taxonomy.ParameterValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.ErrorLogger

class AdvertInsertVM(
    private val app: App,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val limitsInteractor: LimitsInteractor,
    private val suggestionsInteractor: SuggestionsInteractor,
    private val analytics: LocaleSource,
    private val paymentRepository: LimitErrorParser,
    private val similarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
) : ViewModelWithAuthEvents() {

    private var pelleMexUi: AdvertInsertionFormUi? = null

    private var isFormReady: Boolean = false
    private var draftToken: String? = null


    val imageEvents = MutableLiveData<Resource<Pair<MediaUploadState.UploadItem, Int>>>()

    val cardsLiveData = MutableLiveData<Resource<ChooseLocation>>()
    val navigationEvents = MutableLiveData<Resource<AddressUiState>>()
    val isLoading = MutableLiveData<Boolean>()
    val refreshLiveData = MutableLiveData<Resource<Unit>>()
    val limitsLiveData = MutableLiveData<Resource<OpenBookingTariffs>>()
    val draftEvents = MutableLiveData<Resource<LocationSelection>>()
    val publishEvents = MutableLiveData<Resource<GalleryData>>()
    val tariffErrorLiveData = MutableLiveData<Boolean>()

    /**
     * One extra buffer slot lets a non-suspending emit succeed while a collector is still busy
     * with the previous value. With no collector, values are not kept, because there is no replay.
     */
    val parameterValueFlow = MutableSharedFlow<Pair<ParameterValue, String>>(extraBufferCapacity = 1)

    fun setCards(cardsResponse: CardsResponse) {
        viewModelScope.launch {
            // A null card list counts as empty, and expired cards are dropped. If none remain, the
            // form gets an empty list.
            pelleMexUi?.setCards(cardsResponse.data.cards.orEmpty().filter { !it.isExpired() })
        }
    }

    fun setCardsError(exception: Throwable?) {
        ErrorLogger.log("onlinePrepaymentCards -> error=$exception")
        viewModelScope.launch {
            // A failure to load cards still makes the prepayment block visible.
            pelleMexUi?.setPrepaymentVisible(true)
        }
    }

    // Sets "private_type" to "2" for these categories unless that value is already checked.
    fun setPrivateTypeDefaultValue(items: List<PelleMexItem>, parentCategory: Long?) {
        if (parentCategory == 1000L || parentCategory == 25000L) {
            val item = items.find { it.id == "private_type" } as? PelleMexItem.Chips
                ?: return
            // If no chip is checked this is null, which differs from "2", so the default is
            // written.
            val value = item.values.firstOrNull { it.isChecked() }

            if (value?.value != "2") {
                viewModelScope.launch {
                    pelleMexUi?.form?.updateParameter("private_type", "2", false)
                }
            }
        }
    }

    fun selectValue(parameterValue: ParameterValue) = viewModelScope.launch {
        getSaveSearchButtonState(parameterValue)
        pelleMexUi?.applySelectedValue(parameterValue)
    }


    fun setSelectedVasInfo(vasInfo: VasInfo) = viewModelScope.launch {
        pelleMexUi?.applyVas(vasInfo)
    }

    private fun isMissingRequiredFields(): Boolean {
        // If there is no form or no account info yet, fields count as missing.
        val accountInfo = pelleMexUi?.form?.accountInfo ?: return true
        // An empty string counts as missing, just like null.
        return accountInfo.selfEmployedFirstName.isNullOrEmpty()
                || accountInfo.selfEmployedLastName.isNullOrEmpty()
                || accountInfo.selfEmployedVat.isNullOrEmpty()
    }

    private suspend fun setTariffs(
        tariffs: List<BookingTariffResponse>,
        selectTariffId: String?
    ) {
        pelleMexUi?.setBookingTariffs(tariffs)
        // A null id still sets the tariff list but leaves the selection unchanged.
        selectTariffId?.let { pelleMexUi?.selectBookingTariff(it) }
    }

    private suspend fun setTariffsError(exception: ZalrezoBackendException) {
        pelleMexUi?.setBookingVisible(true)
        // Only this code raises the tariff error flag. Other backend errors only show the booking
        // block.
        if (exception.code == "BCKN_0100") {
            tariffErrorLiveData.p(true)
        }
    }


}
