/*
 * Decodes and encodes MobileOperatorsReponse, whose single key "operator_list" holds an array of
 * operator objects. Elements go through the adapter Moshi supplies for List<MobileOperator>, which
 * in turn uses MobileOperator's own adapter. The key is mandatory: a JSON null and a missing key
 * both fail, but with different errors.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MobileOperatorsReponseJsonAdapter(moshi: Moshi) : JsonAdapter<MobileOperatorsReponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("operator_list")

    /**
     * MutableList::class.java is java.util.List on the JVM, so this asks Moshi for its standard
     * list adapter with MobileOperator elements; "operatorsList" only labels error messages.
     */
    private val listOfMobileOperatorAdapter: JsonAdapter<List<MobileOperator>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, MobileOperator::class.java),
        kotlin.collections.emptySet(),
        "operatorsList"
    )

    override fun fromJson(reader: JsonReader): MobileOperatorsReponse {
        reader.beginObject()
        var operatorsList: List<MobileOperator>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This catches an explicit null value, such as {"operator_list": null}, and
                // reports it as an unexpected null.
                0 -> operatorsList = listOfMobileOperatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "operatorsList",
                    "operator_list",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This catches a key that never appeared, such as {}, and reports it as a missing
        // property; an empty array [] passes and gives an empty list.
        return MobileOperatorsReponse(
            operatorsList = operatorsList ?: throw Util.missingProperty(
                "operatorsList",
                "operator_list",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MobileOperatorsReponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("operator_list")
        listOfMobileOperatorAdapter.toJson(writer, value_.operatorsList)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 44) {
            append("GeneratedJsonAdapter(")
            append("MobileOperatorsReponse")
            append(')')
        }
    }
}
