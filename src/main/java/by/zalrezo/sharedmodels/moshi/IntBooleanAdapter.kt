/*
 * Maps qualified booleans to and from the strings "1" and "0"; any other incoming string, like
 * "2", reads as false.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntBooleanAdapter {
    @FromJson
    @IntBoolean
    fun fromJson(value: String): Boolean {
        return value == "1"
    }

    @ToJson
    fun toJson(@IntBoolean value: Boolean): String {
        return if (value) "1" else "0"
    }
}
