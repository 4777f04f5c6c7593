/*
 * Models a search attribute as one of four sealed variants sharing a name, row name, optional name
 * and value labels, a value and an optional list of Group. The base keeps the value as Any?, while
 * each variant narrows it to text, Float, Boolean or a list. ListAttribute feeds the base fields
 * from its own lists, and the as-helpers give typed access without a when branch.
 */
package by.zalrezo.searchapi.backend.entity

sealed class Attribute2(
  open val name: String,
  open val rowName: String,
  open val nameLabel: String?,
  open val value: Any?,
  open val valueLabel: String?,
  open val group: List<Group>?,
) {
  data class TextAttribute(
    override val nameLabel: String?,
    override val valueLabel: String?,
    override val name: String,
    override val rowName: String,
    override val value: String?,
    override val group: List<Group>?,
  ) : Attribute2(name, rowName, nameLabel, value, valueLabel, group) {
    override fun toString(): String =
      "Text(nameLabel=$nameLabel, valueLabel=$valueLabel, name=$name, rowName=$rowName, value=$value, group=$group)"
  }

  /**
   * Unlike the other variants, value here is a non-null Float.
   */
  data class NumberAttribute(
    override val nameLabel: String?,
    override val valueLabel: String?,
    override val name: String,
    override val rowName: String,
    override val value: Float,
    override val group: List<Group>?,
  ) : Attribute2(name, rowName, nameLabel, value, valueLabel, group) {
    override fun toString(): String =
      "Number(nameLabel=$nameLabel, valueLabel=$valueLabel, name=$name, rowName=$rowName, value=$value, group=$group)"
  }

  data class BooleanAttribute(
    override val nameLabel: String?,
    override val valueLabel: String?,
    override val name: String,
    override val rowName: String,
    override val value: Boolean?,
    override val group: List<Group>?,
  ) : Attribute2(name, rowName, nameLabel, value, valueLabel, group) {
    override fun toString(): String =
      "Boolean(nameLabel=$nameLabel, valueLabel=$valueLabel, name=$name, rowName=$rowName, value=$value, group=$group)"
  }

  data class ListAttribute(
    override val nameLabel: String?,
    val valueLabels: List<String>?,
    override val name: String,
    override val rowName: String,
    val values: List<Any>?,
    override val group: List<Group>?,
  ) : Attribute2(name, rowName, nameLabel, values, valueLabels?.joinToString(", "), group) {
    override fun toString(): String =
      "List(nameLabel=$nameLabel, valueLabels=$valueLabels, name=$name, rowName=$rowName, values=$values, group=$group)"
  }

  /**
   * Each helper returns null, not an exception, when the attribute is another variant.
   */
  fun asBoolean(): BooleanAttribute? = this as? BooleanAttribute
  fun asNumber(): NumberAttribute? = this as? NumberAttribute
  fun asText(): TextAttribute? = this as? TextAttribute
}
