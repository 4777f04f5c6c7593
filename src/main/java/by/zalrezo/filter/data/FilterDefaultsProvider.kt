/*
 * Reads a JSON object of filter defaults from a feature toggle and returns flat string defaults
 * for one category. Entries under "common" are applied first, then entries under the category's
 * key override them. A missing or empty toggle yields an empty map, and so does any exception,
 * which is logged first.
 */
package by.zalrezo.filter.data

import by.zalrezo.feature.toggles.FeatureToggles
import com.squareup.moshi.Moshi
import logging.ErrorLogger

class FilterDefaultsProvider {

    private val moshi = Moshi.Builder().build()

    fun loadFilterDefaults(categoryId: Int?): Map<String, String> {
        return try {
            val filtersDefaultsJson: String = FeatureToggles.LISTING_FILTER_DEFAULTS.value ?: ""
            if (filtersDefaultsJson.isEmpty()) {
                return emptyMap()
            }

            val adapter = moshi.adapter(Map::class.java)
            val defaults = adapter.fromJson(filtersDefaultsJson) ?: return emptyMap()

            val values = defaults.map { it.key.toString() to it.value }.toMap()

            // Values are turned into strings with toString, so a JSON number such as 3, which
            // Moshi reads as a Double, becomes "3.0".
            val commonValue = (values["common"] as? Map<*, *>)?.map { it.key.toString() to it.value.toString() }?.toMap()
                ?: emptyMap()
            // A null categoryId produces "category_null", so only common values apply unless the
            // JSON has that literal key.
            val key = "category_$categoryId"
            val categoryRelatedValues = (values[key] as? Map<*, *>)?.map { it.key.toString() to it.value.toString() }
                ?.toMap()
                ?: emptyMap()

            return mergeValues(commonValue, categoryRelatedValues)
        } catch (e: Exception) {
            ErrorLogger.logException(e)
            emptyMap()
        }
    }

    private fun mergeValues(
        commonValue: Map<String, String>,
        categoryRelatedValues: Map<String, String>
    ): Map<String, String> {
        val parsed = mutableMapOf<String, String>()
        for (entry in commonValue) {
            parsed[entry.key] = entry.value
        }
        // Category entries are written second, so on a shared key the category value wins.
        for (entry in categoryRelatedValues) {
            parsed[entry.key] = entry.value
        }

        return parsed
    }

    private companion object
}
