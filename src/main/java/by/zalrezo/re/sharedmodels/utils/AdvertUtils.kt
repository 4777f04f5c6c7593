/*
 * Maps numeric advert category ids to related values. Truncating an id to its thousand gives the
 * parent category id, and fixed tables turn an exact subcategory id into the attribute key for its
 * brand or its type. A key lookup returns an empty string when the id has no entry. The lookups
 * match whole ids only and never derive the parent first, so a parent id such as 17000 finds no
 * key.
 */
package by.zalrezo.re.sharedmodels.utils

object AdvertUtils {

    /**
     * Integer division drops the last three digits before multiplying back, so "17030" gives
     * 17000. Text that is not a whole number that fits a Long makes toLong throw; the empty catch
     * then leaves the result null, as do null and empty input.
     */
    fun getParentId(categoryId: String?): Long? {
        var parentId: Long? = null
        if (categoryId != null && categoryId.isNotEmpty()) {
            try {
                // Division truncates toward zero, so "-17030" gives -17000 rather than -18000.
                parentId = categoryId.toLong() / 1000 * 1000
            } catch (e: Exception) {
            }
        }
        return parentId
    }

    /**
     * Exposed as a static method so Java callers can call it without the object instance; nullable
     * Long input goes through the same truncation as the string overload.
     */
    @JvmStatic
    fun getParentId(categoryId: Long?): Long? {
        var parentId: Long? = null
        if (categoryId != null) {
            try {
                // Example: 2045 / 1000 is 2, times 1000 gives 2000.
                parentId = categoryId / 1000 * 1000
            } catch (e: Exception) {
            }
        }
        return parentId
    }

    /**
     * Looks up the attribute key for a subcategory's brand; the subcategories 2010 and 2040 both
     * return the same cars key.
     */
    fun getBrandKeyBySubcategory(subCategory: Long): String {
        return when (subCategory) {
            17010L -> BrandKey.PHONES
            17030L -> BrandKey.PHONES_ACCESSORY
            17020L -> BrandKey.TABLETS
            2030L -> BrandKey.MOTO
            2040L -> BrandKey.CAR
            15010L -> BrandKey.KITCHEN_APPLIANCES
            15020L -> BrandKey.LARGE_APPLIANCES
            15030L -> BrandKey.CLEANING_APPLIANCES
            15040L -> BrandKey.CLOTHING_CARE_APPLIANCES
            15050L -> BrandKey.CLIMATIC_EQUIPMENT
            15060L -> BrandKey.HEALTH_EQUIPMENT
            16040L -> BrandKey.COMPUTERS_LAPTOP
            16030L -> BrandKey.COMPUTERS_DISPLAYS
            4050L -> BrandKey.BICYCLES
            5040L -> BrandKey.CONSOLES
            2010L -> BrandKey.CAR
            2060L -> BrandKey.TRUCKS
            else -> ""
        }
    }

    /**
     * Looks up the attribute key for a subcategory's type. Several ids share one key: 1010 and
     * 1120 both give "house_type", and 8080 and 12120 both give "women_clothes_type".
     */
    fun getTypeKeyBySubcategory(subCategory: Long): String {
        return when (subCategory) {
            1010L -> "house_type"
            1040L -> "room_type"
            1050L -> "property_type"
            1120L -> "house_type"
            2010L -> "cars_type"
            2020L -> "trailers_type"
            2030L -> "moto_type"
            2040L -> "spares_type"
            2045L -> "accessories_type"
            2050L -> "boats_type"
            2060L -> "trucks_type"
            2075L -> "tires_type"
            2080L -> "tractors_type"
            2090L -> "equipments_type"
            3060L -> "furniture_type"
            4020L -> "sports_type"
            4030L -> "antiques_type"
            4040L -> "books_type"
            4050L -> "bicycles_type"
            4070L -> "musical_type"
            4080L -> "handiwork_type"
            5020L -> "audio_type"
            5040L -> "consoles_type"
            5060L -> "tv_type"
            5070L -> "photos_type"
            6010L -> "jobs_type"
            6020L -> "resumes_type"
            6040L -> "classes_type"
            6090L -> "machinery_type"
            7020L -> "foods_type"
            7050L -> "medical_type"
            8070L -> "men_clothes_type"
            8080L -> "women_clothes_type"
            8090L -> "men_shoes_type"
            8100L -> "women_shoes_type"
            8110L -> "cosmetics_type"
            9000L -> "wedding_shoes_type"
            9070L -> "carnival_type"
            11010L -> "pets_type"
            11020L -> "animals_type"
            12010L -> "baby_clothes_type_babies"
            12020L -> "baby_shoes_type"
            12050L -> "carriage_type"
            12060L -> "cars_seats_type"
            12090L -> "baby_toys"
            12120L -> "women_clothes_type"
            12140L -> "baby_clothes_type_girls"
            12150L -> "baby_clothes_type_boys"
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
            16030L -> "computers_display_matrix_type"
            16050L -> "office_equipment_type"
            16060L -> "computers_accessory_type"
            16070L -> "computer_equipment_network_type"
            17020L -> "phablet_parts_type"
            17030L -> "phablet_accessories_type"
            17040L -> "phablet_communication_type"
            17080L -> "phablet_readers_type"
            17090L -> "phablet_smart_watches_type"
            else -> ""
        }
    }

    /**
     * Holds the brand key strings; being private, it is reachable only inside AdvertUtils, through
     * getBrandKeyBySubcategory.
     */
    private class BrandKey {
        companion object {
            internal val CAR = "cars_brand"
            internal val TRUCKS = "trucks_brand"
            internal val MOTO = "moto_brand"
            internal val PHONES = "phones_brand"
            internal val PHONES_ACCESSORY = "phablet_accessories_brand"
            internal val TABLETS = "phablet_parts_brand"
            internal val KITCHEN_APPLIANCES = "kitchen_appliance_brand"
            internal val LARGE_APPLIANCES = "large_appliance_brand"
            internal val CLEANING_APPLIANCES = "cleaning_appliance_brand"
            internal val CLOTHING_CARE_APPLIANCES = "clothing_care_appliance_brand"
            internal val CLIMATIC_EQUIPMENT = "climatic_equipment_brand"
            internal val HEALTH_EQUIPMENT = "health_equipment_brand"
            internal val COMPUTERS_LAPTOP = "computers_laptop_brand"
            internal val COMPUTERS_DISPLAYS = "computers_display_brand"
            internal val BICYCLES = "bicycles_brand"
            internal val CONSOLES = "consoles_brand"
        }
    }

}
