/*
 * Moshi adapter for @IntBoolean values: true is written as "1" and false as "0", and only the
 * exact string "1" reads back as true.
 */
package by.zalrezo.account.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntBooleanAdapter {

    @FromJson
    @IntBoolean
    fun fromJson(value: String): Boolean = value == "1"

    @ToJson
    fun toJson(@IntBoolean value: Boolean): String = if (value) "1" else "0"

}
