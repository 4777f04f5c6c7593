/*
 * Contract for suggestion sources; the default search area and country name apply unless an
 * implementation overrides them.
 */
package by.zalrezo.geo.data

import app.map.geo.ZalrezoBoundingBox as GeoBoundingBox
import app.region.LabeledLink
import result.Result2

interface SuggestRepository {

    suspend fun getSuggestions(query: String): Result2<List<LabeledLink>>

    fun getSearchArea(): GeoBoundingBox {
        return GeoBoundingBox(Pair(51.25759813, 23.1783344), Pair(56.17217995, 32.76278084))
    }

    fun getCountryName(): String {
        return "Беларусь"
    }
}
