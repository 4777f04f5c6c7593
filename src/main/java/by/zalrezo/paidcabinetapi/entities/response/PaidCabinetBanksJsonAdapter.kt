/*
 * Reads and writes PaidCabinetBanks as an object with one "banks" array, passing each element to
 * the PaidCabinetBank adapter through a List adapter that Moshi resolves once at construction. The
 * field has no default, so no mask or reflective constructor is needed. A missing key fails only
 * after the object closes, while an explicit null fails as soon as it is read.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PaidCabinetBanksJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaidCabinetBanks>() {
  private val options: JsonReader.Options = JsonReader.Options.of("banks")

  private val listOfPaidCabinetBankAdapter:
      JsonAdapter<List<PaidCabinetBank>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      PaidCabinetBank::class.java), emptySet(), "banks")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PaidCabinetBanks").append(')')
  }

  override fun fromJson(reader: JsonReader): PaidCabinetBanks {
    var banks: List<PaidCabinetBank>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unrecognised names are dropped along with their values rather than causing an error.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          banks = listOfPaidCabinetBankAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("banks", "banks", reader)
        }
      }
    }
    reader.endObject()
    // An object such as {} reaches this point with banks still null and throws a missing-property
    // error that names the JSON path.
    return PaidCabinetBanks(
        banks = banks ?: throw Util.missingProperty("banks", "banks", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaidCabinetBanks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banks")
    listOfPaidCabinetBankAdapter.toJson(writer, value_.banks)
    writer.endObject()
  }
}
