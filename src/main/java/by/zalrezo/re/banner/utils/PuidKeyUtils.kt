/*
 * Maps a subcategory id to the name of the filter parameter that
 * FiltersInfoProviderImpl.getFilters reads as the third part of its result.
 */
package by.zalrezo.re.banner.utils

object PuidKeyUtils {

    /**
     * No listed constant falls in 1000..1999, so the range and the constants never overlap: 1500
     * gives "type" and 2010 gives "cars_brand". Unlisted ids, including 0 and negatives, give an
     * empty key.
     */
    fun getPuid35Key(subCategory: Long): String = when (subCategory) {
        in 1000..1999 -> "type"
        3060L -> "furniture_type"

        // Only 2010 and 2060 map to brand parameters; the other ids in the 2000s map to type
        // parameters.
        2010L -> "cars_brand"
        2020L -> "trailers_type"
        2030L -> "moto_type"
        2040L -> "spares_type"
        2045L -> "accessories_type"
        2050L -> "boats_type"
        2060L -> "trucks_brand"
        2075L -> "tires_type"
        2080L -> "tractors_type"
        2090L -> "equipments_type"
        4020L -> "sports_type"
        4050L -> "bicycles_type"
        5020L -> "audio_type"
        5040L -> "consoles_type"
        5060L -> "tv_type"
        5070L -> "photos_type"
        5090L -> "appliances_type"
        // 8020 and 19030 both map to "accessories", so those two subcategories read the same
        // parameter.
        8020L -> "accessories"
        8080L -> "women_clothes_type"
        8100L -> "women_shoes_type"
        10010L -> "garden_furnitue"
        10030L -> "agricultural_machinery"
        10050L -> "garden_inventory"
        10070L -> "beekeeping_type"
        10090L -> "bath_buildings_type"
        10100L -> "brazier_type"
        10110L -> "motoblocks_machinery"
        11020L -> "animals_type"
        12010L -> "baby_clothes_type_babies"
        12030L -> "baby_cot"
        12040L -> "baby_swing"
        12060L -> "cars_seats_type"
        12090L -> "baby_toys"
        13090L -> "construction_type"
        13180L -> "type_furniture_services"
        13190L -> "home_repair_type"
        14030L -> "repair_type"
        15010L -> "kitchen_appliance_type"
        15020L -> "large_appliance_type"
        15030L -> "cleaning_appliance_type"
        15040L -> "clothing_care_appliance_type"
        15050L -> "climatic_equipment_type"
        15060L -> "health_equipment_type"
        16010L -> "computers_component_type"
        16020L -> "computer_equipment_pc_type"
        16050L -> "office_equipment_type"
        16060L -> "computers_accessory_type"
        16070L -> "computer_equipment_network_type"
        // 17010 maps to an operating-system parameter rather than to a type or brand parameter.
        17010L -> "phablet_phones_os"
        17020L -> "phablet_parts_type"
        17030L -> "phablet_accessories_type"
        17080L -> "phablet_readers_type"
        17090L -> "phablet_smart_watches_type"
        19010L -> "men_clothes_type"
        19020L -> "men_shoes_type"
        19030L -> "accessories"
        else -> ""
    }
}
