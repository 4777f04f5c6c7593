/*
 * Turns a search-API Advert into the short display strings of a listing card: location, seller,
 * subject, list time, price type and per-category attribute lines. Most formatters pick an ordered
 * array of SearchAttributes by categoryId or parentId and pass it to joinAttributes.
 * joinAttributes formats each attribute against the advert's parameter map, drops empty texts,
 * joins the rest and capitalises the first character. The object holds no state. Most functions
 * return null when the advert's category or type has no line defined.
 */
package app.format

import app.format2.DateFormatter
import app.format2.DecimalFormatter
import app.resources.StringProvider
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.resources.R
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2
import by.zalrezo.searchapi.backend.entity.PriceType
import geo.advert.GeoConfig
import java.time.Clock
import java.time.ZonedDateTime

object AdvertParamsFormatter {

    fun formatLocation(
        resources: StringProvider,
        advert: Advert,
        target: ListingAdvert.Converter.Target
    ): String? {
        // The account address is used only for real estate, or for services when the target is
        // ADVIEW, and only when it is non-empty; otherwise the region and area parameters are used
        // instead.
        val address = advert.accountParameters["address"]?.value?.toString()
        val isRealtyOrServicesAdview =
            advert.isRealEstate || (advert.isServices && target == ListingAdvert.Converter.Target.ADVIEW)
        if (isRealtyOrServicesAdview && !address.isNullOrEmpty()) {
            return address
        } else {
            val region = advert.parameters["region"]?.asNumber()?.value?.toInt()
            val area = advert.parameters["area"]?.asNumber()?.value?.toInt()
            // When region is 7 or the area id is in GeoConfig.ids, both region and area are shown,
            // joined with ", ". Otherwise only the area is shown, so the separator never applies.
            return if (region == 7 || area in GeoConfig.ids) {
                joinAttributes(
                    resources,
                    advert.parameters,
                    arrayOf(SearchAttributes.regionAttribute, SearchAttributes.areaAttribute),
                    ", "
                )
            } else {
                joinAttributes(resources, advert.parameters, arrayOf(SearchAttributes.areaAttribute))
            }
        }
    }

    fun formatSellerName(advert: Advert): String? {
        // Only a null name falls back to contact_person, so an empty name string is returned as
        // is; the result is null when both parameters are absent.
        val userName = advert.accountParameters["name"]?.value?.toString()
        return if (userName != null) {
            userName
        } else {
            val extendedContact = advert.accountParameters["contact_person"]?.value?.toString()
            if (extendedContact != null) {
                extendedContact
            } else null
        }
    }

    fun formatContactPerson(advert: Advert): String? {
        val extendedContact = advert.accountParameters["contact_person"]?.value?.toString()
        return if (extendedContact != null) {
            extendedContact
        } else null
    }

    fun formatSummary(
        advert: Advert,
        target: ListingAdvert.Converter.Target
    ): String? {
        // toMutableSet copies the shared per-category set, so removing "condition" below does not
        // change SearchAttributes for later calls. The copy keeps the original iteration order.
        val attributes = SearchAttributes.electronicsAttributesByCategory[advert.categoryId]?.toMutableSet()
        // Null when the category has no electronics attributes. When none of the listed parameters
        // is present, the result is an empty string, because joinToString on an empty list returns
        // "" and uses ", " between items.
        return attributes?.let { attrs ->
            if (target == ListingAdvert.Converter.Target.LISTING_ZALREZO_MARKET) {
                attrs.remove("condition")
            }

            attrs.mapNotNull {
                val valueLabel = advert.parameters[it]?.valueLabel
                when {
                    // "Да" flags are shown by the parameter's name instead
                    valueLabel == "Да" -> {
                        advert.parameters[it]?.nameLabel
                    }
                    else -> valueLabel
                }
            }.joinToString()
        }
    }

    fun formatCategorySummary(
        advert: Advert,
        target: ListingAdvert.Converter.Target
    ): String? {
        // Same flow as formatSummary, but over the size attributes and with each value label used
        // as is.
        val attributes = SearchAttributes.sizeAttributesByCategory[advert.categoryId]?.toMutableSet()
        return attributes?.let { attrs ->
            if (target == ListingAdvert.Converter.Target.LISTING_ZALREZO_MARKET) {
                attrs.remove("condition")
            }
            attrs.mapNotNull {
                advert.parameters[it]?.valueLabel
                }.joinToString()
        }
    }

    fun formatKeyAttributes(resources: StringProvider, advert: Advert): String? =
        joinAttributes(
            resources,
            advert.parameters,
            arrayOf(SearchAttributes.sparesPartsAttribute), ", "
        )

    /**
     * Only CONTRACT and FREE produce a text; every other price type yields null so that the
     * numeric price is shown instead.
     */
    fun formatPriceType(resources: StringProvider, priceType: PriceType): String? =
        when (priceType) {
            PriceType.CONTRACT -> resources.getString(R.string.contract)
            PriceType.FREE -> resources.getString(R.string.free)
            else -> null
        }

    fun formatSubject(advert: Advert): String? =
        when {
            // Real estate never gets a subject line. Among auto adverts, only categoryId 2010
            // keeps the subject untrimmed; all others are trimmed.
            advert.isRealEstate -> null
            advert.isAuto -> {
                if (advert.categoryId == 2010L) {
                    advert.subject
                } else {
                    advert.subject?.trim()
                }
            }
            else -> {
                advert.subject?.trim()
            }
        }


    fun formatListTime(
        resources: StringProvider,
        listTime: ZonedDateTime?,
        isVipAdvert: Boolean,
        clock: Clock = Clock.systemDefaultZone()
    ): String? {
        // VIP adverts get no time text. The clock parameter lets a caller pass a fixed clock so
        // that the relative time is reproducible.
        return when (isVipAdvert) {
            true -> null
            else -> DateFormatter.formatRelativeTime(resources, listTime, clock = clock)
        }
    }


    fun formatByParentCategory(
        resources: StringProvider,
        advert: Advert,
        target: ListingAdvert.Converter.Target
    ): String? =
        when (advert.parentId) {
            1000L -> formatRealEstateAttributes(resources, advert)
            2000L -> formatVehicleAttributes(resources, advert)
            8000L, 19000L -> {
                formatCategorySummary(advert, ListingAdvert.Converter.Target.LISTING)
            }
            else -> null
        }

    fun formatSecondaryLine(resources: StringProvider, advert: Advert): String? =
        when {
            advert.isAuto -> null
            advert.isRealEstate -> {
                // Category 1050 shows property type then type; other real-estate categories show
                // category then type, joined with ". ". For example, "flat" and "sale" give "Flat.
                // sale".
                val realEstateSecondaryLineAttrs = when (advert.categoryId) {
                    1050L -> arrayOf<SearchAttributes.Attribute>(
                        SearchAttributes.propertyTypeAttribute,
                        SearchAttributes.typeAttribute
                    )
                    else -> arrayOf<SearchAttributes.Attribute>(
                        SearchAttributes.categoryAttribute,
                        SearchAttributes.typeAttribute
                    )
                }
                joinAttributes(
                    resources,
                    advert.parameters,
                    realEstateSecondaryLineAttrs,
                    ". "
                )
            }
            else -> {
                // Adverts that are neither auto nor real estate show only their category.
                val categoryLine = arrayOf<SearchAttributes.Attribute>(SearchAttributes.categoryAttribute)
                joinAttributes(resources, advert.parameters, categoryLine)
            }
        }

    fun formatVehicleAttributes(rsc: StringProvider, advert: Advert): String? =
            if (advert.parentId != 2000L) {
                null
            } else {
                // Wraps the "mileage" parameter so that its text comes from describeCondition
                // rather than the plain value label.
                val sparesCondition = SearchAttributes.NamedAttribute("mileage")
                { param, res -> describeCondition(advert, param, res) }

                // The tires_type value selects which attribute set category 2075 uses. A missing
                // value, or any value other than "1" to "4", yields null.
                val soldTires = advert.parameters.get("tires_type")?.asText()
                val attrs = advert.parameters
                when (advert.categoryId) {
                    2010L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.regdateAttribute,
                            sparesCondition,
                            SearchAttributes.carsGearboxAttribute,
                            SearchAttributes.carsCapacityAttribute,
                            SearchAttributes.carsEngineAttribute
                        ), ", "
                    )
                    2030L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.regdateAttribute,
                            sparesCondition,
                            SearchAttributes.motoCapacityAttribute
                        ), ", "
                    )
                    2040L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.sparesTypeAttribute,
                            SearchAttributes.conditionAttribute
                        ), ", "
                    )
                    2060L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.regdateAttribute,
                            sparesCondition,
                            SearchAttributes.trucksTonnageAttribute,
                            SearchAttributes.trucksGearboxAttribute
                        ), ", "
                    )
                    // These categories show only the trimmed condition, so the default " / "
                    // separator never applies.
                    2020L, 2045L, 2050L, 2070L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.conditionTrimmedAttribute
                        )
                    )
                    2080L, 2090L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.regdateAttribute, SearchAttributes.conditionAttribute
                        ), ", "
                    )
                    2075L -> when (soldTires?.value) {
                        "1" -> joinAttributes(
                            rsc,
                            attrs,
                            arrayOf(
                                SearchAttributes.tiresTypeAttribute,
                                SearchAttributes.tiresSizeAttribute,
                                SearchAttributes.tiresSeasonAttribute,
                                SearchAttributes.conditionAttribute
                            ), ", "
                        )
                        "2" -> joinAttributes(
                            rsc,
                            attrs,
                            arrayOf(
                                SearchAttributes.tiresTypeAttribute,
                                SearchAttributes.wheelsDiameterAttribute,
                                SearchAttributes.conditionAttribute
                            ), ", "
                        )
                        "3" -> joinAttributes(
                            rsc,
                            attrs,
                            arrayOf(
                                SearchAttributes.tiresTypeAttribute,
                                SearchAttributes.capsDiameterAttribute,
                                SearchAttributes.conditionAttribute
                            ), ", "
                        )
                        "4" -> joinAttributes(
                            rsc,
                            attrs,
                            arrayOf(
                                SearchAttributes.tiresTypeAttribute,
                                SearchAttributes.stSizeAttribute,
                                SearchAttributes.stSeasonAttribute,
                                SearchAttributes.conditionAttribute
                            ), ", "
                        )
                        else -> null
                    }
                    else -> null
                }
            }

    fun formatRealEstateAttributes(rsc: StringProvider, advert: Advert): String? =
            if (!advert.isRealEstate) null
            else {
                val attrs = advert.parameters
                // Real-estate lines use the default " / " separator; vehicle lines use ", ".
                // Categories not listed here yield null.
                when (advert.categoryId) {
                    1010L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.roomsAttribute,
                            SearchAttributes.sizeAttribute,
                            SearchAttributes.floorRangeAttribute
                        )
                    )
                    1120L -> joinAttributes(
                        rsc, attrs, arrayOf(
                            SearchAttributes.newBuildingsAttribute
                        )
                    )
                    1020L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.roomsAttribute,
                            SearchAttributes.sizeAttribute,
                            SearchAttributes.sizeAreaAttribute
                        )
                    )
                    1040L -> joinAttributes(
                        rsc,
                        attrs,
                        arrayOf(
                            SearchAttributes.rentalRoomsAttribute,
                            SearchAttributes.floorRangeAttribute
                        )
                    )
                    1050L -> joinAttributes(rsc, attrs, arrayOf(SearchAttributes.sizeAttribute))
                    else -> null
                }
            }

    // Mileage in kilometres; a zero mileage on an item in condition "2" shows a condition text instead
    private fun describeCondition(
        advert: Advert,
        param: Attribute2,
        res: StringProvider
    ): String? {
        // Worked example: with a mileage of "150000", the result is the formatted number, a space,
        // then the kilometres string. With a mileage of "0" and condition "2", categoryId 2010
        // gets the condition_new string and any other category gets the mileage value label.
        val value = param.value?.toString()
        val label = param.valueLabel
        val condition = when {
            value == "0" -> {
                val conditionValue = advert.parameters["condition"]?.asText()?.value
                when (conditionValue) {
                    "2" -> when (advert.categoryId) {
                        2010L -> res.getString(R.string.condition_new)
                        else -> label
                    }
                    else -> {
                        // Here value is already "0", so this branch shows the formatted zero
                        // followed by kilometres when the condition is anything other than "2".
                        if (value != null) {
                            DecimalFormatter.formatNullable(value.toFloatOrNull()) + " " +
                                    res.getString(R.string.kilometers)
                        } else {
                            null
                        }
                    }
                }
            }
            else -> {
                if (value != null) {
                    DecimalFormatter.formatNullable(value.toFloatOrNull()) + " " +
                            res.getString(R.string.kilometers)
                } else {
                    null
                }
            }
        }
        return condition
    }

    // Joins the non-empty attribute texts; null when there are none
    private fun joinAttributes(rsc: StringProvider,
                               parameters: Map<String, Attribute2>,
                               attributes: Array<SearchAttributes.Attribute>, separator: String = " / "): String? =
            attributes.map { it.format(rsc, parameters) }
                    .filter { !it.isNullOrEmpty() } .reduceOrNull { acc, s -> "$acc$separator$s" }
                    ?.let { it.toString().replaceFirstChar { c -> c.titlecase() } }


}
