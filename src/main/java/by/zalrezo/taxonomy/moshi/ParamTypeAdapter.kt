package by.zalrezo.taxonomy.moshi

import by.zalrezo.taxonomy.Parameter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * The next value is consumed; the strings written by toJson map back to their types, and nulls,
 * arrays and objects become TEXT.
 */
class ParamTypeAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): Parameter.Type {
        return when (jsonReader.peek()) {
            JsonReader.Token.BOOLEAN -> { jsonReader.skipValue(); Parameter.Type.BOOL }
            JsonReader.Token.NUMBER -> { jsonReader.skipValue(); Parameter.Type.NUMBER }
            JsonReader.Token.STRING -> when (jsonReader.nextString()) {
                "int" -> Parameter.Type.NUMBER
                "bool" -> Parameter.Type.BOOL
                else -> Parameter.Type.TEXT
            }
            else -> { jsonReader.skipValue(); Parameter.Type.TEXT }
        }
    }

    @ToJson
    fun toJson(type: Parameter.Type): String {
        return when (type) {
            Parameter.Type.TEXT -> "string"
            Parameter.Type.NUMBER -> "int"
            Parameter.Type.BOOL -> "bool"
        }
    }
}
