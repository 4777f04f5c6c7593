package by.zalrezo.solranor.backend

import app.account.AccountInfo
import app.device.LocaleSource
import by.zalrezo.booking.repository.BookingRepository
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations
import by.zalrezo.mycardsapi.datasource.MyCardsRepository
import by.zalrezo.solranor.backend.entity.AdvertInsertionFormData
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.solranor.backend.entity.SpamValidationRequest
import by.zalrezo.solranor.backend.entity.SpamValidationResponse
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.data.AdvertResult
import by.zalrezo.solranor.exceptions.NoAccountException
import by.zalrezo.solranor.interactor.LimitsInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import solranor.draft.AdvertDraftStorage

/**
 * Loads the ad insertion form (the bootstrap parameters for the account) and the advert being
 * edited, and builds the AdvertInsertionForm the insertion screen works on.
 */
class AdvertInsertionFormRepository(
    private val api: AdvertInsertionApi,
    private val accountInfo: AccountInfo,
    private val deliveryIntegrations: DeliveryAIIntegrations,
    private val defaultValuesRepository: DefaultValuesRepository,
    private val catalogRepository: CatalogRepository,
    private val dispatchers: DispatcherProvider,
    private val bookingRepository: BookingRepository,
    private val myCardsRepository: MyCardsRepository,
    private val adInsertionStorage: AdvertDraftStorage,
    private val limitsInteractor: LimitsInteractor,
    private val appLocale: LocaleSource,
    private val appPreferences: AppPreferences,
) {

    /**
     * The bootstrap form of one parent category, asked for the current account type.
     */
    suspend fun getAdvertInsertionForm(parentId: Int): AdvertInsertionFormData =
        api.getAdvertInsertionForm(parentId, accountInfo.isCompanyAd, accountInfo.partnerType)

    /**
     * Emits one result: the form, and whether it may be shown. A new advert always may; an advert
     * being edited may not while a delivery order holds it (then the form is not filled).
     */
    fun getForm(advertId: Long?): Flow<AdvertResult<AdvertInsertionForm, Boolean>> = flow {
        if (accountInfo.id == null) throw NoAccountException()
        val formData = api.getAdvertInsertionForm(accountInfo.isCompanyAd, accountInfo.partnerType)
        val form = AdvertInsertionForm(
            formData,
            catalogRepository,
            accountInfo,
            advertId,
            adInsertionStorage,
            appLocale,
            appPreferences
        )
        if (advertId == null) {
            form.applyAccountRules()
            emit(AdvertResult(form, true))
            return@flow
        }
        val advert = api.loadAdvert(advertId)
        val isEditable = deliveryIntegrations.getDeliveryForAdEdit(advertId, advert.result)
        if (isEditable) {
            form.setValues(advert.result.toQueryValues())
            // the advert's photos stay on the server: the form shows them and sends them back as they were
            form.images = advert.images
            form.advertList = advert.images.map { AdvertLoaded.ImageOrigin(it.id, it.path) }
        }
        emit(AdvertResult(form, isEditable))
    }.flowOn(dispatchers.io)

    /**
     * Switches the form to the bootstrap of the chosen parent category, selects the category and
     * fills the category's default values into the parameters that are still empty.
     */
    fun changeCategory(form: AdvertInsertionForm, parentId: Int?, categoryId: Int?): Flow<AdvertInsertionForm> = flow {
        val formData = if (parentId != null) {
            getAdvertInsertionForm(parentId)
        } else {
            api.getAdvertInsertionForm(accountInfo.isCompanyAd, accountInfo.partnerType)
        }
        form.setFormData(formData)
        form.applyParameter("parent_category", parentId?.toString(), isTriggerChange = false)
        form.applyParameter("category", categoryId?.toString(), isTriggerChange = false)
        val defaultValues = defaultValuesRepository.getDefaultValues(categoryId).first()
        defaultValues.forEach { (name, value) ->
            if (form.isParameterEnabled(name)) {
                form.applyParameter(name, value, isTriggerChange = false)
            }
        }
        form.applyAccountRules()
        emit(form)
    }.flowOn(dispatchers.io)

    suspend fun validateSpam(subject: String?, body: String?, category: Long?): Result<SpamValidationResponse> =
        api.validateSpam(SpamValidationRequest(subject, body, category))

    /**
     * The loaded advert's plain values as query strings. JSON numbers arrive as doubles, so whole
     * numbers are written without a fraction (category 1010, not 1010.0); lists and objects
     * (images) are not parameters and are left out.
     */
    private fun Map<String, Any?>.toQueryValues(): Map<String, String> =
        mapNotNull { (name, value) ->
            when (value) {
                is String -> name to value
                is Boolean -> name to (if (value) "1" else "0")
                is Double -> name to (if (value % 1.0 == 0.0) value.toLong().toString() else value.toString())
                is Number -> name to value.toString()
                else -> null
            }
        }.toMap()

    /** An advert like the one being inserted. */
    data class SimilarAd(val id: Long, val subject: String?)

    /** A titled group of the form's parameters. */
    data class FormSection(val title: String, val parameterNames: List<String>)

    /**
     * The adverts like the given form's. The sources name no endpoint that lists them (the search
     * API gives only their count, GetSimilarAdsCountUseCase), so none are known.
     */
    fun getSimilarAds(form: AdvertInsertionForm): List<SimilarAd>? = emptyList()
}
