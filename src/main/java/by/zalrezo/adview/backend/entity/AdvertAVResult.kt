/*
 * Wraps a single Advert received under the JSON key "result". AdvertAVResultJsonAdapter reads and
 * writes it.
 */
package by.zalrezo.adview.backend.entity

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvertAVResult(@Json(name = "result") val advert: Advert)
