/*
 * Builds a Moshi adapter for any enum implementing ValueEnum, reading and writing each constant as
 * its value string, with JSON null passed through both ways.
 */
package by.zalrezo.sharedmodels.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import enums.ValueEnum

// Maps an enum to and from the string returned by its ValueEnum.value
inline fun <reified T> createEnumJsonAdapter(): JsonAdapter<T> where T : Enum<T>, T : ValueEnum =
    object : JsonAdapter<T>() {

        @FromJson
        override fun fromJson(reader: JsonReader): T? {
            if (reader.peek() != JsonReader.Token.NULL) {
                val value = reader.nextString()
                // A string matching no constant's value yields null; if values repeat, the first
                // declared constant wins.
                return enumValues<T>().firstOrNull { it.value == value }
            }
            return reader.nextNull()
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: T?) {
            writer.value(value?.value)
        }
    }
