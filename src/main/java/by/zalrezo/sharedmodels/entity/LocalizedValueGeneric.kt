/*
 * Holds two values of one type, keyed in JSON as "by" and "ru".
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalizedValueGeneric<T>(@Json(name="by")val by: T,
                                    @Json(name="ru") val ru: T) {

}
