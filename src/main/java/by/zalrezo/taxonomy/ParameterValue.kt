package by.zalrezo.taxonomy

import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import numberformat.ParameterRangeFormatter

sealed class ParameterValue(
    open val id: String,
    open val value: Any?,
    private val param: Parameter
) {

    val name get() = param.name
    val view get() = param.view
    val urlName get() = param.urlName
    val label get() = param.label
    val placeholder get() = param.placeholder
    val hint get() = param.hint
    val type get() = param.type
    /**
     * A flag the parameter leaves unset is treated as false.
     */
    val isType get() = param.isType ?: false
    val isRequired get() = param.required ?: false
    val availableValues get() = param.values
    val hashCode get() = param.hashCode
    val parameterExternalValuesUrl get() = param.externalValuesUrl

    fun findItem(items : kotlin.collections.List<ParameterValueItem>, paramValue: String) : ParameterValueItem? {
        // Returns the first item whose value matches exactly, or null if none does.
        return items.firstOrNull { it.value == paramValue }
    }

    fun filterItems(
        items : kotlin.collections.List<ParameterValueItem>,
        paramValues: kotlin.collections.List<String>
    ) : kotlin.collections.List<ParameterValueItem> {
        val retVal = mutableListOf<ParameterValueItem>()
        for (item in items) {
            // Keeps the order of items, not of paramValues, and each item appears at most once
            // even if paramValues repeats a value.
            if (item.value in paramValues) {
                retVal.add(item)
            }
        }
        return retVal
    }


    /**
     * Mutable and per-instance. Data-class copies do not carry it over, because it is not a
     * constructor property.
     */
    val attributes = mutableMapOf<String, String>()

    abstract val displayValue: String?
    abstract val serializedValue: String?

    open val isEmpty: Boolean get() = when(value) {
        is kotlin.collections.Collection<*> -> (value as? kotlin.collections.Collection<*>)?.toList()?.isEmpty() ?: true
        else -> value == null
    }

    fun withRawValue(rawValue: String?): ParameterValue? {
        // A null or empty raw string always yields an empty copy of the same subtype, never null.
        // Other branches return null when no available item matches.
        if (rawValue.isNullOrEmpty()) return emptyCopy()
        return when (this) {
            is Number -> copy(number = rawValue.toFloatOrNull())
            is Single -> findItem(this.availableValues, rawValue)?.let { copy(single = it) }
            is SingleExternal -> findItem(this.availableValues, rawValue)?.let { copy(single = it) }
            is List -> {
                // Accepts both "[a, b]" and "a,b": the brackets are stripped and each piece
                // trimmed, so "[3, 5]" gives the raw values "3" and "5".
                val itemsFromRaw = rawValue
                    .replace("[", "")
                    .replace("]", "")
                    .split(",")
                    .map { it.trim() }
                // Raw values with no matching available item are dropped. If none match at all,
                // the result is null, not an empty copy.
                filterItems(this.availableValues, itemsFromRaw)
                    .takeIf { it.isNotEmpty() }
                    ?.let { copy(values = it.toSet()) }
            }
            is Text -> copy(text = rawValue)
            is Range -> {
                // Expects "from,to". A missing half becomes "" and is looked up like any other
                // value, so "10," keeps only the lower bound when no item has the value "".
                val items = rawValue.split(",")
                copy(
                    from = findItem(this.availableValues, items.getOrNull(0)?: ""),
                    to = findItem(this.availableValues, items.getOrNull(1)?: "")
                )
            }
            is RangeInput -> {
                // Unparsable halves become null rather than failing, so "abc,20" gives from = null
                // and to = 20.
                val items = rawValue.split(",").map { it.toFloatOrNull() }
                copy(
                    from = items.getOrNull(0),
                    to = items.getOrNull(1)
                )
            }
            is Bool -> {
                // Only "1" or "true" selects the item. Any other non-empty text clears the
                // selection instead of returning null.
                val item = if (rawValue == "1" || rawValue == "true") {
                    // Selection is only possible if the parameter offers an item whose value is
                    // "1". Without one, the result is unselected.
                    this.availableValues.firstOrNull { it.value == "1" }
                } else {
                    null
                }
                copy(bool = item)
            }
            is Undefined -> copy(value = rawValue)
        }
    }

    abstract fun emptyCopy() : ParameterValue

    data class Single(
        override val id: String,
        val single: ParameterValueItem?,
        private val param: Parameter
    ) : ParameterValue(id, single, param) {
        override val displayValue: String? get() { return this.single?.value }
        override val serializedValue: String? get() { return this.single?.value }

        override fun emptyCopy(): ParameterValue = this.copy(single = null)
    }
    data class SingleExternal(
        override val id: String,
        val single: ParameterValueItem?,
        private val param: Parameter,
        val externalValuesUrl : String?
    ) : ParameterValue(id, single, param) {
        override val displayValue: String? get() { return this.single?.value }
        override val serializedValue: String? get() { return this.single?.value }

        override fun emptyCopy(): SingleExternal = this.copy(single = null)
    }
    data class List(
        override val id: String,
        val values: Set<ParameterValueItem>,
        private val param: Parameter,
        private val operator: Operator
    ) : ParameterValue(id, values, param) {
        override fun emptyCopy(): ParameterValue = this.copy(values = emptySet())
        override val displayValue: String? get() {
            val vals = values.toList()
            if (vals.isEmpty()) {
                return null
            }
            // Prefixes the operator, so AND over items "a" and "b" displays as "v.and:a,b", while
            // serializedValue gives just "a,b".
            return vals.joinToString(",", operator.value + ":") { it.value }
        }

        override val serializedValue get() = values.takeIf { it.isNotEmpty() }
            ?.toList()
            ?.joinToString(",") { it.value }

        @Suppress("Unused")
        enum class Operator(val value: String) {
            AND("v.and"),
            OR("v.or")
        }
    }
    data class Text(
        override val id: String,
        val text: String?,
        private val param: Parameter
    ) : ParameterValue(id, text, param) {
        override fun emptyCopy(): ParameterValue = this.copy(text = null)
        override val displayValue: String? get() { return this.text }
        override val serializedValue get() = when (param.type) {
            // NUMBER text typed with a comma decimal separator is sent with a dot, so "3,5"
            // becomes "3.5".
            Parameter.Type.NUMBER -> text?.replace(",", ".")
            else -> text
        }
    }

    data class Range (
        override val id: String,
        val from: ParameterValueItem?,
        val to: ParameterValueItem?,
        private val parameter: Parameter
    ) : ParameterValue(id, listOf(from, to), parameter) {

        /**
         * Falls back to the full Int range when the parameter declares no range.
         */
        val upperBound get() = this.parameter.range?.upper ?: Int.MAX_VALUE
        val lowerBound get() = this.parameter.range?.lower ?: Int.MIN_VALUE

        override fun emptyCopy(): ParameterValue { return this.copy(from = null, to = null) }

        override val displayValue: String?
            get() = ParameterRangeFormatter.instance.formatRangeParam(
                param = this.parameter,
                from?.value?.toFloatOrNull(),
                to?.value?.toFloatOrNull()
            )

        override val serializedValue: String?
            get() = ParameterRangeFormatter.instance.clampedRange(
                param = this.parameter,
                from = this.from?.value?.toFloatOrNull(),
                to = this.to?.value?.toFloatOrNull()
            )

        /**
         * Overrides the base check because value is always the two-element list [from, to], which
         * is never empty even when both ends are null.
         */
        override val isEmpty: Boolean get() = this.from == null && this.to == null

    }
    data class RangeInput(
        override val id: String,
        val from: Float?,
        val to: Float?,
        val parameter: Parameter
    ) : ParameterValue(id, listOf(from, to), parameter) {

        val upperBound get() = this.parameter.range?.upper ?: Int.MAX_VALUE
        val lowerBound get() = this.parameter.range?.lower ?: Int.MIN_VALUE

        override fun emptyCopy(): ParameterValue { return this.copy(from = null, to = null) }

        override val displayValue: String?
            get() = ParameterRangeFormatter.instance.formatRangeParam(
                param = this.parameter,
                from = from,
                to = to,
            )

        override val serializedValue: String?
            get() = ParameterRangeFormatter.instance.clampedRange(
                param = this.parameter,
                from = from,
                to = to
            )

        /**
         * Same reason as in Range: the base value list [from, to] always has two elements.
         */
        override val isEmpty: Boolean get() = this.from == null && this.to == null

    }

    data class Bool(
        override val id: String,
        private val bool: ParameterValueItem?,
        private val param: Parameter
    ) : ParameterValue(id, bool, param) {

        val isSelected get() = bool?.value == "1"
        override fun emptyCopy(): ParameterValue = this.copy(bool = null)

        /**
         * Selecting uses the parameter's "1" item, and becomes unselected if the parameter has no
         * such item.
         */
        fun withSelection(isChosen: Boolean) : Bool = if (isChosen) {
            copy(bool = this.param.values.firstOrNull { it.value == "1" })
        } else {
            copy(bool = null)
        }

        override val displayValue: String? get() { return this.bool?.value }
        /**
         * Always serializes to "1" or "0", so an unselected flag is still sent as "0" rather than
         * omitted.
         */
        override val serializedValue: String? get() = if (this.isSelected) "1" else "0"

    }
    data class Number(
        override val id: String,
        val number: Float?,
        private val param: Parameter
    ) : ParameterValue(id, number, param) {
        override fun emptyCopy(): ParameterValue { return this.copy(number = null) }

        /**
         * Formats with at most two fractional digits and a dot separator, so 3.456f becomes "3.46"
         * and 2.0f becomes "2". Any formatting failure yields null.
         */
        override val displayValue get() = try {
            number?.let { decimalFormat.format(it) } ?: null
        } catch (ex: Throwable) {
            null
        }

        override val serializedValue get() = try {
            number?.let { decimalFormat.format(it) } ?: null
        } catch (ex: Throwable) {
            null
        }

        companion object {
            /**
             * Shared across all Number instances. DecimalFormat is not thread-safe, so concurrent
             * formatting relies on callers staying on one thread.
             */
            private val decimalFormat: DecimalFormat = DecimalFormat(
                "#.##",
                DecimalFormatSymbols().apply {
                    decimalSeparator = '.'
                }
            )
        }

    }
    data class Undefined(
        override val id: String,
        override val value: Any?,
        private val param: Parameter
    ) : ParameterValue(id, value, param) {
        override fun emptyCopy(): ParameterValue { return this.copy(value = null) }
        override val displayValue get() = this.value?.toString()
        override val serializedValue
                get() = this.value?.toString()
    }
}
