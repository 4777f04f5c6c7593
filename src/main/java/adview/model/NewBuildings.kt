/*
 * Extensions on AdvertAV that read the new_buildings_apartment_complex raw parameter.
 */
package adview.model

import by.zalrezo.adview.ui.data.AdvertAV

/**
 * Returns null when the value is missing or empty; a value of 42 yields nwbap=42 followed by the
 * fixed remaining parameters.
 */
fun AdvertAV.getNewBuildingsQuery(): String? = rawParameters["new_buildings_apartment_complex"]?.value?.toString()?.takeIf { it.isNotEmpty() }
    ?.let { "nwbap=$it&yb=r:2018,2031&typ=sell&cat=1010" }


fun AdvertAV.getNewBuildingsComplexId(): String? = rawParameters["new_buildings_apartment_complex"]?.valueLabel
