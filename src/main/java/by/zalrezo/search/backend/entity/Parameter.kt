/*
 * Represents a named advert parameter as one of four sealed variants, each passing its data up so
 * the base name, value and labels read alike for all; toNumber and toText narrow to a variant or
 * return null.
 */
package by.zalrezo.search.backend.entity

sealed class Parameter(
    open val name: String,
    open val nameLabel: String?,
    open val value: Any?,
    open val valueLabel: String?
) {

    fun toNumber(): Number? = this as? Number

    fun toText(): Text? = this as? Text

    /**
     * The base value is the values list, and valueLabel joins valueLabels with commas, e.g. a and
     * b give "a,b"; null labels give null.
     */
    data class List(
        override val nameLabel: String?,
        val valueLabels: kotlin.collections.List<String>?,
        override val name: String,
        val values: kotlin.collections.List<Any?>?
    ) : Parameter(name, nameLabel, values, valueLabels?.joinToString(","))

    data class Text(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: String?
    ) : Parameter(name, nameLabel, value, valueLabel)

    data class Number(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: Float
    ) : Parameter(name, nameLabel, value, valueLabel)

    data class Boolean(
        override val nameLabel: String?,
        override val valueLabel: String?,
        override val name: String,
        override val value: kotlin.Boolean?
    ) : Parameter(name, nameLabel, value, valueLabel)
}
