/*
 * Describes one filter parameter of the taxonomy and gives it two notions of identity. The
 * overridden equals and hashCode compare every property including id. getHashCode yields a cached
 * content hash that leaves id out, so two parameters differing only in id share it.
 * ParametersComputator reads view and type to pick a value holder, and uses deduplicationValue as
 * its merge key.
 */
package by.zalrezo.re.taxonomy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.re.taxonomy.backend.entity.Range

/**
 * deduplicationValue defaults to an empty string; ParametersComputator drops parameters whose
 * value is null and lets those sharing a value replace one another.
 */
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
    val required: Boolean? = false
) {
    /**
     * Helper object for definition of available parameter view types
     */
    object View {

        const val CHECKBOX = "checkbox"
        const val MULTISELECT_CHIPS_AND = "multiselect_chips_and"
        const val MULTISELECT_CHIPS_OR = "multiselect_chips_or"
        const val SELECT = "select"
        const val SELECT_CHIPS = "select_chips"
        const val INPUT = "input"
        const val TEXT_AREA = "text_area"
        const val INPUT_RANGE = "input_range"
        const val RANGE = "select_range"
        const val SELECT_SEARCH = "select_search"
        const val MULTISELECT_AND = "multiselect_and"
        const val MULTISELECT_OR = "multiselect_or"

        /**
         * Holds all twelve view constants above, in an order that differs from their declaration.
         */
        val types = listOf(
            SELECT_SEARCH,
            CHECKBOX,
            RANGE,
            INPUT_RANGE,
            SELECT,
            SELECT_CHIPS,
            MULTISELECT_AND,
            MULTISELECT_OR,
            MULTISELECT_CHIPS_AND,
            MULTISELECT_CHIPS_OR,
            INPUT,
            TEXT_AREA
        )
    }

    enum class Type {
        BOOL,
        TEXT,
        NUMBER
    }

    // Content hash that ignores the id
    @Transient
    private val hashCodeLazy = lazy {
        // Each step multiplies by 31 in Int arithmetic, which wraps on overflow; only the final
        // Int is widened, so the Long always stays within the Int range. Null properties
        // contribute 0 through the nullable hashCode extension.
        name.hashCode()
            .times(31)
            .plus(urlName.hashCode())
            .times(31)
            .plus(deduplicationValue.hashCode())
            .times(31)
            .plus(type.hashCode())
            .times(31)
            .plus(view.hashCode())
            .times(31)
            .plus(label.hashCode())
            .times(31)
            .plus(placeholder.hashCode())
            .times(31)
            .plus(values.hashCode())
            .times(31)
            .plus(range.hashCode())
            .times(31)
            .plus(required.hashCode())
            .toLong()
    }

    fun getHashCode(): Long = hashCodeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Parameter) return false
        return id == other.id &&
                name == other.name &&
                urlName == other.urlName &&
                deduplicationValue == other.deduplicationValue &&
                type == other.type &&
                view == other.view &&
                label == other.label &&
                placeholder == other.placeholder &&
                values == other.values &&
                range == other.range &&
                required == other.required
    }

    /**
     * Starts from id, matching equals, so this Int differs from getHashCode even for identical
     * content.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (urlName?.hashCode() ?: 0)
        result = 31 * result + (deduplicationValue?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (view?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (placeholder?.hashCode() ?: 0)
        result = 31 * result + values.hashCode()
        result = 31 * result + (range?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        return result
    }


}
