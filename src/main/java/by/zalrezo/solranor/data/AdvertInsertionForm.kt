/*
 * Holds the working state of an advert insertion form: a ParametersForm built from the form data's
 * parameter definitions, plus selections such as booking tariffs, prepayment cards, commission
 * info, the loaded advert and its images. Parameter writes go through applyParameterValue,
 * applyParameter or setValues, and each then runs applyAccountRules, which copies account details
 * into parameters that are still unfilled. The first two writers also emit an UpdateEvent on the
 * events flow unless told not to. setFormData swaps both the stored form data and the parameters
 * form's resolver, so later lookups read the new definitions.
 */
package by.zalrezo.solranor.data

import app.account.AccountInfo
import by.zalrezo.solranor.backend.entity.AdvertInsertionFormData
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.catalog.backend.CatalogRepository
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.ktx.toInt
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.taxonomy.ParameterResolver
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.ParametersForm
import solranor.draft.AdvertDraftStorage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.device.LocaleSource

/**
 * Owns the parameters form for one advert; advertId is non-null when an existing advert is edited,
 * which changes how the phone number is built.
 */
class AdvertInsertionForm(
    private var advertInsertionFormData: AdvertInsertionFormData,
    catalogRepository: CatalogRepository,
    val accountInfo: AccountInfo,
    val advertId: Long?,
    private val adInsertionStorage: AdvertDraftStorage,
    private val appLocale: LocaleSource,
    private val appPreferences: AppPreferences
) {
    companion object {
        /**
         * One shared marker instance is emitted for every update, so subscribers get no payload
         * and must re-read the form state.
         */
        private val updateEvent = UpdateEvent
    }

    var isFormReady = false
    var isSubmitted = false
    var isDraftSaved = false
    var vasInfo: VasInfo? = null
    var commissionInfo: TravelingCommissionInfo? = null
    var loadedAdvert: AdvertLoaded.Details? = null
    var autoSaveFlag: Boolean? = null
    var isPrepaymentRequired = false
    /**
     * Starts with no selected tariff, no tariffs, no validation error and no retry.
     */
    var bookingTariffsState: BookingTariffsData = BookingTariffsData(null, emptyList(), false, false)
    var onlinePrepaymentCardsState: OnlinePrepaymentCardsData =
        OnlinePrepaymentCardsData(null, emptyList(), false, false)
    var childCategoryId: Long? = null
    var categoryId: Long? = null
    var advertList: List<AdvertLoaded.ImageOrigin> = emptyList()
    var images: List<AdvertLoaded.Image> = emptyList()
    /**
     * Built from the initial form data; setFormData later replaces only its resolver, so values
     * already entered stay in this form.
     */
    private val parametersForm = ParametersForm(
        ParameterResolver(advertInsertionFormData.parametersData),
        catalogRepository
    )

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit waits until every current
     * subscriber has received the event, and an event emitted with no subscribers is lost.
     */
    private val mutableEvents = MutableSharedFlow<UpdateEvent>()
    val events = mutableEvents.asSharedFlow()

    /**
     * True when the parameter is missing from the query map (null != false) or reports empty, and
     * false only when it already holds a value, so auto-fill never overwrites a filled field.
     */
    fun isParameterEnabled(paramName: String): Boolean =
        parametersForm.getParametersForQuery()[paramName]?.isEmpty() != false

    fun hasAdvertId(): Boolean = advertId != null

    /**
     * Checks only that the key is present, not what its value is.
     */
    fun hasTariffId(): Boolean = parametersForm.getParametersForQuery()["tariff_id"] != null

    fun hasBankCard(): Boolean = parametersForm.getParametersForQuery()["re_bank_card"] != null

    /**
     * Each field is written only if still unfilled, so values entered by the user survive repeated
     * rule runs.
     */
    private fun fillCompanyParameters() {
        setParameterIfEnabled("company_address", accountInfo.companyAddress)
        setParameterIfEnabled("company_number", accountInfo.companyNumber)
        setParameterIfEnabled("contact_person", accountInfo.contactPerson)
        setParameterIfEnabled("vat_number", accountInfo.vatNumber)
        setParameterIfEnabled("name", accountInfo.name)
        setParameterIfEnabled("phone", buildPhoneNumber(accountInfo))
        setParameterIfEnabled("shop_address", accountInfo.shopAddress)
        setParameterIfEnabled("web_shop_link", accountInfo.webShopLink)
        setParameterIfEnabled("egr_number", accountInfo.egrNumber)
        setParameterIfEnabled("egr_date", accountInfo.egrDate)
        setParameterIfEnabled("egr_authority", accountInfo.egrAuthority)
        setParameterIfEnabled("partner_type", accountInfo.partnerType?.toString())
        setParameterIfEnabled("commercial_register_date", accountInfo.commercialRegisterDate)
        setParameterIfEnabled("commercial_register_number", accountInfo.commercialRegisterNumber)
        setParameterIfEnabled("domestic_register_number", accountInfo.domesticRegisterNumber)
        setParameterIfEnabled("domestic_register_date", accountInfo.domesticRegisterDate)
        setParameterIfEnabled("email", accountInfo.email)
        setParameterIfEnabled("region", accountInfo.region)
        setParameterIfEnabled("area", accountInfo.area)
    }

    private fun fillSelfEmployedParameters() {
        setParameterIfEnabled("self_employed_first_name", accountInfo.selfEmployedFirstName)
        setParameterIfEnabled("self_employed_last_name", accountInfo.selfEmployedLastName)
        setParameterIfEnabled("self_employed_vat", accountInfo.selfEmployedVat)
    }

    /**
     * Both must change together: the resolver drives parameter lookups, while the stored data
     * drives getParentCategoryLabel and getAccountParameters.
     */
    fun setFormData(form: AdvertInsertionFormData) {
        advertInsertionFormData = form
        parametersForm.setParametersComputator(ParameterResolver(form.parametersData))
    }

    fun resetParameters() {
        parametersForm.clearParametersExcept()
    }

    suspend fun applyParameterValue(
        parameterValue: ParameterValue,
        isTriggerChange: Boolean = true
    ) {
        // Account rules run after the update, so a category change can trigger self-employed
        // auto-fill in the same call.
        parametersForm.updateParameter(parameterValue)
        applyAccountRules()
        if (isTriggerChange) {
            emitUpdate()
        }
    }

    suspend fun applyParameter(
        name: String,
        value: String?,
        isTriggerChange: Boolean = true,
        isIgnoreTaxonomyRules: Boolean = false
    ) {
        // The isIgnoreTaxonomyRules flag is passed on as findInAllParameters.
        parametersForm.setParameterValue(paramName = name, paramValue = value, findInAllParameters = isIgnoreTaxonomyRules)
        applyAccountRules()
        if (isTriggerChange) {
            emitUpdate()
        }
    }

    private fun setParameterIfEnabled(paramName: String, value: String?) {
        if (!isParameterEnabled(paramName)) return
        parametersForm.setParameterValue(paramName, value)
    }

    /**
     * Unlike the other writers, this one never emits an update event.
     */
    suspend fun setValues(values: Map<String, String>) {
        parametersForm.setQuery(values)
        applyAccountRules()
    }

    private suspend fun emitUpdate() {
        mutableEvents.emit(updateEvent)
    }

    /**
     * For company accounts, company_ad is set to "1" and company fields are filled only while
     * company_ad is not a selected BoolValue, so this runs once per form. Other accounts get
     * self-employed fields in the listed categories.
     */
    fun applyAccountRules() {
        if (accountInfo.isCompanyAd) {
            val companyAd = parametersForm.getParametersForQuery()["company_ad"] as? ParameterValue.BoolValue
            if (companyAd?.isSelected != true) {
                parametersForm.setParameterValue("company_ad", "1")
                fillCompanyParameters()
            }
        }
        if (accountInfo.isCompanyAd.not()) {
            // A non-numeric category value gives null, and then no branch matches.
            val category = parametersForm.getParametersForQuery()["category"]?.displayValue?.toLongOrNull()
            // Integer division rounds down to the thousand: 13045 becomes 13000, which matches,
            // while 1010 matches only through the exact checks.
            val catId = category?.div(1000)?.times(1000)
            if (category == 1010L ||
                category == 1020L ||
                category == 1040L ||
                catId == 13000L ||
                catId == 25000L
            ) {
                setParameterIfEnabled("company_ad", accountInfo.isCompanyAd.toInt().toString())
                fillSelfEmployedParameters()
            }
        }
    }

    /**
     * Keeps only the parameters whose id appears in the form data's account metadata.
     */
    fun getAccountParameters(): Map<String, ParameterValue> =
        parametersForm.getParametersForQuery()
            .filter { advertInsertionFormData.accountMetadata.contains(it.value.id) }

    fun getParameters(query: Map<String, String>? = null): Map<String, ParameterValue> {
        return parametersForm.getParametersForQuery(query)
    }

    /**
     * Null when the category is not a single-value parameter or its value is not numeric.
     */
    fun getCategoryParamId(): Long? {
        val categoryParam = getParameters()["category"] as? ParameterValue.SingleValue
        return categoryParam?.single?.value?.toLongOrNull()
    }

    fun getCategoryLabel(): String? {
        val categoryParam = getParameters()["category"] as? ParameterValue.SingleValue
        return categoryParam?.single?.labels?.localizeString(appLocale)
    }

    fun getParentCategoryLabel(): String? {
        val settings = advertInsertionFormData.parametersData.params.values.find { it.name == "parent_category" }
        // Matches the parent entry whose value equals the category rounded down to the thousand,
        // e.g. category 25010 looks up "25000".
        val item = settings?.values?.find { it.value == parseCategoryId()?.toString() }
        return item?.labels?.localizeString(appLocale)
    }

    /**
     * The first matching branch wins: a business account in category 1010 gets the limit from
     * preferences, not 15. Company and other accounts both end at 9.
     */
    fun getPricingTier(): Int = when {
        getCategoryParamId() == 2010L -> 30
        getCategoryParamId() == 25010L -> 50
        getCategoryParamId() in PaidCategoryIds.categoryIds -> appPreferences.adInsertionReImageLimit
        accountInfo.isBusinessAccount -> 15
        accountInfo.isCompanyAd -> 3 + 6
        else -> 9
    }

    fun parseCategoryId(): Long? {
        val categoryParam = getParameters()["category"] as? ParameterValue.SingleValue
        val category = categoryParam?.single?.value?.toLongOrNull()
        return category?.div(1000)?.times(1000)
    }

    /**
     * Companies and edits of an existing advert keep the raw phone string. Otherwise the verified
     * number goes first and its exact duplicates are removed from the list, e.g. phone "111,222"
     * with verified "222" gives "222,111". If nothing is left, the result is null.
     */
    private fun buildPhoneNumber(accountInfo: AccountInfo): String? {
        if (accountInfo.isCompanyAd || hasAdvertId()) {
            return accountInfo.phone
        }

        // Comparison is exact, so entries with spaces around the commas are not treated as
        // duplicates.
        val filteredPhone = accountInfo.phone?.split(",")?.filter {
            it != accountInfo.verifiedPhoneNumber
        }?.joinToString(",")

        return listOfNotNull(accountInfo.verifiedPhoneNumber, filteredPhone)
            .filter { it.isNotEmpty() }
            .joinToString(",")
            .takeIf { it.isNotEmpty() }
    }

    object UpdateEvent

    /**
     * Categories whose pricing tier comes from appPreferences.adInsertionReImageLimit.
     */
    object PaidCategoryIds {
        val categoryIds: List<Long> = listOf(1120L, 1010L, 1040L, 1020L, 1030L, 1080L, 1050L)
    }

    object ParentCategoryChecker {

        /**
         * Companies may use any parent category; other accounts only 1000 or 2000.
         */
        fun isParentCategoryAllowed(parentId: Long?,  isCompany: Boolean): Boolean =
             isCompany || parentId == 1000L || parentId == 2000L
    }

    /**
     * State for bookingTariffsState: the chosen tariff, the loaded options, and flags for a
     * validation error and a retry.
     */
    data class BookingTariffsData(
        val selectedTariff: BookingTariffResponse?,
        val bookingTariffResponses: List<BookingTariffResponse>,
        val isValidationError: Boolean,
        val isRetry: Boolean
    )

    /**
     * State for onlinePrepaymentCardsState, with an optional error message alongside the card list
     * and flags.
     */
    data class OnlinePrepaymentCardsData(
        val selectedCard: Card?,
        val cards: List<Card>,
        val isValidationError: Boolean,
        val isRetry: Boolean,
        val error: String? = null
    )

    /**
     * Commission details held in commissionInfo; payment methods and cards default to empty lists.
     */
    data class TravelingCommissionInfo(
        val isNeedPay: Boolean,
        val amountRecommended: String?,
        val amountSubscription: String?,
        val amountDept: String?,
        val amountTotal: String?,
        val commissionPercents: String,
        val isTermsAccepted: Boolean,
        val termsAcceptationError: String?,
        val ballBack: Int = 2,
        val amountTotalValue: Int,
        val paymentMethods: List<String> = emptyList(),
        val cards: List<PaymentCard> = emptyList(),
        val showTermsAcceptationFormItem: Boolean
    )
}
