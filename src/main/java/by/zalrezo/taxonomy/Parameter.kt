/*
 * Describes a taxonomy parameter, with its type, view name, localized texts, allowed values and
 * optional range, and Moshi generates its adapter. Besides the data-class equality it carries a
 * lazy content hash that ignores id, hint and isType, so parameters differing only in those fields
 * share the value.
 */
package by.zalrezo.taxonomy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.taxonomy.backend.entity.Range
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Parameter(
    val id: Long,
    val name: String?,
    val urlName: String?,
    internal val deduplicationValue: String? = "",
    val type: Type,
    val view: String?,
    val label: LocalizedValue?,
    val placeholder: LocalizedValue?,
    val values: List<ParameterValueItem>,
    val range: Range? = null,
    val required: Boolean? = false,
    internal val externalValuesUrl: String? = null,
    val hint: LocalizedValue? = null,
    val isType: Boolean? = false
) {
    enum class Type { BOOL, TEXT, NUMBER }

    // Content hash that leaves out id, hint and isType.
    @delegate:Transient
    val hashCode: Long by lazy {
        // A nullable field's hashCode() is 0 for null. The Int products wrap on overflow, and only
        // the final sum is widened to Long, so the result stays within Int range.
        var result = name.hashCode()
        result = 31 * result + urlName.hashCode()
        result = 31 * result + deduplicationValue.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + values.hashCode()
        result = 31 * result + range.hashCode()
        result = 31 * result + required.hashCode()
        (31 * result + externalValuesUrl.hashCode()).toLong()
    }

    /**
     * Holds sixteen known view identifiers, in fixed order, as plain strings.
     */
    object ViewTypes {
        val viewTypes: List<String> = listOf(
            "select_search",
            "checkbox",
            "select_range",
            "input_range",
            "select",
            "select_chips",
            "multiselect_and",
            "multiselect_or",
            "multiselect_chips_and",
            "multiselect_chips_or",
            "input",
            "text_area",
            "select_external",
            "multiselect_checkboxes_and",
            "multiselect_checkboxes_or",
            "radio_button"
        )
    }
}
