/*
 * Maps qualified booleans to and from "true" and "false"; only exact lowercase "true" reads as
 * true, so "TRUE" gives false.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class StringBooleanAdapter {
    @FromJson
    @StringBoolean
    fun fromJson(value: String): Boolean {
        return value == "true"
    }

    @ToJson
    fun toJson(@StringBoolean value: Boolean): String {
        return if (value) "true" else "false"
    }
}
