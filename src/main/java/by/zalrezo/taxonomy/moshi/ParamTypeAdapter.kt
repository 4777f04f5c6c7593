package by.zalrezo.taxonomy.moshi

import by.zalrezo.taxonomy.Parameter

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Types are inferred from the JSON token kind alone; strings, nulls and every other token become
 * TEXT.
 */
class ParamTypeAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader): Parameter.Type {
        return when (jsonReader.peek()) {
            JsonReader.Token.BOOLEAN -> Parameter.Type.BOOL
            JsonReader.Token.NUMBER -> Parameter.Type.NUMBER
            else -> Parameter.Type.TEXT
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
