package by.zalrezo.solranor.ui.adinsertion

import androidx.lifecycle.l0_2
import app.device.LocaleSource
import app.resources.StringProvider
import pellemex.PelleMexItem
import area.AreaEntity
import area.RegionEntity
import by.zalrezo.solranor.backend.entity.LimitErrorInfo
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUi
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.taxonomy.ParameterValue
import config.AppConfig
import storage.AdvertLocalStorage
import upload.PhotoUploader

class AdvertInsertVM(
    val analytics: LocaleSource,
    val configStore: AppConfig,
    val advertStorage: AdvertLocalStorage,
    val photoUploader: PhotoUploader,
    val draftStore: StringProvider
) : ViewModelWithAuthEvents() {

    val state: l0_2<State> = l0_2()

    var formUi: AdvertInsertionFormUi? = null

    /**
     * Screen states pushed through state; Data carries the form items to render.
     */
    sealed class State {
        object Idle : State()
        data class Data(val pelleMexItems: List<PelleMexItem>) : State()
        data class Error(val error: Throwable) : State()
        object Empty : State()
    }

    // region UI State models

    data class ChooseLocation(
        val title: String,
        val regions: List<RegionEntity>,
        val chosenRegion: RegionEntity?,
        val chosenArea: AreaEntity?
    )

    data class ChooseAddress(
        val address: String?,
        val coordinates: List<String>,
        val addressTags: List<String>
    )

    data class LimitsError(
        val isPro: Boolean,
        val limitsErrorInfo: LimitErrorInfo?
    )

    data class OpenBookingTariffs(
        val selectedTariff: BookingTariffResponse?,
        val bookingTariffResponses: List<BookingTariffResponse>
    )

    data class OpenOnlinePrepaymentCards(
        val selectedCard: Card?,
        val cards: List<Card>
    )

    // endregion

    // region Main functionality

    fun findRegionChoice(regions: List<RegionEntity>): ChooseLocation {
        /**
         * Both lookups use a safe cast, so a missing key, a null formUi or a value that is not a
         * SingleValue all lead to the exception below.
         */
        val region = formUi?.parameterValues?.get("region") as? ParameterValue.SingleValue
        val area = formUi?.parameterValues?.get("area") as? ParameterValue.SingleValue
        if (region == null || area == null)
            /**
             * Throws rather than returning a partial choice; the message records which of the two
             * parameters was absent.
             */
            throw RuntimeException(
                """Region or area parameters not found,
                        |region.isNull=${region == null}
                        |area.isNull=${area == null}"""
            )
        // currently selected region, or null if no region matches the selected value
        var currRegion = regions.find { it.value == region.single?.value }
        // currently selected area entity
        var currArea = AreaEntity(
            area.label?.localizeString(analytics) ?: "",
            area.single?.value ?: ""
        )
        /**
         * The title comes from the region parameter's label and falls back to an empty string when
         * there is no label.
         */
        return ChooseLocation(
            title = region.label?.localizeString(analytics) ?: "",
            regions = regions,
            chosenRegion = currRegion,
            chosenArea = currArea
        )
    }

    /**
     * State changes only when the category check fails; a passing check posts nothing here.
     */
    fun validateAndPublish() {
        // With no form loaded, validation runs over an empty item list.
        val pelleMexItems = formUi?.items ?: emptyList()
        // Null when any link in the chain is null, and validateCategory receives that null as is.
        val isPrivate = formUi?.form?.accountInfo?.accountType?.isPrivate
        val categoryId = getCategoryId()
        val isCategoryValid = validateCategory(pelleMexItems, isPrivate, categoryId)
        val body = formUi?.parameterValues?.get("body")
        validateBody(
            text = body?.serializedValue,
            resources = draftStore,
            isShowError = false
        )
        // Posts the current items first, then passes the same list to handleItemErrors.
        if (!isCategoryValid) {
            state.p(State.Data(pelleMexItems))
            handleItemErrors(pelleMexItems)
        }
    }

    // endregion

    data class InsertSuccess(
        val adId: Long?,
        val category: Long?,
        val subject: String?,
        val vasInfo: VasInfo?,
        val similarAdsCount: Long,
        val isDeliveryEnabled: Boolean,
        val isBooking: Boolean,
        val showBookingFreePeriodView: Boolean,
        val bookingCommissionInfo: AdvertInsertionForm.TravelingCommissionInfo?,
        val isShowBookingDisclaimer: Boolean
    )

    data class GalleryData(
        val images: List<AdvertInsertGalleryImage>,
        val selected: Int
    )
}
