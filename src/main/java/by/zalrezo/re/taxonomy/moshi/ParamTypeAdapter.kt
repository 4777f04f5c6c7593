package by.zalrezo.re.taxonomy.moshi

import by.zalrezo.re.taxonomy.Parameter.Type

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Token
import com.squareup.moshi.ToJson

import java.io.IOException

class ParamTypeAdapter {

    /**
     * Only the kind of the next token is inspected and nothing is consumed; nulls, arrays and
     * objects all map to TEXT.
     */
    @FromJson
    @Throws(IOException::class)
    fun fromJson(jsonReader: JsonReader): Type =
        when (jsonReader.peek()) {
            Token.BOOLEAN -> Type.BOOL
            Token.NUMBER -> Type.NUMBER
            Token.STRING -> Type.TEXT
            else -> Type.TEXT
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
