/*
 * Turns the raw attribute map of a search result, keyed by attribute name, into short display
 * strings. Each NamedAttribute reads one key and passes its Attribute2 to a formatter lambda,
 * which may return null to hide the attribute. A CompositeAttribute builds a list of named
 * attributes and literal text, then joins it, and yields null when any named part is missing.
 * Composites call format on other attributes with the same resources and map, and no attribute
 * keeps state between calls, so each one can be reused freely. Two maps list, for each numeric
 * category id, the attribute names tied to that category.
 */
package app.format

import app.format2.DecimalFormatter
import app.resources.StringProvider
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Attribute2

object SearchAttributes {
    /**
     * format returns null when the attribute cannot be shown for the given parameters.
     */
    abstract class Attribute {
        abstract fun format(resources: StringProvider, parameters: Map<String, Attribute2>): String?
    }

    /**
     * The result is null both when the key is absent from the map and when the formatter returns
     * null; the formatter receives the matched Attribute2 and the string source.
     */
    class NamedAttribute(val name: String, val formatter: (Attribute2, StringProvider) -> String?) : Attribute() {
        override fun format(resources: StringProvider, parameters: Map<String, Attribute2>): String? {
            return parameters[name]?.let { formatter.invoke(it, resources) }
        }
    }

    /**
     * function runs with this CompositeAttribute as its receiver, so withText is in scope inside
     * it; it returns parts in which NamedAttribute entries are formatted later and everything else
     * becomes text through toString.
     */
    class CompositeAttribute(val function: CompositeAttribute.(StringProvider, Map<String, Attribute2>) -> List<Any>) : Attribute() {
        override fun format(resources: StringProvider, parameters: Map<String, Attribute2>): String? {
            // An empty list has no null entries, so it joins to empty text rather than null; parts
            // that are already formatted strings also bypass the null check.
            val parts = function.invoke(this, resources, parameters)
            // Named parts are formatted, other parts are used as text; one missing part drops the whole result
            return parts
                ?.map { value -> if (value is NamedAttribute) value.format(resources, parameters) else value.toString() }
                ?.takeIf { !it.contains(null) }
                ?.joinToString(separator = "")
        }

        /**
         * Starts a part list such as [width, " / "]; each further + appends one element, so
         * width.withText(" / ") + height + " " + diameter gives five parts.
         */
        fun NamedAttribute.withText(text: String): List<Any> = listOf(this, text)
    }

    /**
     * Uses the category label as supplied, unchanged.
     */
    val categoryAttribute = NamedAttribute("category") { value, resources -> value.valueLabel }
    /**
     * Only the raw values "sell" and "let" map to localized text; any other value returns null,
     * which hides the attribute.
     */
    val typeAttribute = NamedAttribute("type") { value, resources ->
        when (value.value) {
            "sell" -> resources.getString(R.string.ad_type_sell)
            "let" -> resources.getString(R.string.ad_type_rent)
            else -> null
        }
    }
    val regdateAttribute = NamedAttribute("regdate") { value, resources -> value.valueLabel }
    /**
     * Gearbox, engine, condition and season labels in this object are lowercased, while a missing
     * label stays null.
     */
    val carsGearboxAttribute = NamedAttribute("cars_gearbox") { value, resources -> value.valueLabel?.lowercase() }
    val carsCapacityAttribute = NamedAttribute("cars_capacity") { value, resources -> value.valueLabel }
    val carsEngineAttribute = NamedAttribute("cars_engine") { value, resources -> value.valueLabel?.lowercase() }
    val trucksTonnageAttribute = NamedAttribute("trucks_tonnage") { value, resources -> value.valueLabel }
    val trucksGearboxAttribute = NamedAttribute("trucks_gearbox") { value, resources -> value.valueLabel?.lowercase() }
    val motoCapacityAttribute = NamedAttribute("moto_capacity") { value, resources -> value.valueLabel }
    val conditionAttribute = NamedAttribute("condition") { value, resources -> value.valueLabel?.lowercase() }
    /**
     * Reads the same "condition" key as conditionAttribute but only strips surrounding whitespace,
     * so the label keeps its case.
     */
    val conditionTrimmedAttribute = NamedAttribute("condition") { value, resources -> value.valueLabel?.trim() }
    val sparesTypeAttribute = NamedAttribute("spares_type") { value, resources -> value.valueLabel }
    val tiresTypeAttribute = NamedAttribute("tires_type") { value, resources -> value.valueLabel }
    /**
     * Width, height and diameter are private and are reached only through tiresSizeAttribute.
     */
    private val tiresWidthAttribute = NamedAttribute("tires_width") { value, resources -> value.valueLabel }
    private val tiresHeightAttribute = NamedAttribute("tires_height") { value, resources -> value.valueLabel }
    private val tiresDiameterAttribute = NamedAttribute("tires_diameter") { value, resources -> value.valueLabel }
    val wheelsDiameterAttribute = NamedAttribute("wheels_diameter") { value, resources -> value.valueLabel }
    val capsDiameterAttribute = NamedAttribute("caps_diameter") { value, resources -> value.valueLabel }

    /**
     * With labels 205, 55 and R16 the parts join to "205 / 55 R16"; if any of the three keys is
     * missing or has no label, the whole size is null.
     */
    val tiresSizeAttribute = CompositeAttribute { resources, parameters ->
        tiresWidthAttribute.withText(" / ") + tiresHeightAttribute + " " + tiresDiameterAttribute
    }
    val tiresSeasonAttribute = NamedAttribute("tires_season") { value, resources ->
        value.valueLabel?.lowercase()
    }
    private val stWidthAttribute = NamedAttribute("st_width") { value, resources -> value.valueLabel }
    private val stHeightAttribute = NamedAttribute("st_height") { value, resources -> value.valueLabel }
    private val stDiameterAttribute = NamedAttribute("st_diameter") { value, resources -> value.valueLabel }
    /**
     * Uses the same layout as the tire size, built from the st_ keys.
     */
    val stSizeAttribute = CompositeAttribute { resources, parameters ->
        stWidthAttribute.withText(" / ") + stHeightAttribute + " " + stDiameterAttribute
    }
    val stSeasonAttribute = NamedAttribute("st_season") { value, resources ->
        value.valueLabel?.lowercase()
    }
    /**
     * Shown only when the raw value is present; the text comes from the label, not from the raw
     * value.
     */
    private val floorAttribute = NamedAttribute("floor") { value, resources ->
        if (value.value != null)
            value.valueLabel.toString()
        else
            null
    }
    private val numberOfFloorsAttribute = NamedAttribute("re_number_floors") { value, resources ->
        if (value.value != null)
            value.valueLabel.toString()
        else
            null
    }
    /**
     * Both sides are formatted first to pick the layout; with floor 3 of 9 the result is the floor
     * string, " 3 ", the preposition string and " 9".
     */
    val floorRangeAttribute = CompositeAttribute { resources, parameters ->
        val floor = floorAttribute.format(resources, parameters)
        val numberOfFloors = numberOfFloorsAttribute.format(resources, parameters)

        // When no floor is known, the empty list joins to empty text rather than null.
        when {
            !floor.isNullOrEmpty() && !numberOfFloors.isNullOrEmpty() -> {
                listOf(
                    resources.getString(R.string.floor) + " ",
                    floor,
                    " ${resources.getString(R.string.from_preposition)} ",
                    numberOfFloors
                )
            }
            // When only the floor is known, floorAttribute itself goes into the list and is
            // formatted again during the join.
            floor.isNullOrEmpty().not() -> {
                listOf(resources.getString(R.string.floor) + " ", floorAttribute)
            }
            else -> emptyList()
        }
    }
    /**
     * Uses the raw value, not the label, followed by the short rooms word; a value of 2 gives "2 "
     * plus that word.
     */
    val roomsAttribute = NamedAttribute("rooms") { value, resources ->
        if (value.value != null)
            "${value.value} ${resources.getString(R.string.rooms_short)}"
        else
            null
    }
    val newBuildingsAttribute = NamedAttribute("new_buildings_apartment_complex") { value, resources -> value.valueLabel }
    val rentalRoomsAttribute = NamedAttribute("rental_rooms") { value, resources ->
        if (value.value != null) {
            // The raw value is read twice: as a Float for display and truncated to an Int that
            // picks the plural form. For "2.5" the number is 2.5 and the plural count is 2, while
            // an unparsable value gives a null number and a count of 0.
            val number = value.value?.toString()?.toFloatOrNull()
            val count = value.value?.toString()?.parseInteger() ?: 0
            "${DecimalFormatter.formatNullable(number)} ${resources.getQuantityString(R.plurals.rooms, count)}"
        } else null
    }
    /**
     * Shows the size in square meters from the raw value; a value that does not parse as a number
     * passes null to DecimalFormatter.formatNullable.
     */
    val sizeAttribute = NamedAttribute("size") { value, resources ->
        if (value.value != null) {
            val size = value.value?.toString()?.toFloatOrNull()
            "${DecimalFormatter.formatNullable(size)} ${resources.getString(R.string.meters_square)}"
        } else null
    }
    /**
     * Uses the same number and plural handling as rentalRoomsAttribute, with the area_size
     * plurals.
     */
    val sizeAreaAttribute = NamedAttribute("size_area") { value, resources ->
        if (value.value != null) {
            val number = value.value?.toString()?.toFloatOrNull()
            val count = value.value?.toString()?.parseInteger() ?: 0
            "${DecimalFormatter.formatNullable(number)} ${resources.getQuantityString(R.plurals.area_size, count)}"
        } else null
    }
    val propertyTypeAttribute = NamedAttribute("property_type") { value, resources ->
        value.valueLabel
    }
    val regionAttribute = NamedAttribute("region") { value, resources ->
        value.valueLabel
    }
    val areaAttribute = NamedAttribute("area") { value, resources ->
        value.valueLabel
    }

    /**
     * Prefixes the raw value with the attribute's own name label, so the name label "Code" and the
     * value A1 give "Code: A1".
     */
    val sparesPartsCodeAttribute = NamedAttribute("spares_parts_code") { value, resources ->
        if (value.value != null)
            "${value.nameLabel}: ${value.value}"
        else
            null
    }
    val sparesPartsNumberAttribute = NamedAttribute("spares_parts_number") { value, resources ->
        if (value.value != null)
            "${value.nameLabel}: ${value.value}"
        else
            null
    }
    /**
     * Returns a single ready string, so the composite's null check never applies, and with neither
     * part present the result is empty text. Every part after the first is lowercased in full, so
     * "Code: A1" and "Number: B7" join to "Code: A1, number: b7".
     */
    val sparesPartsAttribute = CompositeAttribute { resources, parameters ->
        val code = sparesPartsCodeAttribute.format(resources, parameters)
        val number = sparesPartsNumberAttribute.format(resources, parameters)
        listOf(
            listOfNotNull(
                code,
                number
            )
                .mapIndexed { index, value -> if (index != 0) value.lowercase() else value }
                .joinToString(", ")
        )
    }

    /**
     * Category ids are Long keys, so lookups must use Long values; each list names the attribute
     * keys tied to that category, and several categories share the same size key.
     */
    val sizeAttributesByCategory = mapOf(
        5100L to listOf(
            "condition",
            "headphone_type",
            "headphone_wireless",
            "headphone_brand",
            "headphone_mount"
        ),
        8080L to listOf(
            "women_clothes_size"
        ),
        8110L to listOf(
            "women_clothes_size"
        ),
        8100L to listOf(
            "women_shoes_size"
        ),
        19010L to listOf(
            "men_clothes_size"
        ),
        19020L to listOf(
            "men_shoes_size"
        ),
        12010L to listOf(
            "baby_clothes_babies_hats_size",
            "baby_clothes_growth_babies"
        ),
        12020L to listOf(
            "baby_clothing_size"
        ),
        12120L to listOf(
            "women_clothes_size"
        ),
        12140L to listOf(
            "baby_clothes_girls_hats_size",
            "baby_clothes_growth"
        ),
        12150L to listOf(
            "baby_clothes_boys_hats_size",
            "baby_clothes_growth"
        )
    )

    /**
     * Has the same shape as sizeAttributesByCategory, and every list here starts with "condition".
     */
    val electronicsAttributesByCategory = mapOf(
        16030L to listOf(
            "condition",
            "computer_equipment_displays_gaming",
            "computers_display_brand",
            "computers_display_diagonal",
            "computers_display_resolution",
            "computers_display_matrix_type"
        ),
        16040L to listOf(
            "condition",
            "computers_laptop_brand",
            "computers_laptop_diagonal",
            "computers_laptop_processor",
            "computer_equipment_laptops_ram",
            "computers_laptop_videocard"
        ),
        17010L to listOf(
            "condition",
            "phablet_phones_type",
            "phablet_phones_diagonal",
            "phablet_phones_ram",
            "phablet_phones_memory",
            "phablet_phones_2sim"
        ),
        17050L to listOf(
            "condition",
            "phablet_tablets_diagonal",
            "phablet_tablets_ram",
            "phablet_tablets_memory",
            "phablet_tablets_cellular"
        ),
        17090L to listOf(
            "condition",
            "phablet_smart_watches_type",
            "phablet_smart_watches_android_support",
            "phablet_smart_watches_ios_support",
            "phablet_smart_watches_water_resistance"
        )
    )

    // Parses the text as a decimal number and truncates it to an integer
    private fun Any.parseInteger(): Int? {
        // toInt truncates toward zero, so "3.9" gives 3 and "-1.5" gives -1, while text that is
        // not a number yields null.
        val number = toString().toFloatOrNull()
        return number?.toInt()
    }
}
