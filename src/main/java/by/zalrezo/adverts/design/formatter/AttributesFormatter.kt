/*
 * Turns an advert's backend parameters into short display strings, with one formatter per
 * parameter key. Each Attribute looks up its key in the parameter map and hands the raw value, its
 * label and the Android resources to a lambda. That lambda returns the label, the lowercased
 * label, or text built from the value and resource strings. CompositeAttribute joins several
 * Attributes with literal separators. Both share the Attr contract, and a missing key gives null.
 */
package by.zalrezo.adverts.design.formatter

import android.content.res.Resources
import by.zalrezo.re.core.R
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.search.backend.entity.Parameter

object AttributesFormatter {

    val category = Attribute("category") { _, label, _ -> label }

    /**
     * Reads the raw value, not the label; only "sell" and "let" map to strings, and any other
     * value gives null.
     */
    val type = Attribute("type") { value, _, resources ->
        when (value) {
            "sell" -> resources.getString(R.string.ad_type_sell)
            "let" -> resources.getString(R.string.ad_type_rent)
            else -> null
        }
    }

    val regdate = Attribute("regdate") { _, label, _ -> label }

    val carsGearbox = Attribute("cars_gearbox") { _, label, _ -> label?.lowercase() }

    val carsCapacity = Attribute("cars_capacity") { _, label, _ -> label }

    val carsEngine = Attribute("cars_engine") { _, label, _ -> label?.lowercase() }

    val trucksTonnage = Attribute("trucks_tonnage") { _, label, _ -> label }

    val trucksGearbox = Attribute("trucks_gearbox") { _, label, _ -> label?.lowercase() }

    val motoCapacity = Attribute("moto_capacity") { _, label, _ -> label }

    val condition = Attribute("condition") { _, label, _ -> label?.lowercase() }

    /**
     * Uses the same "condition" key as condition but capitalizes the label instead of lowercasing
     * it.
     */
    val conditionUppercase = Attribute("condition") { _, label, _ -> label?.capitalize() }

    val sparesType  = Attribute("spares_type") { _, label, _ -> label }

    val tiresType = Attribute("tires_type") { _, label, _ -> label }

    val tiresWidth = Attribute("tires_width") { _, label, _ -> label }

    val tiresHeight = Attribute("tires_height") { _, label, _ -> label }

    val tiresDiameter = Attribute("tires_diameter") { _, label, _ -> label }

    val wheelsDiameter = Attribute("wheels_diameter") { _, label, _ -> label }

    val capsDiameter = Attribute("caps_diameter") { _, label, _ -> label }

    /**
     * The plus operators build the list [tiresWidth, " / ", tiresHeight, " ", tiresDiameter]; with
     * labels 205, 55 and R16 the result is "205 / 55 R16".
     */
    val tiresDimensions = CompositeAttribute { tiresWidth + " / " + tiresHeight + " " + tiresDiameter }

    val tiresSeason = Attribute("tires_season") { _, label, _ -> label?.lowercase() }

    val stWidth = Attribute("st_width") { _, label, _ -> label }

    val stHeight = Attribute("st_height") { _, label, _ -> label }

    val stDiameter = Attribute("st_diameter") { _, label, _ -> label }

    val stDimension = CompositeAttribute { stWidth + " / " + stHeight + " " + stDiameter }

    val stSeason = Attribute("st_season") { _, label, _ -> label?.lowercase() }

    /**
     * Puts the raw value text in front of the short rooms string, so "2" becomes "2" plus that
     * string.
     */
    val rooms = Attribute("rooms") { value, _, resources ->
        if (value == null) null else "$value ${resources.getString(R.string.rooms_short)}"
    }

    /**
     * The number text comes from the float parse of the value, while the plural form uses its
     * integer part, or 0 when the value is not numeric.
     */
    val rentalRooms = Attribute("rental_rooms") { value, _, resources ->
        if (value == null) {
            null
        } else {
            "${NumberFormatter.formatNumber(value.toFloatOrNull())} ${resources.getQuantityString(
                R.plurals.rooms, value.safeInt() ?: 0
            )}"
        }
    }

    val size = Attribute("size") { value, _, resources ->
        if (value == null) null else "${NumberFormatter.formatNumber(value.toFloatOrNull())} ${resources.getString(R.string.meters_square)}"
    }

    /**
     * Works like rentalRooms, but appends the plural area-size string.
     */
    val sizeArea = Attribute("size_area") { value, _, resources ->
        if (value == null) {
            null
        } else {
            "${NumberFormatter.formatNumber(value.toFloatOrNull())} ${resources.getQuantityString(
                R.plurals.area_size, value.safeInt() ?: 0
            )}"
        }
    }

    val brand = Attribute("brand") { _, label, _ -> label }

    val carsLevelOne = Attribute("cars_level_1") { _, label, _ -> label }

    val propertyType = Attribute("property_type") { _, label, _ -> label }

    val region = Attribute("region") { _, label, _ -> label }

    val area = Attribute("area") { _, label, _ -> label }

    /**
     * Converts to a string, parses it as a float and truncates, so "2.7" gives 2 and "abc" gives
     * null.
     */
    internal fun Any.safeInt() = toString().toFloatOrNull()?.toInt()

    class Attribute(val name: String, private val format: (String?, String?, Resources) -> String?) : Attr() {
        // Returns null without calling the lambda when the map has no entry for name.
        override fun format(resources: Resources, parameters: Map<String, Parameter>) =
            parameters[name]?.run {
                // The value is turned into a string before the call, and the lambda may receive a
                // null value or a null label.
                format( value?.toString(), valueLabel, resources)
            }
    }

    class CompositeAttribute(private val func: CompositeAttribute.() -> List<Any>?) : Attr() {

        // Starts a list of parts: an attribute followed by literal text
        operator fun Attribute.plus(text: String): List<Any> = listOf(this, text)

        // Yields null as soon as any of the attributes can't be formatted
        override fun format(resources: Resources, parameters: Map<String, Parameter>): String? {
            // Attribute parts are formatted against the same parameter map, and every other part
            // becomes text through toString.
            val data = func()
                ?.map {
                    if (it is Attribute) {
                        it.format(resources, parameters)
                    } else it.toString()
                }
            return when {
                data == null -> null
                // One unformattable part blanks the whole composite, so a partial result such as
                // "205 / " is never returned.
                data.contains(null) -> null
                else -> data.joinToString(separator = "") { "$it" }
            }
        }
    }

    abstract class Attr {
        abstract fun format(resources: Resources, parameters: Map<String, Parameter>): String?
    }
}
