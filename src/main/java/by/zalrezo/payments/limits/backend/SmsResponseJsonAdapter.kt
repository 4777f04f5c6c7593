/*
 * Converts between the JSON object of an SMS reply and SmsResponse. fromJson reads each known key
 * through one shared string adapter and records in mask0 which defaulted parameters it saw. If all
 * of them were present, it calls the constructor directly. Otherwise it calls SmsResponse's
 * synthetic defaults constructor, which is looked up once and cached in constructorRef. toJson
 * writes all eight keys in the order of the options table.
 */
package by.zalrezo.payments.limits.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SmsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SmsResponse>() {
  /**
   * Each name's index is what selectName returns. Index 0 is status, the only parameter without a
   * default, and indexes 1 to 7 match mask bits 1 to 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "is_show_create_sms", "pay_amount", "pay_code_1", "pay_code_2", "pay_prefix",
      "pay_code", "pay_number")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<SmsResponse>? = null

  override fun fromJson(reader: JsonReader): SmsResponse {
    var status: String? = null
    var is_show_create_sms: String? = null
    var pay_amount: String? = null
    var pay_code_1: String? = null
    var pay_code_2: String? = null
    var pay_prefix: String? = null
    var pay_code: String? = null
    var pay_number: String? = null
    // All 32 bits start set, and reading a defaulted parameter clears its own bit, so a bit still
    // set at the end means that key was absent. For example, if only pay_amount is missing, bit 2
    // stays set and mask0 ends at 0xffffff05.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // status has no default, so nothing ever clears bit 0.
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit JSON null still clears the bit, so the value is passed as a given null
          // rather than treated as absent.
          is_show_create_sms = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pay_amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pay_code_1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          pay_code_2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          pay_prefix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          pay_code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          pay_number = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, so that the next selectName reads a name rather than a
          // leftover value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff01 is -1 with bits 1 to 7 cleared, meaning all seven defaulted keys were seen. Bit 0
    // and bits 8 to 31 stay set because nothing clears them.
    if (mask0 == 0xffffff01.toInt()) {
      // Every parameter with a default value was present, call the constructor directly
      return SmsResponse(
          status = status,
          isShowCreateSmsStr = is_show_create_sms,
          payAmount = pay_amount,
          payCodeStart = pay_code_1,
          payCodeEnd = pay_code_2,
          payPrefix = pay_prefix,
          payCode = pay_code,
          number = pay_number
      )
    } else {
      // Some defaulted parameters were absent, so the synthetic defaults constructor is used reflectively
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The signature must match SmsResponse's defaults constructor: eight Strings, the int
        // mask, then the marker type. Any change to SmsResponse's parameters has to be mirrored
        // here and in the newInstance arguments.
        localConstructor = SmsResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          status,
          is_show_create_sms,
          pay_amount,
          pay_code_1,
          pay_code_2,
          pay_prefix,
          pay_code,
          pay_number,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SmsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every call writes all eight names, including those whose property is null, in the same order
    // as the options table.
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("is_show_create_sms")
    nullableStringAdapter.toJson(writer, value_.isShowCreateSmsStr)
    writer.name("pay_amount")
    nullableStringAdapter.toJson(writer, value_.payAmount)
    writer.name("pay_code_1")
    nullableStringAdapter.toJson(writer, value_.payCodeStart)
    writer.name("pay_code_2")
    nullableStringAdapter.toJson(writer, value_.payCodeEnd)
    writer.name("pay_prefix")
    nullableStringAdapter.toJson(writer, value_.payPrefix)
    writer.name("pay_code")
    nullableStringAdapter.toJson(writer, value_.payCode)
    writer.name("pay_number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.endObject()
  }

  /**
   * 33 is the exact length of "GeneratedJsonAdapter(SmsResponse)": 21 + 11 + 1 characters.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SmsResponse").append(')')
  }
}
