/*
 * Five optional integers; JSON keys match the property names exactly, since none is renamed.
 */
package by.zalrezo.taxonomy.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(
    val step: Int?,
    val lower: Int?,
    val upper: Int?,
    val defaultLower: Int?,
    val defaultUpper: Int?
)
