/*
 * Reads and writes PrivateInfoRequest as a JSON object with the keys name, date_of_birth and
 * gender, and skips any other key. fromJson clears one mask bit per key it sees and then chooses a
 * constructor from the mask. toJson writes all three keys in a fixed order. Every value goes
 * through one nullable String adapter from Moshi.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class PrivateInfoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrivateInfoRequest>() {
  /**
   * Option indices 0, 1 and 2 match the bits 0x1, 0x2 and 0x4 that fromJson clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "date_of_birth", "gender")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Keeps the reflective constructor after its first lookup so later partial objects skip the
   * search.
   */
  @Volatile
  private var constructorRef: Constructor<PrivateInfoRequest>? = null

  override fun fromJson(reader: JsonReader): PrivateInfoRequest {
    var name: String? = null
    var dateOfBirth: String? = null
    var gender: String? = null
    // A key that appears clears its bit even when its value is JSON null.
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
    // 0xfffffff8 means all three keys were seen, so the plain constructor gets every value.
    if (mask0 == 0xfffffff8.toInt()) {
      return PrivateInfoRequest(
          name = name,
          dateOfBirth = dateOfBirth,
          gender = gender
      )
    }
    // Not every property was present: go through the synthetic defaults constructor
    val localConstructor: Constructor<PrivateInfoRequest> = this.constructorRef
        ?: PrivateInfoRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Set bits select defaults: for {"gender":"f"}, mask0 is 0xfffffffb, so name and dateOfBirth
    // default to null.
    return localConstructor.newInstance(
        name, dateOfBirth, gender,
        mask0, null
    )
  }

  /**
   * A null value_ throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PrivateInfoRequest?) {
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

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PrivateInfoRequest").append(')')
    }
}
