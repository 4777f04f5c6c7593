/*
 * Converts MobileOperatorsReponse to and from JSON. It hands the list and its elements to the
 * adapter Moshi provides for List<MobileOperator>. fromJson keeps only operator_list, skips every
 * other key with its value, and fails if the list is null or never appeared.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MobileOperatorsReponseJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<MobileOperatorsReponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("operator_list")

  /**
   * The parameterized List type makes Moshi convert each element as a MobileOperator.
   */
  private val listOfMobileOperatorAdapter: JsonAdapter<List<MobileOperator>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MobileOperator::class.java),
      emptySet(), "operatorsList")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MobileOperatorsReponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MobileOperatorsReponse {
    var operatorsList: List<MobileOperator>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for operator_list throws here instead of being stored, which
          // keeps the constructor argument non-null.
          operatorsList =
              listOfMobileOperatorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operatorsList",
              "operator_list", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is null only when the key never appeared. For example, an empty object {} ends in a
    // missing-property error.
    return MobileOperatorsReponse(
        operatorsList = operatorsList ?: throw Util.missingProperty("operatorsList", "operator_list",
            reader),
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
}
