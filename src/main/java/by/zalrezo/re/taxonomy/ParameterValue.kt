/*
 * Holds the current value of a taxonomy parameter as an immutable sealed hierarchy, with one
 * subclass per kind of value: single choice, boolean, multi-choice, option range, numeric range
 * input, text, number and untyped. The base class reads its display metadata, such as label,
 * options, url name and type, from the wrapped Parameter. Each subclass supplies queryValue for
 * building a query, rawValue as a comma-joined string, and clear(). changeValue parses a raw
 * string back into a new copy, matching it against the parameter's option items, so every change
 * yields a new object. The two range kinds hand query building to QueryRangeFormatter.
 */
package by.zalrezo.re.taxonomy

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import by.zalrezo.re.taxonomy.backend.entity.ParameterValueItem
import by.zalrezo.re.taxonomy.formatter.QueryRangeFormatter

sealed class ParameterValue(
    open val id: String,
    open val value: Any?,
    private val param: Parameter,
) {

    val view: String?
        get() = param.view

    val label: LocalizedValue?
        get() = param.label

    val name: String?
        get() = param.name

    val options: kotlin.collections.List<ParameterValueItem>
        get() = param.values

    val placeholder: LocalizedValue?
        get() = param.placeholder

    val paramHashcode: Long
        get() = param.getHashCode()

    val urlName: String?
        get() = param.urlName

    val type: Parameter.Type
        get() = param.type

    val isRequired: Boolean
        get() = param.required ?: false

    /**
     * A collection counts as empty when it has no non-null elements. Range and RangeInput pass
     * listOf(from, to), so both ends null means empty. Any other value is empty only when null.
     */
    val isEmpty: Boolean
        get() = value.let { parameterValue ->
            if (parameterValue is Collection<*>) {
                !parameterValue.filterNotNull().isNotEmpty()
            } else {
                parameterValue == null
            }
        }

    /**
     * Builds a new copy of the parameterValue argument, not of the receiver, which only lends its
     * private lookup helpers. Null or empty input clears. Returns null when a Single or List finds
     * no matching option, and also for Number, which has no branch.
     */
    fun changeValue(parameterValue: ParameterValue, rawValue: String?): ParameterValue? {
        if (rawValue.isNullOrEmpty()) return parameterValue.clear()
        return when (parameterValue) {
            is Single -> {
                findByValue(parameterValue.options, rawValue)?.let { item ->
                    parameterValue.copy(single = item)
                }
            }

            is List -> {
                // For "3,7" this keeps the options whose value is "3" or "7", in option order,
                // with duplicates collapsing in the set. If none match, the whole call returns
                // null.
                findByValue(parameterValue.options, rawValue.split(",")).takeIf { it.isNotEmpty() }?.let { items ->
                    parameterValue.copy(values = items.toSet())
                }
            }

            is Text -> {
                parameterValue.copy(text = rawValue)
            }

            is Range -> {
                // Each end is looked up separately and becomes null when no option matches. A
                // half-open range is therefore kept rather than rejected.
                val split = rawValue.split(",")
                val options = parameterValue.options
                parameterValue.copy(
                    from = findByValue(options, split.getOrElse(0) { "" }),
                    to = findByValue(options, split.getOrElse(1) { "" }),
                )
            }

            is RangeInput -> {
                // Parts that do not parse become null. For example, "5,abc" gives from 5.0 and to
                // null, and "5" alone gives to null through getOrElse.
                val split = rawValue.split(",").map { it.toFloatOrNull() }
                parameterValue.copy(
                    from = split.getOrElse(0) { null },
                    to = split.getOrElse(1) { null },
                )
            }

            is Bool -> {
                // "1"/"true" and "0"/"false" map to the option with value "1" or "0". Any other
                // input stores null here instead of returning null from changeValue.
                val findByValue = when (rawValue) {
                    "1", "true" -> findByValue(parameterValue.options, "1")
                    "0", "false" -> findByValue(parameterValue.options, "0")
                    else -> null
                }
                parameterValue.copy(bool = findByValue)
            }

            is Undefined -> parameterValue.copy(value = rawValue)
            else -> null
        }
    }

    /**
     * Returns the first option whose value equals paramValue, or null.
     */
    private fun findByValue(values: kotlin.collections.List<ParameterValueItem>, paramValue: String?): ParameterValueItem? {
        return values.find { it.value == paramValue }
    }

    /**
     * Keeps only options whose value appears in paramValues, preserving the order of values.
     */
    private fun findByValue(
        values: kotlin.collections.List<ParameterValueItem>,
        paramValues: kotlin.collections.List<String>,
    ): kotlin.collections.List<ParameterValueItem> {
        return values.filter { paramValues.contains(it.value) }
    }

    abstract val queryValue: String?
    abstract val rawValue: String?
    abstract fun clear(): ParameterValue


    data class Single(
        override val id: String,
        val single: ParameterValueItem?,
        private val param: Parameter,
    ) : ParameterValue(id, single, param) {
        override val queryValue: String?
            get() = single?.value
        override val rawValue: String?
            get() = single?.value

        override fun clear(): ParameterValue {
            return copy(single = null)
        }
    }

    data class Bool(
        override val id: String,
        val bool: ParameterValueItem?,
        private val param: Parameter,
    ) : ParameterValue(id, bool, param) {
        /**
         * Only an option whose value is "1" counts as chosen. A cleared value and the "0" option
         * both report rawValue "0".
         */
        val isChosen: Boolean
            get() = bool?.value == "1"

        override val queryValue: String?
            get() = bool?.value
        override val rawValue: String?
            get() = if (isChosen) "1" else "0"

        override fun clear(): ParameterValue {
            return copy(bool = null)
        }

        /**
         * Choosing looks up the "1" option in the parameter. Unchoosing stores null rather than
         * the "0" option, so queryValue becomes null.
         */
        fun setChosen(isChosen: Boolean): Bool {
            return if (isChosen) {
                val item = param.values.find { it.value == "1" }
                copy(bool = item)
            } else {
                copy(bool = null)
            }
        }
    }

    data class List(
        override val id: String,
        val values: Set<ParameterValueItem>,
        private val param: Parameter,
        private val operator: Operator,
    ) : ParameterValue(id, values, param) {
        /**
         * Prefixes the operator code, so options "3" and "7" with OR give "v.or:3,7". An empty set
         * yields null, meaning no filter is emitted.
         */
        override val queryValue: String?
            get() = values.filterNotNull().takeIf { it.isNotEmpty() }
                ?.joinToString(separator = ",", prefix = operator.value + ":") {
                    it.value.toString()
                }

        /**
         * Comma-joined without the operator, the same shape the List branch of changeValue splits.
         */
        override val rawValue: String?
            get() = values.takeIf { it.isNotEmpty() }?.filterNotNull()
                ?.joinToString(separator = ",") { it.value.toString() }

        override fun clear(): ParameterValue {
            return copy(values = emptySet())
        }

        /**
         * Each value string becomes the prefix before the colon in List.queryValue.
         */
        enum class Operator(val value: String) {
            AND("v.and"),
            OR("v.or")
        }
    }

    data class Range(
        override val id: String,
        val from: ParameterValueItem?,
        val to: ParameterValueItem?,
        private val parameter: Parameter
    ) : ParameterValue(id, listOf(from, to), parameter) {
        /**
         * Never null: missing ends print as "null", so a cleared range gives "null,null".
         */
        override val rawValue: String?
            get() = "${from?.value},${to?.value}"

        override val queryValue: String?
            get() {
                // Option values that are not numeric become null before formatting.
                val f = from?.value?.toFloatOrNull()
                val t = to?.value?.toFloatOrNull()
                return QueryRangeFormatter.getQuery(parameter, f, t)
            }

        override fun clear(): ParameterValue {
            return copy(from = null, to = null)
        }
    }

    data class RangeInput(
        override val id: String,
        val from: Float?,
        val to: Float?,
        val parameter: Parameter
    ) : ParameterValue(id, listOf(from, to), parameter) {
        /**
         * Same format as Range, for example "1.5,null" when only from is set.
         */
        override val rawValue: String?
            get() = "$from,$to"

        override val queryValue: String?
            get() {
                return QueryRangeFormatter.getQuery(parameter, from, to)
            }

        override fun clear(): ParameterValue {
            return copy(from = null, to = null)
        }
    }

    data class Text(
        override val id: String,
        val text: String?,
        private val param: Parameter
    ) : ParameterValue(id, text, param) {
        override val queryValue: String?
            get() = text
        override val rawValue: String?
            get() = text

        override fun clear(): ParameterValue {
            return copy(text = null)
        }
    }

    data class Number(
        override val id: String,
        val number: Float?,
        private val param: Parameter
    ) : ParameterValue(id, number, param) {
        /**
         * Uses Float.toString, so 5f becomes "5.0".
         */
        override val queryValue: String?
            get() = number?.toString()
        override val rawValue: String?
            get() = number?.toString()

        override fun clear(): ParameterValue {
            return copy(number = null)
        }
    }

    data class Undefined(
        override val id: String,
        override val value: Any?,
        private val param: Parameter,
    ) : ParameterValue(id, value, param) {
        /**
         * changeValue stores the raw string unchanged here, so queryValue returns it as given.
         */
        override val queryValue: String?
            get() = value?.toString()
        override val rawValue: String?
            get() = value?.toString()

        override fun clear(): ParameterValue {
            return copy(value = null)
        }
    }
}
