package by.zalrezo.re.taxonomy.moshi

import by.zalrezo.re.taxonomy.Parameter.Type

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

import java.io.IOException

class ParamTypeAdapter {

    /**
     * The next value is consumed; the strings written by toJson map back to their types, and
     * nulls, arrays and objects all map to TEXT.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(jsonReader: JsonReader): Type =
        when (jsonReader.peek()) {
            Token.BOOLEAN -> { jsonReader.skipValue(); Type.BOOL }
            Token.NUMBER -> { jsonReader.skipValue(); Type.NUMBER }
            Token.STRING -> when (jsonReader.nextString()) {
                "int" -> Type.NUMBER
                "bool" -> Type.BOOL
                else -> Type.TEXT
            }
            else -> { jsonReader.skipValue(); Type.TEXT }
        }

    @ToJson
    fun toJson(type: Type): String =
        when (type) {
            Type.TEXT -> "string"
            // Numbers serialize as "int" to match the names that getParameterType in
            // ParameterAdapter reads.
            Type.NUMBER -> "int"
            Type.BOOL -> "bool"
        }
}
