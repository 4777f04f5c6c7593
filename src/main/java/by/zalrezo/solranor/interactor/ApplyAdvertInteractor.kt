/*
 * Turns a filled-in advert form into the request parameter map the backend expects, then either
 * submits it online or saves it as a local draft. applyAdvert checks the contact options, builds
 * parameters with buildAdvertParams, optionally adds delivery data, and inserts or updates through
 * AdvertInsertionApi inside a flow whose errors become validation or state exceptions. storeAdvert
 * reuses the same parameter building via buildInsertRequest, but replaces images with successfully
 * uploaded media and writes the result to draft storage. Both paths read the same form fields, so
 * a change to parameter rules affects submitted adverts and saved drafts alike.
 */
package by.zalrezo.solranor.interactor

import app.device.LocaleSource
import app.network2.BackendErrorParser
import app.resources.StringProvider
import solranor.draft.AdvertDraftStorage
import pellemex.MediaUploadState
import by.zalrezo.solranor.backend.AdvertInsertionApi
import by.zalrezo.solranor.backend.entity.ActionParams
import by.zalrezo.solranor.backend.entity.AdvertInsertion
import by.zalrezo.solranor.backend.entity.AdvertInsertionData
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.solranor.backend.entity.AdvertValidationDetails
import by.zalrezo.solranor.backend.entity.AdvertValidationField
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.exceptions.AdvertValidationException
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import by.zalrezo.delivery.legacy.SyveTraRepository
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations
import by.zalrezo.delivery.legacy.model.ai.DeliveryAdvertInsertion
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.removeWhitespace
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.resources.R
import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

/**
 * Holds no mutable state of its own; every call rebuilds its parameter map from the form, so
 * instances can be reused across submissions.
 */
public class ApplyAdvertInteractor(
    private val advertInsertionApi: AdvertInsertionApi,
    private val appLocale: LocaleSource,
    private val deliveryAIIntegrations: DeliveryAIIntegrations,
    private val syveTraRepository: SyveTraRepository,
    private val dispatchers: DispatcherProvider,
    private val resources: StringProvider,
    private val adInsertionStorage: AdvertDraftStorage,
    private val rudderAnonymousIdProvider: HeadersInterceptor.AnonymousIdProvider,
) {

    /**
     * Emits exactly one AdvertInsertionResult per collection, or fails with
     * AdvertValidationException or IllegalStateException; nothing runs until the flow is
     * collected.
     */
    @Suppress("ReturnCount")
    public fun applyAdvert(
        advertInsertionForm: AdvertInsertionForm,
        images: List<String>,
        checkDelivery: Boolean,
        isEdit: Boolean,
    ): Flow<AdvertInsertionResult> = flow {

        // Runs before any network call, so a radio-button contact option with no selection fails
        // fast; the exception passes through the catch below unchanged.
        validateContactOptions(advertInsertionForm)

        val requestParams: MutableMap<String, Any?> = buildAdvertParams(
            parameterValues = advertInsertionForm.getParameters().values,
            originalImages = advertInsertionForm.advertList,
            images = images,
            isFreePrice = advertInsertionForm.isFormReady,
            isCompany = advertInsertionForm.accountInfo.isCompanyAd,
            parentId = advertInsertionForm.parseCategoryId(),
            isEdit = isEdit,
            originalPhoto3dEnabled = advertInsertionForm.autoSaveFlag,
            bookingTariffResponse = advertInsertionForm.bookingTariffsState.selectedTariff,
            onlinePrepaymentCard = advertInsertionForm.onlinePrepaymentCardsState.selectedCard,
        ).toMutableMap()

        // This runs after buildAdvertParams, whose last pass drops empty strings, so it puts back
        // an empty subject key when the toggle is on and no subject was entered.
        if (FeatureToggles.AD_INSERTION_AUTOFILL_SUBJECT.isEnabled) {
            val subject = requestParams["subject"]
            if (subject == null || subject.toString().isEmpty()) {
                requestParams["subject"] = ""
            }
        }

        val advertId: Long? = advertInsertionForm.advertId

        var deliveryAdvertInsertion: DeliveryAdvertInsertion? = null
        var isHalvaCardPresent: Boolean = false

        // When delivery is not checked, delivery keys stay as the form produced them and
        // isHalvaCardPresent stays false.
        if (checkDelivery) {
            deliveryAdvertInsertion = deliveryAIIntegrations.getDeliveryForAdInsertion(
                externalParameters = requestParams,
                adId = advertId,
            )

            // With no delivery data returned, both delivery flags are stripped so the backend does
            // not get a delivery request without its details.
            if (deliveryAdvertInsertion == null) {
                requestParams.remove("delivery_enabled")
                requestParams.remove("lanvomex_enabled")
            } else {
                // Takes only the first status value; an error in the status flow becomes false,
                // and a null status also counts as false.
                isHalvaCardPresent = syveTraRepository
                    .getSyveTraStatus()
                    .catch { emit(false) }
                    .first() ?: false
                requestParams["delivery_enabled"] = "1"
                // The lanvomex flag is sent only when delivery is present and the integration
                // reports it enabled; otherwise the key is removed even if the form set it.
                if (deliveryAIIntegrations.getLanvoMexForAdInsertion()) {
                    requestParams["lanvomex_enabled"] = "1"
                } else {
                    requestParams.remove("lanvomex_enabled")
                }
            }

            val result = submitAdvert(advertId, requestParams, deliveryAdvertInsertion)

            emit(AdvertInsertionResult(result, isHalvaCardPresent))
        } else {

            val result = submitAdvert(advertId, requestParams, null)

            emit(AdvertInsertionResult(result, isHalvaCardPresent))
        }
    }.catch { throwable ->
        if (throwable is AdvertValidationException) {
            // Validation errors from validateContactOptions, or ones already converted, are
            // rethrown as they are so callers can show them per field.
            throw throwable
        }

        // Only HTTP failures have a response body to read; for any other throwable null is passed
        // on to the parser.
        val errorJson = if (throwable is HttpException) {
            throwable.response()?.errorBody()?.string()
        } else null

        val backendError = BackendErrorParser.parseErrorWithDetails(errorJson, AdvertValidationDetails::class.java)
        // The backend code ADINS0001 marks field validation errors; without details an empty field
        // map is used so callers still get an AdvertValidationException.
        if (backendError?.code == "ADINS0001") {
            throw AdvertValidationException(backendError.details ?: AdvertValidationDetails(emptyMap()))
        } else {
            // Every other failure, including network errors and unexpected codes, becomes an
            // IllegalStateException whose message is the original throwable's text.
            throw IllegalStateException("$throwable")
        }
    }.flowOn(dispatchers.io)

    /**
     * Maps each parameter id to a request value: selected booleans become "1", unselected ones are
     * dropped, lists keep their non-null item values, and others use serializedValue. With
     * duplicate ids the last value wins.
     */
    private fun toParameterMap(
        parameterValues: Collection<ParameterValue>,
    ): MutableMap<String, Any?> = parameterValues.associate {
        it.id to when (it) {
            is ParameterValue.BoolValue -> if (it.isSelected) "1" else null
            is ParameterValue.List -> it.valueSet.mapNotNull { item ->
                item?.value
            }
            else -> it.serializedValue
        }
    }.filterValues { it != null }.toMutableMap()

    /**
     * Only BYR prices are scaled by 100 to whole units; for example "1 234,56" becomes "1234.56"
     * and then "123456", and any fraction left after scaling is truncated. Unparseable input is
     * returned unchanged.
     */
    private fun normalizePrice(price: String?, currency: String?): String? {
        return if (currency == "BYR" && price != null) {
            price
                .removeWhitespace()
                ?.replace(',', '.')
                ?.toBigDecimalOrNull()
                ?.multiply(BigDecimal(100))
                ?.toBigInteger()
                ?.toString()
                ?: price
        } else {
            price
        }
    }

    /**
     * Builds the common parameter map for submission and drafts. Steps run in order: later ones
     * read values written earlier, such as the currency used when normalizing prices.
     */
    @Suppress("LongParameterList")
    private fun buildAdvertParams(
        parameterValues: Collection<ParameterValue>,
        originalImages: List<AdvertLoaded.ImageOrigin>,
        images: List<String>,
        isFreePrice: Boolean,
        isCompany: Boolean,
        parentId: Long?,
        isEdit: Boolean,
        originalPhoto3dEnabled: Boolean?,
        bookingTariffResponse: BookingTariffResponse?,
        onlinePrepaymentCard: Card?,
    ): Map<String, Any?> {
        val result: MutableMap<String, Any?> = toParameterMap(parameterValues)

        result["images"] = images
        result["is_new_image"] = buildIsNewImageFlags(originalImages, images)
        result["language"] = appLocale.code
        result["phone"] = extractPhone(parameterValues)
        result["remuneration_type"] = remunerationType(isFreePrice)
        result["environment_id"] = rudderAnonymousIdProvider.getAnonymousId()

        if (bookingTariffResponse != null) {
            result["tariff_id"] = bookingTariffResponse.id
        }

        if (onlinePrepaymentCard != null) {
            result["re_bank_card"] = onlinePrepaymentCard.id
        }

        // Company adverts never carry halva; for private adverts with a free price halva is forced
        // to "0".
        if (isCompany) {
            result["company_ad"] = "1"
            result.remove("halva")
        } else {
            if (isFreePrice) {
                result["halva"] = "0"
            }
        }
        // Uses the first parameter marked as the type field and sends its URL name and selected
        // item value.
        parameterValues.find { value -> value.isType }?.let {
            result["type_field_name"] = it.urlName
            result["type_field_value"] = (it.value as? ParameterValueItem)?.value
        }

        if (!result.containsKey("type")) {
            result["type"] = "sell"
        }

        // Currency falls back to BYR when missing or when the parent category is not allowed for
        // this account type, which overrides a currency the form chose.
        if (!result.containsKey("currency") ||
            !AdvertInsertionForm.ParentCategoryChecker.isParentCategoryAllowed(parentId, isCompany)
        ) {
            result["currency"] = "BYR"
        }

        val newPriceKeys = listOf(
            "price",
            "square_meter",
            "regular_price"
        )
        // Runs after the currency is settled, so a BYR price of "10,5" is sent as "1050"; empty or
        // null prices are left alone.
        for (priceKey in newPriceKeys) {
            val price = result[priceKey]?.toString()
            if (!price.isNullOrEmpty()) {
                result[priceKey] = normalizePrice(price, result["currency"]?.toString())
            }
        }

        // Checks the already normalized value, so a square meter price of "0" or below removes
        // both price keys, as a free price does.
        val squareMetersParam = result["square_meter"]?.toString()?.toFloatOrNull()
        if (isFreePrice || squareMetersParam != null && squareMetersParam <= 0.0f) {
            result.remove("price")
            result.remove("square_meter")
        }

        // Moves address_tags to a new key, keeping its value only when the key was present.
        result.remove("address_tags")?.let {
            result["address_tags_yandex"] = it
        }

        // Keeps null values but drops values whose text is empty; an empty list prints as "[]" and
        // so is kept.
        return LinkedHashMap<String, Any?>().apply {
            result.forEach { (key, value) ->
                if (value == null || value.toString().isNotEmpty()) {
                    put(key, value)
                }
            }
        }
    }

    /**
     * Extends buildAdvertParams for drafts: image ids are replaced by uploaded media, draft-only
     * fields are added and ignored keys are removed.
     */
    @Suppress("LongParameterList")
    private fun buildInsertRequest(
        parameterValues: Collection<ParameterValue>,
        originalImages: List<AdvertLoaded.ImageOrigin>,
        images: List<String>,
        isFreePrice: Boolean,
        isCompany: Boolean,
        parentId: Long?,
        isEdit: Boolean,
        originalPhoto3dEnabled: Boolean?,
        bookingTariffResponse: BookingTariffResponse?,
        onlinePrepaymentCard: Card?,
        advertInsertImages: List<MediaUploadState>,
        insertionId: String,
        parentCategoryName: String?,
        categoryName: String?,
    ): Map<String, Any?> {
        val result = buildAdvertParams(
            parameterValues,
            originalImages,
            images,
            isFreePrice,
            isCompany,
            parentId,
            isEdit,
            originalPhoto3dEnabled,
            bookingTariffResponse,
            onlinePrepaymentCard,
        ).toMutableMap()

        result.remove("images")

        // Only upload items in SuccessStatus are stored, each as its path and media storage; items
        // still uploading or failed are left out of the draft.
        val imageList: List<Map<String, Any?>> = advertInsertImages
            .filterIsInstance<MediaUploadState.UploadItem>()
            .mapNotNull { imageItem ->
                if (imageItem.state is MediaUploadState.UploadItem.UploadStatus.SuccessStatus) {
                    val uploadStatus = imageItem.state as MediaUploadState.UploadItem.UploadStatus.SuccessStatus

                    mapOf(
                        "path" to uploadStatus.path,
                        "media_storage" to uploadStatus.mediaStorage
                    )
                } else {
                    null
                }
            }

        result["images"] = imageList

        result["insertionId"] = insertionId
        result["parent_category_name"] = parentCategoryName
        result["category_name"] = categoryName

        // Runs last, so these keys are removed even if an earlier step set them.
        getIgnoredParamKeys().forEach { ignoredKey ->
            result.remove(ignoredKey)
        }

        return result.toMap()
    }

    // An image is new when no original image matches it
    private fun buildIsNewImageFlags(
        originalImages: List<AdvertLoaded.ImageOrigin>,
        images: List<String>,
    ): List<Boolean> = images.map { image ->
        !originalImages.any { original ->
            original.id == image || original.path == image
        }
    }

    private fun getIgnoredParamKeys(): List<String> = listOf("email")

    /**
     * Strips spaces, plus signs, parentheses and hyphens, then drops empty comma-separated
     * entries; "+1 (2) 3-4,,56" becomes "1234,56". Returns null when there is no text phone
     * parameter.
     */
    private fun extractPhone(parameterValues: Collection<ParameterValue>): String? {
        val phone = (parameterValues.find { it.id == "phone" } as? ParameterValue.TextValue)?.text

        return phone
            ?.replace(Regex("[\\s+()\\-]"), "")
            ?.split(",")
            ?.filter { it.isNotEmpty() }
            ?.joinToString(",")
    }

    /**
     * Free price maps to 2 and any other price to 1; the same flag also drives the halva and price
     * removal rules in buildAdvertParams.
     */
    private fun remunerationType(isFreePrice: Boolean): Int {
        return if (isFreePrice) {
            2
        } else {
            1
        }
    }

    /**
     * Saves the form as a local draft only; nothing is sent to the backend, and the call blocks
     * its caller for as long as saveDraft takes.
     */
    @Suppress("LongParameterList")
    public fun storeAdvert(
        advertInsertionForm: AdvertInsertionForm,
        imageIds: List<String>,
        isEdit: Boolean,
        advertInsertImages: List<MediaUploadState>,
        insertionId: String,
    ) {
        val requestParams = buildInsertRequest(
            parameterValues = advertInsertionForm.getParameters().values,
            originalImages = advertInsertionForm.advertList,
            images = imageIds,
            isFreePrice = advertInsertionForm.isFormReady,
            isCompany = advertInsertionForm.accountInfo.isCompanyAd,
            parentId = advertInsertionForm.parseCategoryId(),
            isEdit = isEdit,
            originalPhoto3dEnabled = advertInsertionForm.autoSaveFlag,
            bookingTariffResponse = advertInsertionForm.bookingTariffsState.selectedTariff,
            onlinePrepaymentCard = advertInsertionForm.onlinePrepaymentCardsState.selectedCard,
            advertInsertImages = advertInsertImages,
            insertionId = insertionId,
            parentCategoryName = advertInsertionForm.getParentCategoryLabel(),
            categoryName = advertInsertionForm.getCategoryLabel()
        )

        adInsertionStorage.saveDraft(AdvertLoaded(requestParams))
    }

    /**
     * A null advertId creates a new advert and any other id updates that advert; both requests
     * carry the same client params and delivery data.
     */
    private suspend fun submitAdvert(
        advertId: Long?,
        advertParams: Map<String, Any?>,
        deliveryInsertion: DeliveryAdvertInsertion?
    ): AdvertInsertionData {
        return if (advertId == null) {
            advertInsertionApi.insertAdvert(
                advertInsertion = AdvertInsertion(
                    params = advertParams,
                    actionParams = clientParams,
                    delivery = deliveryInsertion
                )
            )
        } else {
            advertInsertionApi.updateAdvert(
                advertId = advertId,
                advertInsertion = AdvertInsertion(
                    params = advertParams,
                    actionParams = clientParams,
                    delivery = deliveryInsertion
                )
            )
        }
    }

    /**
     * Throws before submission when the contact option field is shown as radio buttons and has no
     * value; a missing field or another view type passes.
     */
    private fun validateContactOptions(form: AdvertInsertionForm) {
        val contactOptionsValue = form.getParameters()["phone_hidden"]
        val isEmpty = contactOptionsValue != null && contactOptionsValue.view == "radio_button" && contactOptionsValue.isEmpty()

        if (isEmpty) {
            // The same localized message fills both values of the LocalizedValue.
            val errorMessage = resources.getString(R.string.solranor_contact_options_error)
            throw AdvertValidationException(
                AdvertValidationDetails(
                    fields = mapOf(
                        "phone_hidden" to AdvertValidationField(
                            label = LocalizedValue(errorMessage, errorMessage),
                            message = null
                        )
                    )
                )
            )
        }
    }

    internal companion object {
        /**
         * Identifies every request from this class as coming from an Android smartphone client.
         */
        private val clientParams = ActionParams(device = "smartphone", source = "android")
    }
}
