/*
 * Describes each row of an ad-insertion form as a subtype of a sealed item class, and turns
 * taxonomy ParameterValue objects into those rows. Converter.convert first checks the parameter's
 * name for a few special rows, then its view string, and returns null when nothing matches, so
 * callers get no row for unknown parameters. Rows that can show a validation message implement
 * ItemError, and rows tied to a parameter implement ItemParameterValue, so code can read error or
 * parameterValue without matching every subtype. Images, Price, Location, Title, Limits,
 * RefusalReason, Suggestions, UserAgreement and ApplyButton are never created by convert.
 */
package by.zalrezo.solranor.ui.adinsertion.data.entity

import by.zalrezo.solranor.kotlin.extensions.getCheckedValues
import by.zalrezo.solranor.kotlin.extensions.getDisplayValue
import by.zalrezo.solranor.kotlin.extensions.getTitle
import by.zalrezo.solranor.kotlin.extensions.getValue
import by.zalrezo.solranor.ui.data.SuggestionValue
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType
import by.zalrezo.re.taxonomy.ParameterValue
import by.zalrezo.remoteconfig.ZalrezoRemoteConfig
import by.zalrezo.vas.limits.integrations.model.LimitsInfo
import javax.inject.Inject

/**
 * Every subtype overrides id and passes it up, so id can be read from any item without knowing its
 * subtype.
 */
sealed class PelleMexItem(
    open val id: String
) {
    data class Images(
        override val id: String,
        val images: List<AdvertInsertImage>,
        val maxCount: Int
    ) : PelleMexItem(id)

    /**
     * value holds display text from getDisplayValue, not a raw id; convert sets isSearchEnabled
     * only when the view is exactly "select_search".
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
        val isSearchEnabled: Boolean
    ) : PelleMexItem(id), ItemError

    /**
     * values comes from getCheckedValues and is empty for parameters that are neither List nor
     * Single; isMultiselect is false only for the "select_chips" view.
     */
    data class Chips(
        override val id: String,
        val label: String,
        val values: List<ParamCheckedValue>,
        val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?,
        val isEnabled: Boolean,
        val isMultiselect: Boolean
    ) : PelleMexItem(id), ItemError

    /**
     * In convert, allowNegativeValues is true only for the parameter whose id is "wheels_et", and
     * helperTextRes and both icons are always null.
     */
    data class Input(
        override val id: String,
        val value: String?,
        val hint: String,
        val helperTextRes: Int?,
        val leftIcon: Int?,
        val rightIcon: Int?,
        override val parameterValue: ParameterValue.Text,
        val isEnabled: Boolean,
        val isRequired: Boolean,
        val allowNegativeValues: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class TextArea(
        override val id: String,
        val value: String?,
        val hint: String,
        override val parameterValue: ParameterValue.Text,
        val isRequired: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class Checkbox(
        override val id: String,
        val label: String,
        val isChecked: Boolean,
        override val parameterValue: ParameterValue.Bool,
    ) : PelleMexItem(id), ItemParameterValue

    data class Category(
        override val id: String,
        val label: String,
        val value: String?,
        override val parameterValue: ParameterValue.Single,
        val isEnabled: Boolean
    ) : PelleMexItem(id), ItemParameterValue

    /**
     * convert does not create this subtype; currencyParameter may be null while currencies still
     * lists the choices.
     */
    data class Price(
        override val id: String,
        val label: String,
        val value: String?,
        val currency: String?,
        val currencies: List<String>,
        val currencyParameter: ParameterValue.Single?,
        override val parameterValue: ParameterValue.Text,
        val isDecimal: Boolean,
        val isFree: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class Location(
        override val id: String,
        val label: String,
        val value: String,
        override val parameterValue: ParameterValue.Single,
        val isRequired: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class Address(
        override val id: String,
        val label: String,
        val value: String?,
        override val parameterValue: ParameterValue,
        val isRequired: Boolean,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class Title(
        override val id: String,
        val label: String,
        val isBusiness: Boolean = false
    ) : PelleMexItem(id)

    /**
     * convert always sets count to 3 and additionalPhonesCount to 0; phones holds the stored value
     * split on commas, so "111,222" gives two entries.
     */
    data class Phones(
        override val id: String,
        val count: Int,
        val additionalPhonesCount: Int,
        val label: String,
        val phones: List<String>,
        override val parameterValue: ParameterValue.Text,
        override val error: String?
    ) : PelleMexItem(id), ItemError, ItemParameterValue

    data class Limits(
        override val id: String,
        val limitsInfo: LimitsInfo,
        val packageType: LimitPackageType
    ) : PelleMexItem(id)

    /**
     * isChecked comes from a Bool parameter's isChosen; parameterValue is kept as the general
     * ParameterValue type because convert does not require a Bool here.
     */
    data class Installment(
        override val id: String,
        val isChecked: Boolean,
        override val parameterValue: ParameterValue,
        val info: String?
    ) : PelleMexItem(id), ItemParameterValue

    data class RefusalReason(
        override val id: String,
        val refusalTitle: String?,
        val refusalReason: String?
    ) : PelleMexItem(id)

    data class Suggestions(
        override val id: String,
        val suggestions: List<SuggestionValue>
    ) : PelleMexItem(id)

    data class UserAgreement(
        override val id: String
    ) : PelleMexItem(id)

    data class ApplyButton(
        override val id: String,
        val isEdit: Boolean
    ) : PelleMexItem(id)

    /**
     * Built by injection and scoped per feature; the locale picks the titles and display text, and
     * the remote config supplies the installment info text.
     */
    @PerFeature
    class Converter @Inject constructor(
        private val appLocale: AppLocale,
        private val remoteConfig: ZalrezoRemoteConfig
    ) {

        /**
         * Branches are tested in order, so name checks win over view checks: a "phone" parameter
         * becomes Phones whatever its view. The hard casts (phone, parent_category, checkbox,
         * input, text_area) throw ClassCastException if the parameter has another subtype.
         */
        fun convert(parameterValue: ParameterValue, error: String?): PelleMexItem? {
            return when {
                // A null value gives an empty phone list instead of failing on split.
                parameterValue.name == "phone" -> Phones(
                    id = parameterValue.id,
                    count = 3,
                    additionalPhonesCount = 0,
                    label = parameterValue.getTitle(appLocale),
                    phones = parameterValue.value?.toString()?.split(",") ?: emptyList(),
                    parameterValue = parameterValue as ParameterValue.Text,
                    error = error
                )
                // The safe cast makes a non-Bool "halva" parameter unchecked instead of throwing;
                // info is null when the remote config has no localized value for the key.
                parameterValue.name == "halva" -> Installment(
                    id = parameterValue.id,
                    isChecked = (parameterValue as? ParameterValue.Bool)?.isChosen ?: false,
                    parameterValue = parameterValue,
                    info = remoteConfig.getLocalizedValue("solranor_installment_info")?.getValue(appLocale)
                )
                // Unlike the other named cases, the parameter is stored without a cast, so any
                // ParameterValue subtype is accepted.
                parameterValue.name == "address" -> Address(
                    id = parameterValue.id,
                    label = parameterValue.getTitle(appLocale),
                    value = getDisplayValue(parameterValue, appLocale),
                    parameterValue = parameterValue,
                    isRequired = parameterValue.isRequired,
                    error = error
                )
                // Category is always enabled, and its parameter must be a Single or the cast
                // throws.
                parameterValue.name == "parent_category" -> Category(
                    id = parameterValue.id,
                    label = parameterValue.getTitle(appLocale),
                    value = getDisplayValue(parameterValue, appLocale),
                    parameterValue = parameterValue as ParameterValue.Single,
                    isEnabled = true
                )
                // The region parameter is never shown as chips
                (parameterValue.isView("select_chips") ||
                    parameterValue.isView("multiselect_chips_and") ||
                    parameterValue.isView("multiselect_chips_or")) && parameterValue.name != "region" -> {
                    // Only List and Single parameters hold checked options; any other subtype
                    // yields chips with no options.
                    val values = when (parameterValue) {
                        is ParameterValue.List -> parameterValue.getCheckedValues(appLocale)
                        is ParameterValue.Single -> parameterValue.getCheckedValues(appLocale)
                        else -> emptyList()
                    }
                    // For example, view "multiselect_chips_or" gives isMultiselect true, and
                    // "select_chips" gives false.
                    Chips(
                        id = parameterValue.id,
                        label = parameterValue.getTitle(appLocale),
                        values = values,
                        parameterValue = parameterValue,
                        isRequired = parameterValue.isRequired,
                        error = error,
                        isEnabled = true,
                        isMultiselect = !parameterValue.isView("select_chips")
                    )
                }
                // isView compares the whole string, so "select_chips" does not match "select"; a
                // "region" parameter with a chips view matches no branch and convert returns null.
                parameterValue.isView("select") || parameterValue.isView("select_search") ||
                    parameterValue.isView("multiselect_or") || parameterValue.isView("multiselect_and") -> Select(
                    id = parameterValue.id,
                    label = parameterValue.getTitle(appLocale),
                    value = getDisplayValue(parameterValue, appLocale),
                    parameterValue = parameterValue,
                    leftIcon = null,
                    isRequired = parameterValue.isRequired,
                    error = error,
                    isEnabled = true,
                    isSearchEnabled = parameterValue.view == "select_search"
                )
                // The checkbox view expects a Bool parameter; any other subtype throws at the
                // cast.
                parameterValue.isView("checkbox") -> Checkbox(
                    id = parameterValue.id,
                    label = parameterValue.getTitle(appLocale),
                    isChecked = (parameterValue as ParameterValue.Bool).isChosen,
                    parameterValue = parameterValue
                )
                // Label text goes in as hint, so the input has no separate label.
                parameterValue.isView("input") -> Input(
                    id = parameterValue.id,
                    value = getDisplayValue(parameterValue, appLocale),
                    hint = parameterValue.getTitle(appLocale),
                    helperTextRes = null,
                    leftIcon = null,
                    rightIcon = null,
                    parameterValue = parameterValue as ParameterValue.Text,
                    isEnabled = true,
                    isRequired = parameterValue.isRequired,
                    allowNegativeValues = parameterValue.id == "wheels_et",
                    error = error
                )
                // Like Input, it needs a Text parameter and uses its title as the hint.
                parameterValue.isView("text_area") -> TextArea(
                    id = parameterValue.id,
                    value = getDisplayValue(parameterValue, appLocale),
                    hint = parameterValue.getTitle(appLocale),
                    parameterValue = parameterValue as ParameterValue.Text,
                    isRequired = parameterValue.isRequired,
                    error = error
                )
                else -> null
            }
        }

        /**
         * Single and List resolve their display text through the locale, Text returns its raw
         * text, Undefined falls back to toString of its value, and every other subtype, Bool for
         * example, gives null.
         */
        private fun getDisplayValue(parameterValue: ParameterValue, appLocale: AppLocale): String? {
            return when (parameterValue) {
                is ParameterValue.Single -> parameterValue.getDisplayValue(appLocale)
                is ParameterValue.List -> parameterValue.getDisplayValue(appLocale)
                is ParameterValue.Text -> parameterValue.text
                is ParameterValue.Undefined -> parameterValue.value?.toString()
                else -> null
            }
        }

        /**
         * Compares with ==, so a view only matches when the whole string is the same, including
         * case.
         */
        private fun ParameterValue.isView(view: String) = this.view == view
    }

    /**
     * Lets callers collect or clear validation messages on any row that has one, without a when
     * over every subtype.
     */
    interface ItemError {
        val error: String?
    }

    /**
     * Lets callers reach the parameter behind a row to read or update it, whatever the row's
     * subtype.
     */
    interface ItemParameterValue {
        val parameterValue: ParameterValue
    }
}
