/*
 * Holds a range whose lower and upper bounds may each be absent.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Range(val from: Float?, val to: Float?)
