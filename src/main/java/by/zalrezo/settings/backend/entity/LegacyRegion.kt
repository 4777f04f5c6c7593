/*
 * Holds a region's id, its two localized names and its municipalities, and picks a name by locale.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.device.LocaleSource

@JsonClass(generateAdapter = true)
class LegacyRegion(
    val id: String,
    @Json(name = "name_ru") val nameRu: String,
    @Json(name = "name_by") val nameBy: String,
    val municipalities: List<LegacyArea>
) {
    /**
     * Compares only the language part: Belarusian gives nameBy and any other language gives
     * nameRu.
     */
    fun name(locale: LocaleSource): String {
        val language = locale.locale.language
        return when (language) {
            LocaleSource.LocaleSources.belarusian.locale.language -> nameBy
            else -> nameRu
        }
    }
}
