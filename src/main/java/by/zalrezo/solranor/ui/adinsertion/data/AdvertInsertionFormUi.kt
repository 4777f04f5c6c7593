package by.zalrezo.solranor.ui.adinsertion.data

import android.net.Uri
import app.device.LocaleSource
import app.resources.StringProvider
import app.suggestion.SuggestionValue
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.mediator.api.map.GeoObjectResult
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.searchapi.backend.legacy.Suggestion
import by.zalrezo.solranor.backend.AdvertInsertImagesUploader
import by.zalrezo.solranor.backend.entity.AdvertValidationField
import by.zalrezo.solranor.data.AdvertInsertionForm
import by.zalrezo.solranor.exceptions.ImageUploadException
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pellemex.MediaUploadState
import pellemex.PelleMexItem
import solranor.support.ImageUploadErrorFormatter

/**
 * The ad insertion form as the screen shows it: the rows are built from the form's parameters by
 * the item mapper, with the images, validation errors, suggestions, booking tariffs and prepayment
 * cards laid over them. Every change rebuilds the rows and publishes them through formFlow.
 */
class AdvertInsertionFormUi(
    val form: AdvertInsertionForm,
    private val mapper: PelleMexItem.PelleMexItemMapper,
    private val appLocale: LocaleSource,
    private val resources: StringProvider,
    private val imagesUploader: AdvertInsertImagesUploader,
) {

    private val mutableFormFlow = MutableStateFlow<List<PelleMexItem>>(emptyList())

    /**
     * The current rows; a new list is published after every change.
     */
    val formFlow: StateFlow<List<PelleMexItem>> = mutableFormFlow

    val items: List<PelleMexItem>
        get() = mutableFormFlow.value

    val parameterValues: Map<String, ParameterValue>
        get() = form.getParameters()

    val images: List<MediaUploadState>
        get() = imagesUploader.getImages()

    val imageIds: List<String>
        get() = imagesUploader.getImagesIds()

    /**
     * Set through setFreePrice.
     */
    var isFree: Boolean = false
        private set

    // Validation errors keyed by parameter name, as the backend returns them.
    private var errors: Map<String, AdvertValidationField> = emptyMap()
    private var imagesError: String? = null
    private var suggestions: List<SuggestionValue> = emptyList()
    private var showLimits = false
    private var showAllImages = false
    private var showSpamDisclaimer = false

    // Collects form updates and image changes in the scope of the view model the form is bound to.
    private var imagesJob: Job? = null

    init {
        refresh()
    }

    /**
     * The form may outlive a view model (the repository caches it), so each view model binds its
     * own scope; the previous binding is cancelled.
     */
    fun bindViewModelScope(scope: CoroutineScope) {
        imagesJob?.cancel()
        imagesJob = merge(
            form.events.onEach { refresh() },
            imagesUploader.imagesFlow.onEach { refresh() }
        ).launchIn(scope)
        refresh()
    }

    fun cancelImagesJob() {
        imagesJob?.cancel()
        imagesJob = null
    }

    /**
     * Private accounts are the only non-pro ones.
     */
    fun isPro(): Boolean = !form.accountInfo.accountType.isPrivate()

    fun isBusiness(): Boolean = form.accountInfo.isBusinessAccount

    /**
     * The serialized value of the named parameter, or null when the form has no such parameter.
     */
    fun getParameterValue(name: String): String? = parameterValues[name]?.serializedValue

    fun getSelectedCategory(): ParameterValueItem? =
        (parameterValues["category"] as? ParameterValue.SingleValue)?.single

    /**
     * The category rounded down to its thousand group, for example 25010 gives 25000.
     */
    fun getParentCategoryId(): Long? = form.parseCategoryId()

    fun getRegionId(): String? = getParameterValue("region")

    fun getErrors(): Map<String, AdvertValidationField> = errors

    /**
     * The error of the first row that has one, in the order the rows are shown; an error for a
     * parameter without a row comes after those.
     */
    fun getFirstError(): AdvertValidationField? {
        val shown = items.mapNotNull { (it as? PelleMexItem.ParameterProvider)?.parameterValue?.name }
        return shown.firstNotNullOfOrNull { errors[it] } ?: errors.values.firstOrNull()
    }

    fun getUploadErrorText(exception: ImageUploadException): String =
        ImageUploadErrorFormatter.formatUploadError(resources, exception).toString()

    fun hasPendingImages(): Boolean = images.any {
        it is MediaUploadState.UploadItem && it.state is MediaUploadState.UploadItem.UploadStatus.ProgressStatus
    }

    fun hasFailedImages(): Boolean = images.any {
        it is MediaUploadState.UploadItem && it.state is MediaUploadState.UploadItem.UploadStatus.RetryStatus
    }

    fun indexOfImage(image: MediaUploadState.UploadItem): Int = imagesUploader.indexOfImage(image.uri)

    /**
     * Rebuilds the rows from the form and publishes them.
     */
    fun refresh() {
        mutableFormFlow.value = buildItems()
    }

    /**
     * Starts the form over: parameters, images, errors and suggestions are cleared.
     */
    fun clearAll() {
        form.resetParameters()
        imagesUploader.clearImages()
        errors = emptyMap()
        imagesError = null
        suggestions = emptyList()
        showAllImages = false
        refresh()
    }

    suspend fun applySelectedValue(parameterValue: ParameterValue) {
        form.applyParameterValue(parameterValue)
    }

    suspend fun setValueByName(name: String, value: String?) {
        form.applyParameter(name, value)
    }

    suspend fun changeText(text: String?, parameterValue: ParameterValue) {
        parameterValue.withRawValue(text.orEmpty())?.let { form.applyParameterValue(it) }
    }

    /** Whether the row is one of the real-estate price rows (total or per square meter), which depend on each other. */
    fun isPriceDependent(id: String): Boolean =
        items.any { it.id == id && (it is PelleMexItem.PriceRegular || it is PelleMexItem.PriceSqrMeter) }

    /** A real-estate price: the text is applied and the rows rebuilt, so the dependent price row follows. */
    suspend fun setRePrice(text: String?, parameterValue: ParameterValue) {
        changeText(text, parameterValue)
        refresh()
    }

    /** Promo categories accept any parameter value; the sources name none, so no category is one. */
    val isPromoCategory: Boolean = false

    fun setFreePrice(isFreePrice: Boolean) {
        isFree = isFreePrice
        refresh()
    }

    fun applyVas(vasInfo: VasInfo?) {
        form.vasInfo = vasInfo
        refresh()
    }

    fun setShowLimits(show: Boolean) {
        showLimits = show
        refresh()
    }

    /**
     * The images limit depends on the category and the account, so it is recomputed after a
     * category change.
     */
    suspend fun changeImagesLimit() {
        imagesUploader.setLimit(form.getPricingTier())
        refresh()
    }

    /**
     * Only the first failed upload is shown, under the images row.
     */
    suspend fun uploadImages(uris: List<Uri>) {
        val uploadErrors = imagesUploader.uploadImages(uris)
        imagesError = uploadErrors.firstOrNull()?.let { getUploadErrorText(it) }
        refresh()
    }

    suspend fun removeImage(image: MediaUploadState.UploadItem) {
        imagesUploader.removeImage(image)
        refresh()
    }

    suspend fun reorderImages(from: Int, to: Int) {
        imagesUploader.moveImage(from, to)
        refresh()
    }

    /**
     * Shows every image instead of the first row only.
     */
    fun enableEditing() {
        showAllImages = true
        refresh()
    }

    fun collapseImages() {
        showAllImages = false
        refresh()
    }

    /**
     * Phones are stored as one comma-joined value. A new empty number is added only while there
     * are fewer than three and none of them is empty.
     */
    suspend fun checkPhones() {
        val phoneParameter = parameterValues["phone"] ?: return
        val phones = phoneList(phoneParameter)
        if (phones.size < MAX_PHONES && phones.none { it.isEmpty() }) {
            phoneParameter.withRawValue((phones + "").joinToString(","))?.let { form.applyParameterValue(it) }
        }
    }

    suspend fun removePhoneAt(position: Int) {
        val phoneParameter = parameterValues["phone"] ?: return
        val phones = phoneList(phoneParameter).toMutableList()
        if (position !in phones.indices) return
        phones.removeAt(position)
        phoneParameter.withRawValue(phones.joinToString(","))?.let { form.applyParameterValue(it) }
    }

    suspend fun setPhoneAt(phone: String?, position: Int, parameterValue: ParameterValue) {
        val phones = phoneList(parameterValue).toMutableList()
        while (phones.size <= position) phones.add("")
        phones[position] = phone.orEmpty()
        parameterValue.withRawValue(phones.joinToString(","))?.let { form.applyParameterValue(it) }
    }

    fun setErrors(fields: Map<String, AdvertValidationField>) {
        errors = fields
        refresh()
    }

    fun setSuggestions(suggestions: List<Suggestion>) {
        this.suggestions = suggestions.map {
            SuggestionValue(
                categoryId = it.category?.id?.toInt(),
                parentId = it.parent?.id?.toInt(),
                label = it.category?.label?.localizeString(appLocale).orEmpty()
            )
        }
        refresh()
    }

    fun showSpamDisclaimer(show: Boolean, scope: CoroutineScope) {
        showSpamDisclaimer = show
        scope.launch { refresh() }
    }

    fun setBookingTariffs(tariffs: List<BookingTariffResponse>) {
        form.bookingTariffsState = form.bookingTariffsState.copy(bookingTariffResponses = tariffs, isRetry = false)
        refresh()
    }

    /**
     * A null id, or an id missing from the loaded tariffs, leaves no tariff selected.
     */
    fun selectBookingTariff(tariffId: String?) {
        val state = form.bookingTariffsState
        form.bookingTariffsState = state.copy(
            selectedTariff = state.bookingTariffResponses.find { it.id == tariffId },
            isValidationError = false
        )
        refresh()
    }

    /**
     * Called when the tariffs failed to load: the block stays on screen with a retry.
     */
    fun setBookingVisible(visible: Boolean) {
        form.bookingTariffsState = form.bookingTariffsState.copy(isRetry = visible)
        refresh()
    }

    fun setCards(cards: List<Card>) {
        form.onlinePrepaymentCardsState = form.onlinePrepaymentCardsState.copy(cards = cards, isRetry = false)
        refresh()
    }

    /**
     * A null id, or an id missing from the loaded cards, leaves no card selected.
     */
    fun selectCard(cardId: String?) {
        val state = form.onlinePrepaymentCardsState
        form.onlinePrepaymentCardsState = state.copy(
            selectedCard = state.cards.find { it.id == cardId },
            isValidationError = false
        )
        refresh()
    }

    /**
     * Called when the cards failed to load: the block stays on screen with a retry.
     */
    fun setPrepaymentVisible(visible: Boolean) {
        form.onlinePrepaymentCardsState = form.onlinePrepaymentCardsState.copy(isRetry = visible)
        refresh()
    }

    fun setTravelTerms(isAccepted: Boolean) {
        form.commissionInfo = form.commissionInfo?.copy(isTermsAccepted = isAccepted, termsAcceptationError = null)
        refresh()
    }

    fun showBookingTermsError(error: String) {
        form.commissionInfo = form.commissionInfo?.copy(termsAcceptationError = error)
        refresh()
    }

    /**
     * The picked address fills the address, its tags and coordinates, and the region and area
     * it lies in.
     */
    suspend fun setGeoObject(geoObject: GeoObjectResult) {
        form.applyParameter("address", geoObject.address, isTriggerChange = false)
        form.applyParameter("address_tags", geoObject.tags.joinToString(","), isTriggerChange = false)
        form.applyParameter("coordinates", geoObject.coordinates?.joinToString(","), isTriggerChange = false)
        geoObject.regionId?.let { form.applyParameter("region", it, isTriggerChange = false) }
        geoObject.areaId?.let { form.applyParameter("area", it, isTriggerChange = false) }
        form.applyParameter("address", geoObject.address)
    }

    suspend fun clearGeoObject() {
        form.applyParameter("address_tags", null, isTriggerChange = false)
        form.applyParameter("coordinates", null, isTriggerChange = false)
        form.applyParameter("address", null)
    }

    private fun phoneList(parameterValue: ParameterValue): List<String> =
        parameterValue.serializedValue?.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()

    private fun buildItems(): List<PelleMexItem> {
        val accountInfo = form.accountInfo
        val isPro = isPro()
        val isPrivate = accountInfo.accountType.isPrivate()
        val rows = parameterValues.values.mapNotNull { parameterValue ->
            val error = errors[parameterValue.name]?.label?.localizeString(appLocale)
            mapper.createItem(
                parameterValue = parameterValue,
                error = error,
                isPro = isPro,
                parentId = form.parseCategoryId(),
                isEdit = form.hasAdvertId(),
                verifiedPhone = accountInfo.verifiedPhoneNumber,
                isGroupBActive = false,
                advertInsertImagesUploader = imagesUploader,
                showAllImages = showAllImages,
                imagesError = imagesError ?: errors["images"]?.label?.localizeString(appLocale),
                isPrivate = isPrivate,
                isProhibitedChangePhone = false,
            )?.let { mapper.applyFieldRestrictions(isPro, withState(it, error)) }
        }.toMutableList()

        if (suggestions.isNotEmpty()) {
            // Category suggestions for the typed subject go right under the subject row.
            val subjectIndex = rows.indexOfFirst { it.id == "subject" }
            rows.add(subjectIndex + 1, PelleMexItem.Suggestions(ITEM_SUGGESTIONS, suggestions))
        }
        if (showLimits) {
            rows.add(
                PelleMexItem.Limits(
                    id = ITEM_LIMITS,
                    categoryId = form.getCategoryParamId()?.toInt() ?: 0,
                    isCompany = accountInfo.isCompanyAd,
                    isEdit = form.hasAdvertId(),
                    selectedVasInfo = form.vasInfo
                )
            )
        }
        if (showSpamDisclaimer) {
            rows.add(PelleMexItem.SpamValidationDisclaimer)
        }
        form.commissionInfo?.takeIf { it.showTermsAcceptationFormItem }?.let {
            rows.add(PelleMexItem.CommissionModelTermsAgreement(it.isTermsAccepted, it.termsAcceptationError))
        }
        // the form ends with its publish (or save) button
        rows.add(PelleMexItem.ApplyButton(ITEM_APPLY, isEdit = form.hasAdvertId(), showDivider = true))
        return rows
    }

    /**
     * The mapper creates the tariffs and cards rows empty; they are filled from the form state.
     */
    private fun withState(item: PelleMexItem, error: String?): PelleMexItem = when (item) {
        is PelleMexItem.BookingTariffs -> form.bookingTariffsState.let {
            item.copy(
                error = error,
                isRetry = it.isRetry,
                bookingTariffResponses = it.bookingTariffResponses,
                selectedTariff = it.selectedTariff
            )
        }
        is PelleMexItem.OnlinePrepaymentCard -> form.onlinePrepaymentCardsState.let {
            item.copy(
                error = error ?: it.error,
                isRetry = it.isRetry,
                prepaymentCards = it.cards,
                selectedCard = it.selectedCard
            )
        }
        else -> item
    }

    private companion object {
        const val MAX_PHONES = 3
        const val ITEM_SUGGESTIONS = "ITEM_SUGGESTIONS"
        const val ITEM_LIMITS = "ITEM_LIMITS"
        const val ITEM_APPLY = "ITEM_APPLY"
    }
}
