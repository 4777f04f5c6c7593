/*
 * Maps status strings case-insensitively onto MyAdStatus constants by uppercasing them, and
 * valueOf throws on unknown values; output is the lowercased toString().
 */
package by.zalrezo.myadsapi.backend.adapter

import by.zalrezo.myadsapi.backend.model.MyAdStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MyAdStatusAdapter {
    @FromJson
    fun fromJson(value: String): MyAdStatus = MyAdStatus.valueOf(value.uppercase())

    @ToJson
    fun toJson(value: MyAdStatus): String = value.toString().lowercase()
}
