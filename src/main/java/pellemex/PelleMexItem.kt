/*
 * Models every row of a form built from ParameterValue objects as a subtype of one sealed class,
 * each carrying a string id. ErrorProvider and ParameterProvider let callers read a validation
 * message or the edited parameter without knowing the concrete row type.
 * PelleMexItemMapper.createItem turns one ParameterValue into at most one row. It matches a few
 * parameters by name first, then falls back to the view type, and returns null when nothing
 * matches. Every row it builds then passes through applyFieldRestrictions, which can disable
 * company fields and, for pro users, the name field. Some branches also write back into the passed
 * parameter's attributes.
 */
package pellemex

import solranor.support.SolraNorCategoryHelper
import app.core.ApplicationProvider
import app.device.LocaleSource
import app.params2.displayLabel
import app.params2.joinLabels
import app.params2.selectedLabel
import app.params2.toCheckedValues
import app.params2.toSingleCheckedValues
import app.resources.StringProvider
import app.suggestion.SuggestionValue
import by.zalrezo.solranor.backend.AdvertInsertImagesUploader
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.booking.datasource.backend.model.BookingTariffResponse
import by.zalrezo.core.android.ktx.localizeGeneric
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.ktx.unescapeHtml
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.installment.InstallmentInfo
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mycardsapi.datasource.model.Card
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import by.zalrezo.taxonomy.ParameterValue
import com.squareup.moshi.Moshi
import spantext.SpanContentPair

/**
 * Most rows take the id of the parameter they edit. Singleton disclaimers pass a fixed constant
 * instead. applyFieldRestrictions decides what to disable by comparing this id.
 */
sealed class PelleMexItem(open val id: String) {

    companion object {
        /**
         * Ids checked in applyFieldRestrictions. A matching Input or Select is returned disabled
         * whatever the isPro flag is, unlike the name field, which is disabled only for pro users.
         */
        val companyFields = listOf(
            "company_number",
            "company_address",
            "vat_number"
        )

        // Parent category ids for which "condition" is not rendered as a Condition item
        val amountSteps = listOf(11000L, 2000L, 1000L, 6000L, 13000L, 20000L)
    }

    /**
     * Implemented by rows that expose the edited parameter as an overridden property. Condition,
     * SelectExternal, Select, Checkboxes and RadioButtons also hold a parameterValue but don't
     * implement this interface, so a type check against ParameterProvider does not match them.
     */
    interface ParameterProvider {
        val parameterValue: ParameterValue
    }

    /**
     * Implemented by rows that can show a validation message, where null means no message.
     * CommissionModelTermsAgreement has its own error field but does not implement this interface.
     */
    interface ErrorProvider {
        val error: String?
    }

    /* AD PARAMETERS FIELDS */

    data class Chips(
        override val id: String,
        val label: String,
        val values: List<ParamCheckedValue>,
        override val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
        val isMultiselect: Boolean,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Same fields as Chips. createItem builds it only for the parameter named condition with a
     * chip or radio view, and only when parentId is null or not in amountSteps. With any other
     * parentId the same parameter becomes Chips or RadioButtons instead.
     */
    data class Condition(
        override val id: String,
        val label: String,
        val values: List<ParamCheckedValue>,
        val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
        val isMultiselect: Boolean,
    ) : PelleMexItem(id), ErrorProvider

    /**
     * Built for the parent_category parameter. value is the selected label of the SingleValue, and
     * createItem always passes isEnabled as true.
     */
    data class Category(
        override val id: String,
        val label: String,
        val value: String?,
        override val parameterValue: ParameterValue.SingleValue,
        val isEnabled: Boolean,
    ) : PelleMexItem(id), ParameterProvider

    /**
     * value comes from getHintText, so what it holds depends on the ParameterValue subtype: a
     * selected label, joined labels, free text or null.
     */
    data class Address(
        override val id: String,
        val label: String,
        val value: String?,
        override val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Unlike Address, value is non-null and the parameter must be a SingleValue.
     */
    data class Location(
        override val id: String,
        val label: String,
        val value: String,
        override val parameterValue: ParameterValue.SingleValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Chosen for any SingleExternalValue that no earlier branch of createItem claimed. value is
     * the localized label of its single entry, or null when there is no entry or no labels.
     */
    data class SelectExternal(
        override val id: String,
        val label: String,
        val value: String?,
        val parameterValue: ParameterValue.SingleExternalValue,
        val isRequired: Boolean,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider

    /**
     * From createItem, leftIcon is always null. isSearchEnabled is true only for the select_search
     * view, and helperTextRes is set only for jobs_profession. applyFieldRestrictions may later
     * flip isEnabled to false.
     */
    data class Select(
        override val id: String,
        val label: String,
        val value: String?,
        val parameterValue: ParameterValue,
        val leftIcon: Int?,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
        val isSearchEnabled: Boolean,
        val helperTextRes: Int?,
    ) : PelleMexItem(id), ErrorProvider

    /**
     * value holds the current text, taken from TextValue.text through getHintText, and hint holds
     * the display label. allowNegativeValues is set only when the parameter id is wheels_et.
     */
    data class Input(
        override val id: String,
        val value: String?,
        val hint: String,
        val helperTextRes: Int?,
        val footerTextRes: Int?,
        val leftIcon: Int?,
        val rightIcon: Int?,
        override val parameterValue: ParameterValue.TextValue,
        val isEnabled: Boolean,
        val isRequired: Boolean,
        val allowNegativeValues: Boolean,
        val limit: Int?,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Built instead of Input when an input view has the name photo_3d.
     */
    data class Photo3d(
        override val id: String,
        override val parameterValue: ParameterValue.TextValue,
        override val error: String?,
    ) : PelleMexItem(id), ParameterProvider, ErrorProvider

    /**
     * limit is 5000 when parentId is 1000 and 4000 in every other case, including a null parentId.
     * For the body parameter, value is HTML-unescaped.
     */
    data class TextArea(
        override val id: String,
        val value: String?,
        val hint: String,
        override val parameterValue: ParameterValue.TextValue,
        val isRequired: Boolean,
        override val error: String?,
        val limit: Int,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * A singleton, so every instance has the same fixed id.
     */
    data object ProhibitedChangePhoneDisclaimer : PelleMexItem("PROHIBITED_CHANGE_PHONE_NUMBER")

    /**
     * phones is the raw value split on commas, so a value of "a,b" gives two entries. createItem
     * fixes count at 3 and additionalPhonesCount at 0.
     */
    data class Phones(
        override val id: String,
        val count: Int,
        val additionalPhonesCount: Int,
        val label: String,
        val phones: List<String>,
        val showDisclaimer: Boolean,
        val isEnabled: Boolean,
        val isProhibitedChangePhone: Boolean,
        override val parameterValue: ParameterValue.TextValue,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Extends PriceRegular's fields with the free-price flags isFree and isShowFreeCheckbox.
     */
    data class Price(
        override val id: String,
        val label: String,
        val value: String?,
        val currency: String?,
        val currencies: List<String>,
        val currencyParameter: ParameterValue.SingleValue?,
        override val parameterValue: ParameterValue.TextValue,
        val isDecimal: Boolean,
        val isFree: Boolean,
        val isShowFreeCheckbox: Boolean,
        val helperTextRes: Int?,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Built for regular_price when the parameter is a TextValue. createItem leaves currency and
     * currencyParameter null, currencies empty and isDecimal false.
     */
    data class PriceRegular(
        override val id: String,
        val label: String,
        val value: String?,
        val currency: String?,
        val currencies: List<String>,
        val currencyParameter: ParameterValue.SingleValue?,
        override val parameterValue: ParameterValue.TextValue,
        val isDecimal: Boolean,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * Built for square_meter only when the parameter is a NumberValue2. A square_meter parameter
     * of any other type falls through to the view-type branches.
     */
    data class PriceSqrMeter(
        override val id: String,
        val label: String,
        val value: String?,
        val currency: String?,
        val currencies: List<String>,
        val currencyParameter: ParameterValue.SingleValue?,
        override val parameterValue: ParameterValue.NumberValue2,
        val isDecimal: Boolean,
        override val error: String?,
    ) : PelleMexItem(id), ErrorProvider, ParameterProvider

    /**
     * isBusiness and showFilledIcon default to false, so a plain heading needs only id and label.
     */
    data class Title(
        override val id: String,
        val label: String,
        val isBusiness: Boolean = false,
        val showFilledIcon: Boolean = false
    ) : PelleMexItem(id)

    /**
     * isEdit and showDivider are passed through as given, with no logic in this type.
     */
    data class ApplyButton(
        override val id: String,
        val isEdit: Boolean,
        val showDivider: Boolean,
    ) : PelleMexItem(id)

    data class UserAgreement(
        override val id: String
    ) : PelleMexItem(id)

    /**
     * images is the uploader's list at the moment of mapping and maxCount is the uploader's limit.
     * Later uploads need a new Images row to be shown.
     */
    data class Images(
        override val id: String,
        val images: List<MediaUploadState>,
        val maxCount: Int,
        val showAll: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ErrorProvider

    /**
     * createItem sets isSwitch only for re_children_possible. isChecked mirrors
     * BoolValue.isSelected at mapping time.
     */
    data class Checkbox(
        override val id: String,
        val label: String,
        val isChecked: Boolean,
        val isSwitch: Boolean,
        override val parameterValue: ParameterValue.BoolValue,
    ) : PelleMexItem(id), ParameterProvider

    /**
     * values stays empty unless the parameter is a ParameterValue.List.
     */
    data class Checkboxes(
        override val id: String,
        val label: String,
        val values: List<ParamCheckedValue>,
        val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
    ) : PelleMexItem(id), ErrorProvider

    /**
     * Used for radio_button views that are not condition, not phone_hidden and not region.
     */
    data class RadioButtons(
        override val id: String,
        val label: String,
        val values: List<ParamCheckedValue>,
        val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
    ) : PelleMexItem(id), ErrorProvider

    /**
     * The row id is taken from parameterValue.id, so callers don't pass one.
     */
    data class ContactOptions(
        val title: String,
        val options: List<ContactOption>,
        override val error: String?,
        override val parameterValue: ParameterValue.SingleValue,
    ) : PelleMexItem(parameterValue.id), ErrorProvider, ParameterProvider {

        /**
         * checked is true for the option whose value equals the parameter's serializedValue. At
         * most one option matches unless values repeat.
         */
        data class ContactOption(
            val title: String,
            val value: String,
            val disclaimer: String,
            val checked: Boolean
        )
    }

    /**
     * Has the same fields as Limits, and the two types differ only by type.
     */
    data class PromotePackages(
        override val id: String,
        val categoryId: Int,
        val isCompany: Boolean,
        val isEdit: Boolean,
        val selectedVasInfo: VasInfo?
    ) : PelleMexItem(id)

    data class Limits(
        override val id: String,
        val categoryId: Int,
        val isCompany: Boolean,
        val isEdit: Boolean,
        val selectedVasInfo: VasInfo?
    ) : PelleMexItem(id)

    data class RefusalReason(
        override val id: String,
        val refusalTitle: String?,
        val refusalReason: String?,
    ) : PelleMexItem(id)

    /**
     * selectedCard defaults to null and selection defaults to enabled. createItem builds it with
     * no error, isRetry false and an empty card list.
     */
    data class OnlinePrepaymentCard(
        override val id: String,
        override val error: String?,
        val isRetry: Boolean,
        val prepaymentCards: List<Card>,
        val selectedCard: Card? = null,
        val isCardSelectionEnabled: Boolean = true
    ) : PelleMexItem(id), ErrorProvider

    /**
     * Built by createItem the same way as OnlinePrepaymentCard: no error, isRetry false and no
     * tariffs.
     */
    data class BookingTariffs(
        override val id: String,
        override val error: String?,
        val isRetry: Boolean,
        val bookingTariffResponses: List<BookingTariffResponse>,
        val selectedTariff: BookingTariffResponse? = null,
        val isTariffSelectionEnabled: Boolean = true
    ) : PelleMexItem(id), ErrorProvider

    data class Suggestions(
        override val id: String,
        val suggestions: List<SuggestionValue>,
    ) : PelleMexItem(id)

    data class Caution(
        override val id: String,
        val text: Int,
    ) : PelleMexItem(id)

    /**
     * tips is a var, so it can be replaced after construction. Because it is a constructor
     * property, replacing it changes equals and hashCode of the data class.
     */
    data class Installment(
        override val id: String,
        val isChecked: Boolean,
        override val parameterValue: ParameterValue,
        var tips: List<SpanContentPair>,
        val legalInfo: SpanContent?
    ) : PelleMexItem(id), ParameterProvider

    /* CUSTOM PARAMETERS */

    data class BalanceReplenishment(
        override val id: String,
        val amountRecommended: String?,
        val amountSubscription: String?,
        val amountDebt: String?,
        val amountTotal: String?,
        val commissionPercents: String,
        val isNeedPay: Boolean,
    ) : PelleMexItem(id)

    /**
     * The fixed id goes to the parent constructor. toString returns a name that differs from the
     * object's own name.
     */
    data object AddNewParamsDisclaimer : PelleMexItem("ADD_NEW_PARAMS_DISCLAIMER") {

        override fun toString() = "AddNewParamsRequestDisclaimer"
    }

    /**
     * The disclaimer singletons below each pair a fixed id with a toString that returns their own
     * name.
     */
    data object MedicinesDisclaimer : PelleMexItem("ITEM_MEDICINES_DISCLAIMER") {

        override fun toString() = "MedicinesDisclaimer"
    }

    data object VapesDisclaimer : PelleMexItem("ITEM_VAPES_DISCLAIMER") {

        override fun toString() = "VapesDisclaimer"
    }

    data object SelfEmployedInfo : PelleMexItem("ITEM_SELF_EMPLOYED_INFO") {

        override fun toString() = "SelfEmployedInfo"
    }

    data object BookingMandatoryVerification : PelleMexItem("MANDATORY_VERIFICATION") {

        override fun toString() = "BookingMandatoryVerification"
    }

    data object BookingFreePeriod : PelleMexItem("ITEM_BOOKING_FREE_PERIOD") {

        override fun toString() = "BookingFreePeriod"
    }

    data object SpamValidationDisclaimer : PelleMexItem("ITEM_SPAM_DISCLAIMER") {

        override fun toString() = "SpamValidationDisclaimer"
    }


    data object QuadcopterDisclaimer : PelleMexItem("ITEM_QUADRACOPTER_DISCLAIMER") {

        override fun toString() = "QuadcopterDisclaimer"
    }

    data object TicketPriceDisclaimer : PelleMexItem("TICKET_PRICE_DISCLAIMER") {

        override fun toString() = "TicketPriceDisclaimer"
    }

    /**
     * The id is fixed, so every instance shares it whatever isAccepted or error holds.
     */
    data class CommissionModelTermsAgreement(
        val isAccepted: Boolean,
        val error: String?
    ) : PelleMexItem("COMMISSION_MODEL_TERMS_AGREEMENT")

    /**
     * Maps ParameterValue objects to rows. appLocale localizes labels, appProvider and the lazily
     * built Moshi read the installment fallback asset, appPreferences supplies the promo prices
     * shown next to photo_3d_enabled, and resourcesProvider formats them.
     */
    class PelleMexItemMapper(
        private val appLocale: LocaleSource,
        private val appProvider: ApplicationProvider,
        private val resourcesProvider: StringProvider,
        private val appPreferences: AppPreferences
    ) {

        /**
         * Built only the first time the halva branch needs to parse the fallback asset, so
         * mappings without that branch never create a Moshi instance.
         */
        private val moshi: Moshi by lazy {
            createMoshi()
        }

        fun createItem(
            parameterValue: ParameterValue,
            error: String?,
            isPro: Boolean,
            parentId: Long?,
            isEdit: Boolean,
            verifiedPhone: String?,
            isGroupBActive: Boolean,
            advertInsertImagesUploader: AdvertInsertImagesUploader,
            showAllImages: Boolean,
            imagesError: String?,
            isPrivate: Boolean,
            isProhibitedChangePhone: Boolean,
        ): PelleMexItem? {
            // The result is null when no branch matches. Only a non-null item reaches
            // applyFieldRestrictions.
            return parameterValue
                .let {
                    // images is matched by name before any other check. Its row is built from the
                    // uploader, not from the parameter's value.
                    when (it.name) {
                        "images" -> {
                            Images(
                                "ITEM_IMAGES",
                                advertInsertImagesUploader.getImages().toList(),
                                advertInsertImagesUploader.limit,
                                showAllImages,
                                imagesError
                            )
                        }
                        else -> when {
                            // Branches are tried top to bottom, and the first match wins. This one
                            // must come before the generic radio_button branch further down, or
                            // phone_hidden would become RadioButtons.
                            isViewType(it, "radio_button") && it.name == "phone_hidden" && it is ParameterValue.SingleValue -> {

                                // Missing labels or hints become empty strings, so every option
                                // has non-null text.
                                val options = it.values.map { item ->
                                    PelleMexItem.ContactOptions.ContactOption(
                                        title = item.labels?.localizeString(appLocale) ?: "",
                                        value = item.value,
                                        disclaimer = item.hint?.localizeString(appLocale) ?: "",
                                        checked = it.serializedValue == item.value
                                    )
                                }

                                PelleMexItem.ContactOptions(
                                    it.displayLabel(appLocale),
                                    options,
                                    error,
                                    it
                                )
                            }
                            // Ids fall back to an empty string when name is null. Tariffs start
                            // empty here.
                            it.name == "tariff_id" -> {
                                BookingTariffs(
                                    it.name ?: "",
                                    null,
                                    false,
                                    emptyList()
                                )
                            }
                            it.name == "re_bank_card" -> {
                                PelleMexItem.OnlinePrepaymentCard(
                                    it.name ?: "",
                                    null,
                                    false,
                                    emptyList()
                                )
                            }
                            // Matched by name before the view-type branches, so this parameter is
                            // always a Checkboxes row whatever its view is.
                            it.name == "re_children_age" -> {
                                Checkboxes(
                                    id = it.id,
                                    label = it.displayLabel(appLocale),
                                    values = if (it is ParameterValue.List) it.toCheckedValues(appLocale) else emptyList(),
                                    parameterValue = it,
                                    isRequired = it.isRequired,
                                    error = error,
                                    isEnabled = true
                                )
                            }
                            // The displayed value swaps commas for dots, so a stored "12,5" is
                            // shown as "12.5".
                            it.name == "square_meter" && it is ParameterValue.NumberValue2 -> {
                                PriceSqrMeter(
                                    it.id,
                                    it.displayLabel(appLocale),
                                    it.serializedValue?.replace(",", "."),
                                    null,
                                    emptyList(),
                                    null,
                                    it,
                                    false,
                                    error
                                ).also { _ ->
                                    if (it.attributes["raw_input"].isNullOrEmpty() && !it.serializedValue.isNullOrEmpty())
                                        // Side effect on the passed parameter: when raw_input is
                                        // missing or empty and a value exists, it is seeded with
                                        // the unmodified serializedValue. A raw_input that is
                                        // already set is never overwritten.
                                        it.attributes["raw_input"] = it.serializedValue.orEmpty()
                                }
                            }
                            // Same value conversion and raw_input seeding as square_meter, but for
                            // a TextValue.
                            it.name == "regular_price" && it is ParameterValue.TextValue -> {
                                PriceRegular(
                                    it.id,
                                    it.displayLabel(appLocale),
                                    it.serializedValue?.replace(",", "."),
                                    null,
                                    emptyList(),
                                    null,
                                    it,
                                    false,
                                    error
                                ).also { _ ->
                                    if (it.attributes["raw_input"].isNullOrEmpty() && !it.serializedValue.isNullOrEmpty())
                                        // Writes the original, comma-preserving serializedValue,
                                        // not the dot-converted display value.
                                        it.attributes["raw_input"] = it.serializedValue.orEmpty()
                                }
                            }
                            // The saved phones are the value split on commas. When editing, or when
                            // there is already a phone, the first saved one is compared; otherwise
                            // the verified phone is. Both are cut down to digits before comparing,
                            // so "+375 (29) 1" and "375291" count as the same number.
                            it.name == "phone" -> {
                                // Splitting a non-null value always gives at least one element,
                                // since "" splits to a list holding one empty string. So the
                                // verified phone is used only when the value itself is null.
                                val phones = it.value?.toString()?.split(",") ?: listOf()
                                val phone =
                                    (if (isEdit || phones.isNotEmpty()) phones else listOf(verifiedPhone)).firstOrNull()
                                        ?.filter { it.isDigit() } ?: ""
                                // Shadows the parameter of the same name, so from here on
                                // verifiedPhone means its digits-only form, or an empty string
                                // when it was null.
                                val verifiedPhone = verifiedPhone?.filter { it.isDigit() } ?: ""
                                // With value "+375 29 1234567,80291112233" and verifiedPhone
                                // "375291234567", phone is "375291234567" and the two match.
                                // isChangePhone is then true, so no disclaimer is shown.
                                val isChangePhone = phone == verifiedPhone

                                // The disclaimer needs all four conditions: editing, group B
                                // active, a first phone that differs from the verified one, and a
                                // private user. While group B is active the field is disabled. The
                                // cast requires a TextValue.
                                Phones(
                                    id = it.id,
                                    count = 3,
                                    additionalPhonesCount = 0,
                                    label = it.displayLabel(appLocale),
                                    phones = it.value?.toString()?.split(",") ?: emptyList(),
                                    showDisclaimer = isEdit && isGroupBActive && !isChangePhone && isPrivate,
                                    isEnabled = !isGroupBActive,
                                    isProhibitedChangePhone = isProhibitedChangePhone,
                                    parameterValue = it as ParameterValue.TextValue,
                                    error = error
                                )
                            }
                            // isChecked is false when the parameter is not a BoolValue.
                            it.name == "halva" -> {
                                val antiFraudModel = it as? ParameterValue.BoolValue
                                // The toggle value wins when set. Otherwise the bundled asset is
                                // read.
                                val installmentInfo = if (FeatureToggles.INSTALLMENT_INFO.value != null) {
                                    FeatureToggles.INSTALLMENT_INFO.value
                                } else {
                                    val installmentFallbackJson = Android.readAssetText(appProvider.getApplication(), "adinsertion/installment_info_default.json")
                                    // An empty asset gives a null installmentInfo, which leaves
                                    // tips empty and legalInfo null.
                                    installmentFallbackJson.takeIf { it.isNotEmpty() }?.let {
                                        moshi.adapter(InstallmentInfo::class.java).fromJson(it)
                                    }
                                }
                                // Each tip's text and optional info are localized into one
                                // SpanContentPair.
                                val installmentTips = installmentInfo?.tips?.map {
                                    SpanContentPair(it.text.localizeGeneric(appLocale), it.info?.localizeGeneric(appLocale))
                                } ?: listOf()
                                Installment(
                                    id = it.id,
                                    isChecked = antiFraudModel?.isSelected ?: false,
                                    parameterValue = it,
                                    tips = installmentTips,
                                    legalInfo = installmentInfo?.legalInfo?.localizeGeneric(appLocale)
                                )
                            }
                            // Matched by name, so an address parameter becomes Address whatever
                            // its view is.
                            it.name == "address" -> Address(
                                it.id,
                                it.displayLabel(appLocale),
                                it.getHintText(appLocale),
                                it,
                                it.isRequired,
                                error
                            )
                            // The cast requires a SingleValue.
                            it.name == "parent_category" -> {
                                Category(
                                    it.id,
                                    it.displayLabel(appLocale),
                                    it.getHintText(appLocale),
                                    it as ParameterValue.SingleValue,
                                    true
                                )
                            }
                            // Covers all chip views plus radio buttons other than region. A region
                            // radio button skips this branch and is checked against the later
                            // views.
                            isViewType(it, "select_chips") ||
                                    isViewType(it, "multiselect_chips_and") ||
                                    isViewType(it, "multiselect_chips_or") ||
                                    (isViewType(it, "radio_button") && it.name != "region") -> {
                                // A List yields its checked entries and a SingleValue yields its
                                // single selection. Any other type yields no values.
                                val checkedValues = when (it) {
                                    is ParameterValue.List -> it.toCheckedValues(appLocale)
                                    is ParameterValue.SingleValue -> it.toSingleCheckedValues(appLocale)
                                    else -> emptyList<ParamCheckedValue>()
                                }
                                when {
                                    // The comment on amountSteps says when this branch is skipped.
                                    // In that case condition goes on to Chips or RadioButtons.
                                    it.name == "condition" && (parentId == null || !amountSteps.contains(parentId)) -> {
                                        Condition(
                                            it.id,
                                            it.displayLabel(appLocale),
                                            checkedValues,
                                            it,
                                            it.isRequired,
                                            error,
                                            isEnabled = true,
                                            isMultiselect = !isViewType(it, "select_chips")
                                        )
                                    }
                                    // Any chip view that reaches here becomes Chips. Only
                                    // select_chips is single-select.
                                    !isViewType(it, "radio_button") -> {
                                        Chips(
                                            it.id,
                                            it.displayLabel(appLocale),
                                            checkedValues,
                                            it,
                                            it.isRequired,
                                            error,
                                            isEnabled = true,
                                            isMultiselect = !isViewType(it, "select_chips")
                                        )
                                    }
                                    else -> {
                                        // Only radio_button views reach here, and RadioButtons has
                                        // no multiselect flag.
                                        RadioButtons(
                                            it.id,
                                            it.displayLabel(appLocale),
                                            checkedValues,
                                            it,
                                            it.isRequired,
                                            error,
                                            isEnabled = true
                                        )
                                    }
                                }
                            }
                            // Single and multi selects share the Select row. Only select_search
                            // turns search on.
                            isViewType(it, "select")
                                    || isViewType(it, "select_search")
                                    || isViewType(it, "multiselect_or")
                                    || isViewType(it, "multiselect_and") -> {
                                Select(
                                    it.id,
                                    it.displayLabel(appLocale),
                                    it.getHintText(appLocale),
                                    it,
                                    null,
                                    it.isRequired,
                                    error,
                                    isEnabled = true,
                                    isSearchEnabled = it.view == "select_search",
                                    helperTextRes = it.getHelperTextRes()
                                )
                            }
                            // As with re_children_age, a non-List parameter gets an empty values
                            // list.
                            isViewType(it, "multiselect_checkboxes_and")
                                    || isViewType(it, "multiselect_checkboxes_or") -> {
                                Checkboxes(
                                    id = it.id,
                                    label = it.displayLabel(appLocale),
                                    values = if (it is ParameterValue.List) it.toCheckedValues(
                                        appLocale
                                    ) else emptyList(),
                                    parameterValue = it,
                                    isRequired = it.isRequired,
                                    error = error,
                                    isEnabled = true
                                )
                            }
                            // Type-based rather than view-based, so it catches external values
                            // whose view matched none of the branches above.
                            it is ParameterValue.SingleExternalValue -> {
                                SelectExternal(
                                    id = it.id,
                                    label = it.displayLabel(appLocale),
                                    value = it.getHintText(appLocale),
                                    parameterValue = it,
                                    isRequired = it.isRequired,
                                    error = error
                                )
                            }
                            // photo_3d_enabled is included whatever its view is.
                            isViewType(it, "checkbox") || it.name == "photo_3d_enabled" -> {
                                // A smart cast that requires a BoolValue. Any other type throws
                                // ClassCastException here.
                                it as ParameterValue.BoolValue
                                Checkbox(
                                    id = it.id,
                                    label = getValueForDisplay(it, isPro),
                                    isChecked = it.isSelected,
                                    isSwitch = it.name == "re_children_possible",
                                    parameterValue = it,
                                )
                            }
                            // Must come before the generic input branch, which excludes photo_3d
                            // explicitly.
                            isViewType(it, "input") && it.name == "photo_3d" -> {
                                Photo3d(it.id, it as ParameterValue.TextValue, error)
                            }
                            isViewType(it, "input") && it.name != "photo_3d" -> {
                                // The cast requires a TextValue. The local val shadows the
                                // parameter only inside this branch.
                                val parameterValue = it as ParameterValue.TextValue
                                Input(
                                    id = it.id,
                                    value = it.getHintText(appLocale),
                                    hint = it.displayLabel(appLocale),
                                    helperTextRes = null,
                                    footerTextRes = null,
                                    leftIcon = null,
                                    rightIcon = null,
                                    parameterValue = parameterValue,
                                    isEnabled = true,
                                    isRequired = it.isRequired,
                                    allowNegativeValues = parameterValue.id == "wheels_et",
                                    limit = null,
                                    error = error
                                )
                            }
                            isViewType(it, "text_area") -> {
                                var hint = it.getHintText(appLocale)
                                // Only the body parameter is HTML-unescaped. Other text areas keep
                                // their text as stored.
                                hint = when (it.name) {
                                    "body" -> hint?.unescapeHtml()
                                    else -> hint
                                }
                                TextArea(
                                    id = it.id,
                                    value = hint,
                                    hint = it.displayLabel(appLocale),
                                    parameterValue = it as ParameterValue.TextValue,
                                    isRequired = it.isRequired,
                                    error = error,
                                    limit = if (parentId == 1000L) 5000 else 4000
                                )
                            }
                            else -> null
                        }
                    }
                }
                ?.let { applyFieldRestrictions(isPro, it) }
        }

        /**
         * Returns the plain label unless the parameter is photo_3d_enabled and the stored price
         * for the user's type, pro or private, is non-null. In that case the label is formatted
         * together with that price.
         */
        fun getValueForDisplay(parameterValue: ParameterValue, isPro: Boolean): String {
            val coins = if (isPro) appPreferences.promoPaymentPriceWalletPro else appPreferences.promoPaymentPriceWalletPri

            return if (parameterValue.name == "photo_3d_enabled" && coins != null) {
                SolraNorCategoryHelper.formatKufsText(parameterValue.displayLabel(appLocale), coins, resourcesProvider)
            } else {
                parameterValue.displayLabel(appLocale)
            }
        }

        /**
         * Returns the current value as display text for each ParameterValue subtype. Subtypes not
         * listed, such as BoolValue and NumberValue2, give null.
         */
        fun ParameterValue.getHintText(appLocale: LocaleSource) = when (this) {
            is ParameterValue.SingleValue -> this.selectedLabel(appLocale)
            is ParameterValue.SingleExternalValue -> this.single?.labels?.localizeString(appLocale)
            is ParameterValue.List -> this.joinLabels(appLocale)
            is ParameterValue.TextValue -> this.text
            is ParameterValue.UndefinedValue -> this.value?.toString()
            else -> null
        }

        /**
         * Only jobs_profession has a helper text resource. Every other name yields null.
         */
        fun ParameterValue.getHelperTextRes() = when(this.name) {
            "jobs_profession" -> R.string.solranor_job_helper_text
            else -> null
        }

        /**
         * Compares the view string exactly, with no case folding, so only an exact match counts.
         */
        fun isViewType(parameterValue: ParameterValue, view: String) = parameterValue.view == view

        /**
         * Uses the default builder with no custom adapters.
         */
        companion object {
            private fun createMoshi(): Moshi =
                Moshi.Builder()
                    .build()
        }

        /**
         * The condition reads as companyFields contains id, or (isPro and id is name). So
         * vat_number is disabled for every user, while name is disabled only for pro users. Only
         * Input and Select rows are copied with isEnabled false, and other row types come back
         * unchanged.
         */
        fun applyFieldRestrictions(isPro: Boolean, pelleMexItem: PelleMexItem): PelleMexItem {
            if (companyFields.contains(pelleMexItem.id) || isPro && pelleMexItem.id == "name") {
                return when (pelleMexItem) {
                    is Input -> pelleMexItem.copy(isEnabled = false)
                    is Select -> pelleMexItem.copy(isEnabled = false)
                    else -> pelleMexItem
                }
            }
            // Rows that match no restriction are returned as they are, not copied.
            return pelleMexItem
        }
    }
}
