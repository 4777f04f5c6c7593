/*
 * Holds an optional integer step, bounds and default bounds, each nullable.
 */
package by.zalrezo.re.taxonomy.backend.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(val step: Int?, val lower: Int?, val upper: Int?, val default_lower: Int?, val default_upper: Int?)
