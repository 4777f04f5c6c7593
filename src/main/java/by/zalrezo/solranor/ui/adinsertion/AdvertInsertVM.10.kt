package by.zalrezo.solranor.ui.adinsertion

import ad.insertion.analytics.ContinueDraftEvent
import ad.insertion.analytics.DraftContinueEvent
import androidx.lifecycle.l0_2
import by.zalrezo.solranor.interactor.GetRegionsInteractor
import by.zalrezo.solranor.interactor.LimitsInteractor
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import by.zalrezo.solranor.ui.adinsertion.data.DraftManager
import by.zalrezo.solranor.ui.adinsertion.usecase.GetSimilarAdsCountUseCase
import by.zalrezo.solranor.ui.adinsertion.usecase.SpamValidationUseCase
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.core.android.arch.Event
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.mycardsapi.datasource.model.CardsResponse
import by.zalrezo.taxonomy.ParameterValue
import images.ImageItem
import iw0.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import outcome.fold
import profile.ProfileInfoProvider
import rating.RatingManager
import resources.ResourcesProvider
import results.valueOrNull
import analytics.AnalyticsTracker
import usluga.GetUserActiveUsluga

class AdvertInsertVM(
    private val resourcesProvider: ResourcesProvider,
    private val formUiRepository: AdvertInsertionFormUiRepository,
    private val getRegionsInteractor: GetRegionsInteractor,
    private val limitsInteractor: LimitsInteractor,
    private val profileInfoProvider: ProfileInfoProvider,
    private val getUserActiveUsluga: GetUserActiveUsluga,
    private val similarAdsCountUseCase: GetSimilarAdsCountUseCase,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val tracker: AnalyticsTracker,
    private val ratingManager: RatingManager,
    private val draftManager: DraftManager,
    private val spamValidationUseCase: SpamValidationUseCase,
) : ViewModelWithAuthEvents() {

    companion object {
        /**
         * Keys into the form's parameter values, used by clearPrivateType.
         */
        private const val PARAM_PRIVATE_TYPE = "private_type"
        private const val PARAM_TYPE = "type"
        private const val PARAM_RENT_TYPE = "rent_type"
    }

    private var formUi: AdvertInsertionFormUi? = null

    private val imageEvents = l0_2<Event<Pair<ImageItem.Image, Int>>>()

    private val cardsLiveData = l0_2<Event<ChooseLocationEvent>>()

    val navigationEvents = l0_2<Event<NavigationEvent>>()

    val isLoading = l0_2<Boolean>()

    val insertSuccessEvents = l0_2<Event<InsertSuccessEvent>>()

    val limitErrorEvents = l0_2<Event<LimitErrorEvent>>()

    val privateAdvertLiveData = l0_2<Boolean>()

    private val _refreshEvents = l0_2<Unit>()

    private val pendingMessage = l0_2<String>()

    private val publishEvents = l0_2<Event<PublishEvent>>()

    private val parameterValueUpdates = MutableSharedFlow<Pair<ParameterValue, String>>()

    private var isDraftContinued = false

    private var draftKey: String? = null

    fun openChooseLocation() {
        a_2.a.p("MAPPING").b("openChooseLocation")
        vmScope.launch {
            // With no form or no region id, no location event is sent at all.
            val ui = formUi ?: return@launch
            val regionId = ui.getRegionId() ?: return@launch
            try {
                val regions = getRegionsInteractor.getRegions(regionId.toInt())
                val event = buildLocationEvent(regions)
                getLocationEvents().p(
                    Event(event)
                )
            } catch (e: Exception) {
                // Any failure while loading regions is only logged, and no location event is sent.
                a_2.a.c(e)
            }
        }
    }

    fun clearPrivateType() {
        vmScope.launch {
            // Each clear starts its own coroutine, and a parameter missing from the form is simply
            // skipped.
            formUi?.getForm()?.getParameterValues()?.get(PARAM_PRIVATE_TYPE)?.let {
                clearValue(
                    it
                )
            }
            // The plain type parameter is cleared only when shouldKeepType() says so; the other
            // related parameters are always cleared.
            if (!shouldKeepType()) {
                formUi?.getForm()?.getParameterValues()?.get(PARAM_TYPE)?.let {
                    clearValue(
                        it
                    )
                }
            }
            formUi?.getForm()?.getParameterValues()?.get(PARAM_RENT_TYPE)?.let {
                clearValue(
                    it
                )
            }
            formUi?.getForm()?.getParameterValues()?.get("rental_type")?.let {
                clearValue(
                    it
                )
            }
            formUi?.getForm()?.getParameterValues()?.get("house_rent_period")?.let {
                clearValue(
                    it
                )
            }
        }
    }

    fun onImageClicked(image: ImageItem.Image) {
        // Stays -1 both when there is no form and when the image is not in it, so no event is sent
        // in either case.
        val index = formUi?.indexOfImage(image) ?: -1
        if (index != -1) {
            imageEvents.n(
                Event(image to index)
            )
        }
    }

    /**
     * Returns the launched Job so a caller can join it and know the update was emitted. With no
     * replay or buffer, emit waits for every current collector, and a value emitted with no
     * collector is lost.
     */
    fun clearValue(parameterValue: ParameterValue): Job {
        return vmScope.launch {
            parameterValueUpdates.emit(parameterValue to "")
        }
    }

    fun refreshBookingTariffs(selectTariffId: String?) {
        vmScope.launch {
            val result = bookingRepository.getTariffs()
            // Only a ZalrezoBackendException failure takes this branch; any other failure has no
            // tariffs and is reported through the wrapping below instead.
            val backendError = result.exceptionOrNull() as? ZalrezoBackendException
            if (backendError != null) {
                onBookingTariffsError(backendError)
            } else {
                val tariffs = result.valueOrNull()
                if (tariffs == null) {
                    // A result without tariffs is reported as a backend error as well
                    onBookingTariffsError(
                        ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
                    )
                } else {
                    onBookingTariffsLoaded(
                        tariffs,
                        selectTariffId
                    )
                }
            }
        }
    }

    fun collapseImages() {
        vmScope.launch {
            formUi?.collapseImages()
        }
    }

    fun refreshOnlinePrepaymentCards() {
        vmScope.launch {
            val result = myCardsRepository.getCards()
            // Exactly one of the two callbacks runs: loaded cards or the failure.
            result.fold(
                { response: CardsResponse ->
                    onCardsLoaded(
                        response
                    )
                },
                { throwable ->
                    onCardsLoadFailed(
                        throwable
                    )
                },
            )
        }
    }

    fun continueDraft() {
        isDraftContinued = true
        // The draft flag and the disabled draft manager are set before either analytics event is
        // tracked.
        draftManager.setEnabled(false)
        val advertId = getAdvertId()
        val categoryId = getCategoryId()
        setIsFromDraft(
            isFromDraft = true
        )
        setProductName(getProductName())
        tracker.track(
            ContinueDraftEvent(
                formUi?.getForm()?.getCategory()?.id?.toString(),
                formUi?.getPaymentMethodItem()?.value,
                formUi?.getAutoDelistingPaymentsStatus(),
            )
        )
        // draftKey is sent as is and may still be null.
        tracker.track(
            DraftContinueEvent(
                categoryId,
                advertId,
                draftKey
            )
        )
    }

    fun onBookingTariffSelected(selectTariffId: String?) {
        // Selecting a tariff reloads the whole tariff list, and the chosen id is applied to that
        // new list.
        refreshBookingTariffs(
            selectTariffId
        )
    }

    fun getPendingMessage(): l0_2<String> {
        return pendingMessage
    }
}
