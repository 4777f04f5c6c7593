/*
 * Reads and writes MobileOperator JSON by hand, with one nullable string adapter shared by all
 * four fields. fromJson walks the object's keys, matches each one to an index in options and fills
 * a local that starts as null. Keys it does not know are skipped, so extra server fields do not
 * break parsing. toJson writes the same four keys in a fixed order.
 */
package by.zalrezo.payments.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MobileOperatorJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<MobileOperator>() {
  /**
   * The position of each key here is the number selectName returns, so name is 0 and operator is
   * 3. Any reordering must also be made in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "pay_type", "logo",
      "operator")

  /**
   * The last argument is only the field label Moshi uses in its messages. It does not limit which
   * keys this adapter reads.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MobileOperator").append(')')
  }

  override fun fromJson(reader: JsonReader): MobileOperator {
    var name: String? = null
    var payType: String? = null
    var logo: String? = null
    var operator: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value wins, because each branch just reassigns its variable.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> payType = nullableStringAdapter.fromJson(reader)
        2 -> logo = nullableStringAdapter.fromJson(reader)
        3 -> operator = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its field null rather than raising an error.
    return MobileOperator(
        name = name,
        payType = payType,
        logo = logo,
        operator = operator,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MobileOperator?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("pay_type")
    nullableStringAdapter.toJson(writer, value_.payType)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("operator")
    nullableStringAdapter.toJson(writer, value_.operator)
    writer.endObject()
  }
}
