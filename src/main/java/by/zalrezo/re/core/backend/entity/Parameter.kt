/*
 * A sealed family of named parameters, each with an optional name label, a value and an optional
 * value label. Each subclass narrows the type of the value.
 */
package by.zalrezo.re.core.backend.entity

sealed class Parameter(
    open val name: String,
    open val nameLabel: String?,
    open val value: Any?,
    open val valueLabel: String?
) {

    /**
     * Returns null instead of throwing when this is not a Number; toText does the same for Text.
     */
    fun toNumber() = this as? Parameter.Number

    fun toText() = this as? Parameter.Text

    /**
     * The base value is the whole list, and the base valueLabel joins the labels with commas, so
     * ["a","b"] gives "a,b" and null labels give null.
     */
    data class List(
        override val nameLabel: String?,
        val valueLabels: kotlin.collections.List<String>?,
        override val name: String,
        val values: kotlin.collections.List<Any?>?
    ): Parameter(name, nameLabel, values, valueLabels?.joinToString(","))

    data class Text(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: String?
    ): Parameter(name, nameLabel, value, valueLabel)

    data class Number(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: Float
    ): Parameter(name, nameLabel, value, valueLabel)

    data class Boolean(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: kotlin.Boolean?
    ): Parameter(name, nameLabel, value, valueLabel)
}
