/*
 * Builds the short display strings for an advert: its time, category, subject, attribute summary,
 * address, price type and contact name. Each public method branches on the advert's parentId or
 * categoryId and picks an ordered array of attribute formatters from AttributesFormatter. It
 * passes that array to the private formatAttributes, which skips empty results, joins the rest
 * with a separator and capitalizes the first character. The object holds no state, so each call
 * reads only its own arguments.
 */
package by.zalrezo.adverts.design.formatter

import android.content.res.Resources
import by.zalrezo.adverts.design.formatter.AttributesFormatter.Attr
import by.zalrezo.adverts.design.formatter.AttributesFormatter.Attribute
import by.zalrezo.adverts.design.formatter.AttributesFormatter.capsDiameter
import by.zalrezo.adverts.design.formatter.AttributesFormatter.carsCapacity
import by.zalrezo.adverts.design.formatter.AttributesFormatter.carsEngine
import by.zalrezo.adverts.design.formatter.AttributesFormatter.carsGearbox
import by.zalrezo.adverts.design.formatter.AttributesFormatter.category
import by.zalrezo.adverts.design.formatter.AttributesFormatter.condition
import by.zalrezo.adverts.design.formatter.AttributesFormatter.conditionUppercase
import by.zalrezo.adverts.design.formatter.AttributesFormatter.motoCapacity
import by.zalrezo.adverts.design.formatter.AttributesFormatter.propertyType
import by.zalrezo.adverts.design.formatter.AttributesFormatter.regdate
import by.zalrezo.adverts.design.formatter.AttributesFormatter.rentalRooms
import by.zalrezo.adverts.design.formatter.AttributesFormatter.rooms
import by.zalrezo.adverts.design.formatter.AttributesFormatter.size
import by.zalrezo.adverts.design.formatter.AttributesFormatter.sizeArea
import by.zalrezo.adverts.design.formatter.AttributesFormatter.sparesType
import by.zalrezo.adverts.design.formatter.AttributesFormatter.stDimension
import by.zalrezo.adverts.design.formatter.AttributesFormatter.stSeason
import by.zalrezo.adverts.design.formatter.AttributesFormatter.tiresDimensions
import by.zalrezo.adverts.design.formatter.AttributesFormatter.tiresSeason
import by.zalrezo.adverts.design.formatter.AttributesFormatter.tiresType
import by.zalrezo.adverts.design.formatter.AttributesFormatter.trucksGearbox
import by.zalrezo.adverts.design.formatter.AttributesFormatter.trucksTonnage
import by.zalrezo.adverts.design.formatter.AttributesFormatter.type
import by.zalrezo.adverts.design.formatter.AttributesFormatter.wheelsDiameter
import by.zalrezo.re.core.R
import by.zalrezo.re.core.formatter.NumberFormatter
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.search.backend.entity.Advert
import geo.advert.GeoConfig
import by.zalrezo.search.backend.entity.Parameter
import by.zalrezo.search.backend.entity.PriceType
import org.threeten.bp.Clock

object AdvertFormatter {

    /**
     * VIP adverts get null and show no time. Other adverts format listTime through TimeFormatter,
     * and a fixed Clock can be passed in place of the system-zone default.
     */
    fun formatTime(resources: Resources, advert: Advert, isVip: Boolean, clock: Clock = Clock.systemDefaultZone()): String? {
        return if (!isVip) {
            TimeFormatter.formatMonthAndTime(resources, advert.listTime, clock)
        } else null
    }

    fun formatCategory(resources: Resources, advert: Advert): String? {
        return when {
            // Auto adverts show no category line, and every non-real-estate advert that is not
            // auto shows only the category attribute.
            advert.isAuto() -> null
            advert.isRealEstate() -> {
                when (advert.categoryId) {
                    // Category 1050 puts propertyType before type, while other real-estate
                    // categories use category before type. Both are joined with the default " / ".
                    1050L -> formatAttributes(resources, advert.parameters, arrayOf(propertyType, type))
                    else -> formatAttributes(resources, advert.parameters, arrayOf(category, type))
                }
            }
            else -> formatAttributes(resources, advert.parameters, arrayOf(category))
        }
    }

    /**
     * Real-estate adverts return null, and every other advert, including category 2010, returns
     * its subject unchanged.
     */
    fun formatSubject(resources: Resources, advert: Advert): String? {
        return when {
            advert.isRealEstate() -> {
                null
            }
            advert.isAuto() -> {
                when (advert.categoryId) {
                    2010L -> {
                        advert.subject
                    }
                    else -> advert.subject
                }
            }
            else -> advert.subject
        }
    }

    fun formatAttributes(resources: Resources, advert: Advert): String? {
        // Only parent 1000 (real estate) and parent 2000 (auto) have summaries; any other parent
        // yields null.
        return when (advert.parentId) {
            1000L -> formatAttributesRealEstate(resources, advert)
            2000L -> formatAttributesAuto(resources, advert)
            else -> null
        }
    }

    private fun formatAttributesRealEstate(resources: Resources, advert: Advert): String? {
        if (!advert.isRealEstate()) return null
        return when (advert.categoryId) {
            // Category 1120 uses the raw subject as its summary. Categories 1030 and 1080, and any
            // unlisted category, give null.
            1120L -> advert.subject
            1010L -> formatAttributes(resources, advert.parameters, arrayOf(rooms, size))
            1040L -> formatAttributes(resources, advert.parameters, arrayOf(rentalRooms))
            // If only rooms and sizeArea produce text, the two tokens are joined as "rooms /
            // sizeArea", because the empty size is dropped rather than left as a blank slot.
            1020L -> formatAttributes(resources, advert.parameters, arrayOf(rooms, size, sizeArea))
            1030L -> null
            1080L -> null
            1050L -> formatAttributes(resources, advert.parameters, arrayOf(size))
            else -> null
        }
    }

    private fun formatAttributesAuto(resources: Resources, advert: Advert): String? {
        if (advert.parentId != 2000L) return null
        // mileage is built on every call because its lambda reads this advert's condition
        // parameter and categoryId, which a shared attribute could not see. The lambda's own
        // resources argument shadows the outer one.
        val mileage = Attribute("mileage") { value, valueLabel, resources ->
            if (value == "0" && advert.parameters["condition"]?.toText()?.value == "2") {
                when (advert.categoryId) {
                    2010L -> resources.getString(R.string.condition_new)
                    else -> valueLabel
                }
            } else {
                // A null mileage value yields null, so the token is dropped. Otherwise the value
                // is parsed as a float, formatted by NumberFormatter, and followed by the
                // kilometers string.
                if (value != null) {
                    "${NumberFormatter.formatNumber(value.toFloatOrNull())} ${resources.getString(R.string.kilometers)}"
                } else null
            }
        }
        return when (advert.categoryId) {
            // Auto summaries join with ", " instead of " / ", so regdate, mileage, gearbox,
            // capacity and engine read as a comma list.
            2010L -> formatAttributes(resources, advert.parameters, arrayOf(regdate, mileage, carsGearbox, carsCapacity, carsEngine), ", ")
            2060L -> formatAttributes(resources, advert.parameters, arrayOf(regdate, mileage, trucksTonnage, trucksGearbox), ", ")
            2030L -> formatAttributes(resources, advert.parameters, arrayOf(regdate, mileage, motoCapacity), ", ")
            2080L -> formatAttributes(resources, advert.parameters, arrayOf(regdate, condition), ", ")
            2090L -> formatAttributes(resources, advert.parameters, arrayOf(regdate, condition), ", ")
            2040L -> formatAttributes(resources, advert.parameters, arrayOf(sparesType, condition), ", ")
            // Categories 2045, 2020, 2050 and 2070 show only conditionUppercase, so the separator
            // never applies.
            2045L -> formatAttributes(resources, advert.parameters, arrayOf(conditionUppercase))
            2020L -> formatAttributes(resources, advert.parameters, arrayOf(conditionUppercase))
            2050L -> formatAttributes(resources, advert.parameters, arrayOf(conditionUppercase))
            2070L -> formatAttributes(resources, advert.parameters, arrayOf(conditionUppercase))
            2075L -> {
                // Category 2075 chooses its attribute set by the tires_type text value "1" to "4".
                // A missing or other value gives null.
                when (advert.parameters["tires_type"]?.toText()?.value) {
                    "1" -> formatAttributes(resources, advert.parameters, arrayOf(tiresType, tiresDimensions, tiresSeason, condition), ", ")
                    "2" -> formatAttributes(resources, advert.parameters, arrayOf(tiresType, wheelsDiameter, condition), ", ")
                    "3" -> formatAttributes(resources, advert.parameters, arrayOf(tiresType, capsDiameter, condition), ", ")
                    "4" -> formatAttributes(resources, advert.parameters, arrayOf(tiresType, stDimension, stSeason, condition), ", ")
                    else -> null
                }
            }
            else -> null
        }
    }

    fun formatAddress(resources: Resources, advert: Advert): String? {
        if (advert.isRealEstate()) {
            // For real estate, a non-empty account address wins over the region and area
            // parameters. A null or empty address falls through to them.
            val address = advert.accountParameters["address"]?.value?.toString()
            if (!address.isNullOrEmpty()) {
                return advert.accountParameters["address"]?.value?.toString()
            }
        }

        // Numeric parameters go through Float to Int, so 7.0 becomes 7. A missing parameter gives
        // null, and a null region never equals 7.
        val region = advert.parameters["region"]?.toNumber()?.value?.toFloat()?.toInt()
        val area = advert.parameters["area"]?.toNumber()?.value?.toFloat()?.toInt()
        // Region 7, or an area listed in GeoConfig.ids, shows "region, area". Otherwise only the
        // area is shown.
        return if (region == 7 || area in GeoConfig.ids) {
            formatAttributes(resources, advert.parameters, arrayOf(AttributesFormatter.region, AttributesFormatter.area), ", ")
        } else {
            formatAttributes(resources, advert.parameters, arrayOf(AttributesFormatter.area))
        }
    }

    fun formatPriceType(resources: Resources, priceType: PriceType): String? {
        // Only FREE and CONTRACT map to text; every other PriceType returns null.
        return when (priceType) {
            PriceType.FREE -> resources.getString(R.string.free)
            PriceType.CONTRACT -> resources.getString(R.string.contract)
            else -> null
        }
    }

    fun formatContactName(advert: Advert): String? {
        // name is preferred over contact_person whenever its value is non-null, even if that value
        // is empty. The result is null only when both are absent.
        return advert.accountParameters["name"]?.value?.toString()
                ?: advert.accountParameters["contact_person"]?.value?.toString()
    }

    private fun formatAttributes(resources: Resources, parameters: Map<String, Parameter>, attributes: Array<out Attr>, separator: String = " / "): String? {
        val tokens = mutableListOf<String>()
        // Attributes are formatted in array order, so the order of each arrayOf call sets the
        // order of the parts in the output.
        for (attr in attributes) {
            val value = attr.format(resources, parameters)
            // Null and empty values are skipped here, so the join below never produces doubled or
            // trailing separators.
            if (!value.isNullOrEmpty()) tokens.add(value)
        }

        // reduce throws on an empty list, which is why the isNotEmpty check comes first, and no
        // tokens gives null. capitalize changes only the first character of the joined string:
        // tokens ["a", "b"] with ", " become "A, b".
        return if (tokens.isNotEmpty()) tokens.reduce { a, b -> a + separator + b }.capitalize() else null
    }
}
