/*
 * Holds an area's id and names, and picks a localized name.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.device.LocaleSource

@JsonClass(generateAdapter = true)
class LegacyArea(
    val id: String,
    val name: String,
    @Json(name = "name_ru") val nameRu: String,
    @Json(name = "name_by") val nameBy: String
) {
    /**
     * Compares only the language part: Belarusian gives nameBy and any other language gives
     * nameRu. The name field is not consulted.
     */
    fun name(locale: LocaleSource): String {
        val language = locale.locale.language
        return when (language) {
            LocaleSource.LocaleSources.belarusian.locale.language -> nameBy
            else -> nameRu
        }
    }
}
