/*
 * Models the current value of a form parameter as a sealed hierarchy with one subclass per kind of
 * input: single choice, externally sourced choice, multi-choice list, text, item range, numeric
 * range, boolean, number and undefined. The base class forwards descriptive properties to the
 * wrapped Parameter. Each subclass renders its value through displayValue and serializedValue.
 * withRawValue parses a raw string into a new copy of the same subclass by matching it against the
 * parameter's items, and emptyCopy clears it. Values change only through copies, and range
 * formatting and clamping are handed to ParameterRangeFormatter.
 */
package by.zalrezo.taxonomy

import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import numberformat.ParameterRangeFormatter

/**
 * Each subclass passes its own typed value up as value, so the generic isEmpty and withRawValue
 * work across kinds. The two range subclasses pass a two-element list [from, to] instead.
 */
sealed class ParameterValue(
    open val name: String,
    open val value: Any?,
    private val param: Parameter
) {

    /** The parameter's name, which identifies the value in a form. */
    val id: String get() = name
    val view get() = param.view
    val urlName get() = param.urlName
    /**
     * The key the parameter has in a search query, its URL name.
     */
    val queryName get() = param.urlName
    val label get() = param.label
    val placeholder get() = param.placeholder
    val hint get() = param.hint
    val type get() = param.type
    /**
     * The Parameter flags are nullable, and a null flag reads as false here and on the next line.
     */
    val isType get() = param.isType ?: false
    val isRequired get() = param.required ?: false
    /**
     * The items the parameter offers to choose from.
     */
    val values get() = param.values
    val hashCode get() = param.hashCode
    /**
     * The template of the URL the items of an external parameter come from.
     */
    val externalValuesUrl get() = param.externalValuesUrl

    /**
     * Matching is exact string equality on the item's value, and the first match wins. No match
     * gives null, which withRawValue turns into a null result for single choices.
     */
    fun findItem(items : kotlin.collections.List<ParameterValueItem>, paramValue: String) : ParameterValueItem? {
        return items.firstOrNull { it.value == paramValue }
    }

    /**
     * The result keeps the order of items, not of paramValues, and duplicates in paramValues add
     * nothing. Example: items a, b, c with paramValues [c, a, a] gives [a, c].
     */
    fun filterItems(
        items : kotlin.collections.List<ParameterValueItem>,
        paramValues: kotlin.collections.List<String>
    ) : kotlin.collections.List<ParameterValueItem> {
        val retVal = mutableListOf<ParameterValueItem>()
        for (item in items) {
            if (item.value in paramValues) {
                retVal.add(item)
            }
        }
        return retVal
    }


    /**
     * Declared in the base body, so it is not part of any subclass's data-class equals or
     * hashCode. Every copy starts with a new, empty map, so entries do not carry over to copies.
     */
    val attributes = mutableMapOf<String, String>()

    /**
     * Except for BoolValue, which always gives "0" or "1", the subclasses that format directly
     * return null when nothing is chosen.
     */
    abstract val displayValue: String?
    abstract val serializedValue: String?

    /**
     * Nothing chosen: a null value, or a collection with no non-null element.
     */
    open fun isEmpty(): Boolean = when (val current = value) {
        is kotlin.collections.Collection<*> -> current.filterNotNull().isEmpty()
        else -> current == null
    }

    /**
     * Null or "" gives emptyCopy. Otherwise the result is a copy of the same subclass. Single,
     * external and list values return null when no item matches. The when must cover every sealed
     * subclass, so a new subclass needs a branch here.
     */
    fun withRawValue(rawValue: String?): ParameterValue? {
        if (rawValue.isNullOrEmpty()) return emptyCopy()
        return when (this) {
            is NumberValue2 -> copy(value = rawValue.toFloatOrNull())
            is SingleValue -> findItem(this.values, rawValue)?.let { copy(value = it) }
            is SingleExternalValue -> findItem(this.values, rawValue)?.let { copy(value = it) }
            is List -> {
                // Example: "[a, b]" loses its brackets, is split on commas and trimmed to ["a",
                // "b"].
                val itemsFromRaw = rawValue
                    .replace("[", "")
                    .replace("]", "")
                    .split(",")
                    .map { it.trim() }
                // An empty match yields null rather than an empty list value.
                filterItems(this.values, itemsFromRaw)
                    .takeIf { it.isNotEmpty() }
                    ?.let { copy(value = it.toSet()) }
            }
            is TextValue -> copy(value = rawValue)
            is RangeValue -> {
                // Example: "10,20" looks up items with values "10" and "20". A missing second part
                // is looked up as an empty string.
                val items = rawValue.split(",")
                copy(
                    valueFrom = findItem(this.values, items.getOrNull(0)?: ""),
                    valueTo = findItem(this.values, items.getOrNull(1)?: "")
                )
            }
            is RangeInputValue -> {
                // Parts that are not numbers become null ends, so "5,abc" gives from 5.0 and to
                // null.
                val items = rawValue.split(",").map { it.toFloatOrNull() }
                copy(
                    valueFrom = items.getOrNull(0),
                    valueTo = items.getOrNull(1)
                )
            }
            is BoolValue -> {
                // Only "1" or "true" select. Any other string, such as "0", yields an unselected
                // copy, not a null result.
                val item = if (rawValue == "1" || rawValue == "true") {
                    this.values.firstOrNull { it.value == "1" }
                } else {
                    null
                }
                copy(value = item)
            }
            is UndefinedValue -> copy(value = rawValue)
        }
    }

    /**
     * Keeps the name and parameter and clears only the chosen value or values.
     */
    abstract fun emptyCopy() : ParameterValue

    data class SingleValue(
        override val name: String,
        override val value: ParameterValueItem?,
        private val parameter: Parameter
    ) : ParameterValue(name, value, parameter) {
        /** The chosen item. */
        val single get() = value

        /**
         * The named argument single picks this overload, which delegates to the generated copy.
         */
        fun copy(single: ParameterValueItem?): SingleValue = copy(value = single)

        override val displayValue: String? get() { return this.value?.value }
        override val serializedValue: String? get() { return this.value?.value }

        override fun emptyCopy(): ParameterValue = this.copy(value = null)
    }
    data class SingleExternalValue(
        override val name: String,
        override val value: ParameterValueItem?,
        private val parameter: Parameter,
        /**
         * The URL the items come from, rendered from [externalValuesUrl] with the form's values.
         */
        val renderedExternalValuesUrl : String?
    ) : ParameterValue(name, value, parameter) {
        /** The chosen item. */
        val single get() = value

        fun copy(single: ParameterValueItem?): SingleExternalValue = copy(value = single)

        override val displayValue: String? get() { return this.value?.value }
        override val serializedValue: String? get() { return this.value?.value }

        override fun emptyCopy(): SingleExternalValue = this.copy(value = null)
    }
    data class List(
        override val name: String,
        override val value: Set<ParameterValueItem?>,
        private val parameter: Parameter,
        private val operator: Operator
    ) : ParameterValue(name, value, parameter) {
        /** The chosen items. */
        val valueSet get() = value

        fun copy(values: Set<ParameterValueItem?>): List = copy(value = values)

        /**
         * An empty set, not null, because value is non-nullable here.
         */
        override fun emptyCopy(): ParameterValue = this.copy(value = emptySet())
        override val displayValue: String? get() {
            val vals = value.filterNotNull()
            if (vals.isEmpty()) {
                return null
            }
            // The operator's value plus ":" is the prefix. Example: items a and b with OR give
            // "v.or:a,b".
            return vals.joinToString(",", operator.value + ":") { it.value }
        }

        /**
         * Unlike displayValue, this has no operator prefix. Order follows the set, which
         * withRawValue builds in the order of the parameter's items.
         */
        override val serializedValue get() = value.filterNotNull().takeIf { it.isNotEmpty() }
            ?.joinToString(",") { it.value }

        @Suppress("Unused")
        enum class Operator(val value: String) {
            /**
             * Operator values used as the displayValue prefix.
             */
            AND("v.and"),
            OR("v.or")
        }
    }
    data class TextValue(
        override val name: String,
        override val value: String?,
        private val parameter: Parameter
    ) : ParameterValue(name, value, parameter) {
        val text get() = value

        fun copy(text: String?): TextValue = copy(value = text)

        override fun emptyCopy(): ParameterValue = this.copy(value = null)
        override val displayValue: String? get() { return this.value }
        /**
         * For NUMBER parameters, commas become dots, so "3,5" serializes as "3.5", while
         * displayValue keeps "3,5".
         */
        override val serializedValue get() = when (parameter.type) {
            Parameter.Type.NUMBER -> value?.replace(",", ".")
            else -> value
        }
    }

    data class RangeValue (
        override val name: String,
        val valueFrom: ParameterValueItem?,
        val valueTo: ParameterValueItem?,
        private val parameter: Parameter
    ) : ParameterValue(name, listOf(valueFrom, valueTo), parameter) {

        val from get() = valueFrom
        val to get() = valueTo

        fun copy(from: ParameterValueItem?, to: ParameterValueItem?): RangeValue = copy(valueFrom = from, valueTo = to)

        /**
         * Without a range on the parameter, the bounds fall back to the Int extremes.
         */
        val upperBound get() = this.parameter.range?.upper ?: Int.MAX_VALUE
        val lowerBound get() = this.parameter.range?.lower ?: Int.MIN_VALUE

        override fun emptyCopy(): ParameterValue { return this.copy(valueFrom = null, valueTo = null) }

        /**
         * Item values are parsed as floats, and a non-numeric end becomes null before formatting.
         */
        override val displayValue: String?
            get() = ParameterRangeFormatter.instance.formatRangeParam(
                param = this.parameter,
                valueFrom?.value?.toFloatOrNull(),
                valueTo?.value?.toFloatOrNull()
            )

        /**
         * Same float parsing as displayValue, then handed to clampedRange with the parameter.
         */
        override val serializedValue: String?
            get() = ParameterRangeFormatter.instance.clampedRange(
                param = this.parameter,
                from = this.valueFrom?.value?.toFloatOrNull(),
                to = this.valueTo?.value?.toFloatOrNull()
            )

        /**
         * The base value is always the two-element list [from, to], so emptiness is both ends
         * being null.
         */
        override fun isEmpty(): Boolean = this.valueFrom == null && this.valueTo == null

    }
    data class RangeInputValue(
        override val name: String,
        val valueFrom: Float?,
        val valueTo: Float?,
        val parameter: Parameter
    ) : ParameterValue(name, listOf(valueFrom, valueTo), parameter) {

        val from get() = valueFrom
        val to get() = valueTo

        fun copy(from: Float?, to: Float?): RangeInputValue = copy(valueFrom = from, valueTo = to)

        val upperBound get() = this.parameter.range?.upper ?: Int.MAX_VALUE
        val lowerBound get() = this.parameter.range?.lower ?: Int.MIN_VALUE

        override fun emptyCopy(): ParameterValue { return this.copy(valueFrom = null, valueTo = null) }

        /**
         * The ends are already floats, so they go to the formatter unchanged.
         */
        override val displayValue: String?
            get() = ParameterRangeFormatter.instance.formatRangeParam(
                param = this.parameter,
                from = valueFrom,
                to = valueTo,
            )

        override val serializedValue: String?
            get() = ParameterRangeFormatter.instance.clampedRange(
                param = this.parameter,
                from = valueFrom,
                to = valueTo
            )

        /**
         * Same reason as in RangeValue: the base value list [from, to] always has two elements.
         */
        override fun isEmpty(): Boolean = this.valueFrom == null && this.valueTo == null

    }

    data class BoolValue(
        override val name: String,
        override val value: ParameterValueItem?,
        private val parameter: Parameter
    ) : ParameterValue(name, value, parameter) {

        val bool get() = value

        fun copy(bool: ParameterValueItem?): BoolValue = copy(value = bool)

        /**
         * Selection depends only on the chosen item having value "1".
         */
        val isSelected get() = value?.value == "1"
        override fun emptyCopy(): ParameterValue = this.copy(value = null)

        /**
         * Choosing picks the parameter's item whose value is "1". If there is none, the value
         * stays null and isSelected stays false.
         */
        fun withSelection(isChosen: Boolean) : BoolValue = if (isChosen) {
            copy(value = this.parameter.values.firstOrNull { it.value == "1" })
        } else {
            copy(value = null)
        }

        override val displayValue: String? get() { return this.value?.value }
        /**
         * Never null, so an unselected BoolValue still serializes as "0".
         */
        override val serializedValue: String? get() = if (this.isSelected) "1" else "0"

    }
    data class NumberValue2(
        override val name: String,
        override val value: Float?,
        private val parameter: Parameter
    ) : ParameterValue(name, value, parameter) {
        val number get() = value

        fun copy(number: Float?): NumberValue2 = copy(value = number)

        override fun emptyCopy(): ParameterValue { return this.copy(value = null) }

        /**
         * Formats with "#.##": 3.14159 gives "3.14" and 2.0 gives "2". Any formatting exception
         * yields null.
         */
        override val displayValue get() = try {
            value?.let { decimalFormat.format(it) } ?: null
        } catch (ex: Throwable) {
            null
        }

        /**
         * Identical to displayValue, so both strings always match.
         */
        override val serializedValue get() = try {
            value?.let { decimalFormat.format(it) } ?: null
        } catch (ex: Throwable) {
            null
        }

        companion object {
            /**
             * Shared across all NumberValue2 instances. DecimalFormat is not thread-safe, so
             * concurrent formatting relies on callers staying on one thread.
             */
            private val decimalFormat: DecimalFormat = DecimalFormat(
                "#.##",
                DecimalFormatSymbols().apply {
                    // Without an explicit '.', DecimalFormatSymbols() would use the default
                    // locale's separator, and the output could vary with the locale.
                    decimalSeparator = '.'
                }
            )
        }

    }
    data class UndefinedValue(
        override val name: String,
        override val value: Any?,
        private val parameter: Parameter
    ) : ParameterValue(name, value, parameter) {
        /**
         * Accepts any value and renders it with toString, so display and serialized strings are
         * always the same.
         */
        override fun emptyCopy(): ParameterValue { return this.copy(value = null) }
        override val displayValue get() = this.value?.toString()
        override val serializedValue
                get() = this.value?.toString()
    }
}
