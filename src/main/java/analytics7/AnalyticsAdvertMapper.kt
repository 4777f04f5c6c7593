/*
 * Turns search-backend adverts into AnalyticsAdvert records for analytics reporting. The
 * GeoHelper.toAnalytics entry point picks a mapper by the advert's concrete type. A regular Advert
 * is copied mostly from its own fields and its named parameter map. A BookingAdvert gets fixed
 * values for most flags and a parameter map built by hand. Each call builds a new record, and no
 * state is shared between calls.
 */
@file:JvmName("AnalyticsAdvertMapper")

package analytics7

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.searchapi.backend.entity.Advert
import by.zalrezo.searchapi.backend.entity.Attribute2
import by.zalrezo.searchapi.backend.entity.BookingAdvert
import by.zalrezo.searchapi.backend.entity.GeoHelper

/**
 * Prices are formatted as units, a dot and subunits padded to two digits, then parsed: units 12
 * and subunits 5 give "12.05", which becomes 12.05. A type of exactly "let" becomes RENT, and
 * every other value, null included, becomes SELL. Only an isCompanyAdvert of true gives PRO, so
 * null counts as PRIVATE. Region and area ids go through toString, then Float, then Long: "3.0"
 * becomes 3, and text that is not numeric becomes null.
 */
fun Advert.advertToAnalytics(
    searchUid: String?,
    adsLocation: AnalyticsAdvert.AdsLocation
): AnalyticsAdvert {
    // mainPrice reads the price field matching currency for "USD", "EUR" and "BYR" only, with
    // "BYR" reading priceByn. Any other currency, or null, gives null. categoryType takes the
    // label of the first text attribute whose nameLabel equals the given word.
    return AnalyticsAdvert(
        id = id,
        listId = listId,
        subject = subject,
        parentId = parentId,
        category = parameters["category"]?.valueLabel,
        type = if (type == "let") AnalyticsAdvert.Type.RENT else AnalyticsAdvert.Type.SELL,
        currency = priceByn?.currency?.name,
        userType = if (isCompanyAdvert == true) AnalyticsAdvert.UserType.PRO else AnalyticsAdvert.UserType.PRIVATE,
        price = priceByn?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() },
        createdDate = listTime,
        categoryId = categoryId,
        isCompanyAdvert = isCompanyAdvert ?: false,
        regionId = parameters["region"]?.value?.toString()?.toFloatOrNull()?.toLong(),
        regionName = parameters["region"]?.valueLabel,
        areaId = parameters["area"]?.value?.toString()?.toFloatOrNull()?.toLong(),
        areaName = parameters["area"]?.valueLabel,
        hasDelivery = null,
        description = body,
        images = images.mapNotNull { it.id },
        isVip = isVip,
        phone = phone,
        adLink = adLink,
        isHalva = isHalva,
        parent = parameters["parent_category"]?.valueLabel,
        mainCurrency = currency,
        mainPrice = when (currency) {
            "USD" -> priceUsd?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() }
            "EUR" -> priceEur?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() }
            "BYR" -> priceByn?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() }
            else -> null
        },
        searchUid = searchUid,
        isRE = isRealEstate,
        isAuto = isAuto,
        adsLocation = adsLocation,
        categoryType = parameters.values.firstOrNull { it is Attribute2.TextAttribute && it.nameLabel == "Тип" }?.valueLabel,
        isBooking = isBookingEnabled,
        parameters = parameters.mapValues { (_, param) ->
            AnalyticsAdvert.AnalyticsAdvertParameter(
                param.name, param.value, param.valueLabel
            )
        },
        isMultiregion = isMultiregion
    )
}

/**
 * Values are turned into labels with string templates, so a null value yields the label "null".
 * The area label is the exception and falls back to "0".
 */
fun BookingAdvert.bookingAdvertToAnalytics(
    searchUid: String?,
    adsLocation: AnalyticsAdvert.AdsLocation
): AnalyticsAdvert {
    // LinkedHashMap keeps insertion order, so the entries come out in the order they are put in
    // below.
    val paramsMap = LinkedHashMap<String, AnalyticsAdvert.AnalyticsAdvertParameter>()
    paramsMap["rooms"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "rooms", rooms, "$rooms"
    )
    paramsMap["floor"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "floor", floor, "$floor"
    )
    paramsMap["size"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "size", size, "$size"
    )
    paramsMap["floors"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "floors", floors, "$floors"
    )
    paramsMap["region"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "region", region, region
    )
    paramsMap["area"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "area", area, "${area ?: 0}"
    )
    paramsMap["type"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "type", type, type
    )
    paramsMap["rent_type"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "rent_type", rentType, rentType
    )
    // Added only when the flag is exactly true; a null flag leaves the key out.
    if (photo3dEnabled == true) {
        paramsMap["photo_3d"] = AnalyticsAdvert.AnalyticsAdvertParameter(
            "photo_3d",
            photo3d,
            photo3d
        )
    }
    // Both null and empty strings leave the key out.
    if (!contentVideo.isNullOrEmpty()) {
        paramsMap["content_video"] = AnalyticsAdvert.AnalyticsAdvertParameter(
            "content_video",
            contentVideo,
            contentVideo
        )
    }
    // If adSnapshot or its buildingType is null, the label becomes the text "null".
    paramsMap["buildingType"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "buildingType",
        adSnapshot?.buildingType,
        "${adSnapshot?.buildingType}"
    )
    // The map key "onlinePayment" differs from the parameter name "repaymentOnline", so lookups by
    // key and by name see different strings.
    paramsMap["onlinePayment"] = AnalyticsAdvert.AnalyticsAdvertParameter(
        "repaymentOnline",
        isOnlinePayment,
        "$isOnlinePayment"
    )

    // Booking adverts are always reported as rent, BYN, professional, company-owned, real estate
    // and booking. Images fall back to the single image id only when the images list is null, so
    // an empty list stays empty.
    return AnalyticsAdvert(
        id = adId,
        listId = listId,
        subject = subject,
        parentId = parentId,
        category = category,
        type = AnalyticsAdvert.Type.RENT,
        currency = "BYN",
        userType = AnalyticsAdvert.UserType.PRO,
        price = priceByn?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() },
        createdDate = listTime,
        categoryId = categoryId,
        isCompanyAdvert = true,
        regionId = null,
        regionName = region,
        areaId = null,
        areaName = null,
        hasDelivery = false,
        description = shortDescription,
        images = (images?.mapNotNull { it.id })
            ?: listOfNotNull(image?.id),
        isVip = isVip(),
        phone = null,
        adLink = null,
        isHalva = isHalva(),
        parent = null,
        mainCurrency = "BYN",
        mainPrice = priceByn?.let { "${it.units}.${it.subunits.toString().padStart(2, '0')}".toDoubleOrNull() },
        searchUid = searchUid,
        isRE = true,
        isAuto = false,
        adsLocation = adsLocation,
        categoryType = type,
        isBooking = true,
        parameters = paramsMap,
        isMultiregion = false
    )
}

/**
 * searchUid defaults to null, and both arguments are passed unchanged to the chosen mapper.
 */
fun GeoHelper.toAnalytics(
    searchUid: String? = null,
    adsLocation: AnalyticsAdvert.AdsLocation,
): AnalyticsAdvert {
    return when (this) {
        is Advert -> {
            advertToAnalytics(searchUid, adsLocation)
        }

        is BookingAdvert -> {
            bookingAdvertToAnalytics(searchUid, adsLocation)
        }
    }
}
