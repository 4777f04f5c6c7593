/*
 * Converts PaidCabinetBank to and from JSON objects with "name" and "bic" keys, using one shared
 * String adapter for both values. Reading walks the object once and records in a bit mask which
 * keys arrived. It then calls the plain constructor, or, when a key was absent, a reflective
 * constructor that takes the mask so the class defaults fill the gaps. Writing always emits both
 * keys.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaidCabinetBankJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaidCabinetBank>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "bic")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<PaidCabinetBank>? = null

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PaidCabinetBank").append(')')
  }

  override fun fromJson(reader: JsonReader): PaidCabinetBank {
    var name: String? = null
    var bic: String? = null
    // Every bit starts set. Bit 0 stands for name and bit 1 for bic, and a cleared bit means the
    // value came from JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields are ignored. A
          // repeated known key simply overwrites the earlier value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With both keys present the mask is 0xfffffffc and the direct call runs. If only name was
    // read, the mask stays 0xfffffffe, and the still-set bit 1 tells the default-argument
    // constructor to use the empty-string bic.
    return if (mask0 == 0xfffffffc.toInt()) {
      PaidCabinetBank(
          name = name!!,
          bic = bic!!
      )
    } else {
      val localConstructor = this.constructorRef ?:
          PaidCabinetBank::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          bic,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaidCabinetBank?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("bic")
    stringAdapter.toJson(writer, value_.bic)
    writer.endObject()
  }
}
