/*
 * Reads and writes PersonalInfo as a JSON object with the keys name, date_of_birth and gender, so
 * the transient fields are never read or written. fromJson records the keys it sees in a bit mask
 * and picks a constructor from that mask. toJson writes all three keys on every call. Every value
 * goes through one nullable String adapter taken from Moshi.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PersonalInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonalInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "date_of_birth", "gender")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Caches the defaults constructor after its first lookup; concurrent first calls may each look
   * it up, but they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PersonalInfo>? = null

  override fun fromJson(reader: JsonReader): PersonalInfo {
    var name: String? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    // Starts with every bit set. A key clears its bit even when its value is JSON null, so null
    // and absent are kept apart.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          dateOfBirth = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          gender = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys clear the low three bits, leaving 0xfffffff8, and the plain constructor is
    // enough.
    if (mask0 == 0xfffffff8.toInt()) {
      return PersonalInfo(
          name = name,
          dateOfBirth = dateOfBirth,
          gender = gender
      )
    }
    // Not every property was present: go through the synthetic defaults constructor
    val localConstructor: Constructor<PersonalInfo> = this.constructorRef
        ?: PersonalInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Bits still set in mask0 select defaults: for {"name":"A"}, mask0 is 0xfffffffe, so
    // dateOfBirth, gender and the three transient fields get null.
    return localConstructor.newInstance(
        name, dateOfBirth, gender,
        null, null, null,
        mask0, null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonalInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("date_of_birth")
    nullableStringAdapter.toJson(writer, value_.dateOfBirth)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PersonalInfo").append(')')
    }
}
