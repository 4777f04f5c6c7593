/*
 * Holds four Double bounds that Moshi reads and writes through a generated adapter.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BBox(val y1: Double, val y2: Double, val x1: Double, val x2: Double)
