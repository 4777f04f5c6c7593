/*
 * Moshi adapter that reads and writes WalletType as a JSON object with two optional string fields,
 * "id" and "value". fromJson tracks which fields appeared in a bit mask. It then picks between the
 * plain constructor and a reflected defaults constructor, which is looked up once and cached.
 * toJson always emits both names through the same nullable string adapter.
 */
package by.zalrezo.vas.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class WalletTypeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WalletType>() {
  /**
   * Cached reflected constructor, volatile so a constructor found on one thread is seen by others;
   * a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WalletType>? = null

  /**
   * Order matters: selectName returns 0 for "id" and 1 for "value", matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun fromJson(reader: JsonReader): WalletType {
    var id: String? = null
    var value: String? = null
    // Each cleared bit marks a parameter that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit, so null overrides any default rather than
          // counting as absent.
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          value = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has only bits 0 and 1 cleared, meaning both fields were seen. If only "id" came, mask0 is
    // -2 and the reflective path fills in value's default.
    if (mask0 == -4) {
      return WalletType(
        id = id,
        value = value,
      )
    } else {
      // Some parameters are missing, so let the synthetic constructor apply their defaults.
      val localConstructor: Constructor<WalletType> = this.constructorRef
          ?: WalletType::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // The trailing null fills the marker parameter required by the synthetic constructor's
      // signature.
      return localConstructor.newInstance(id, value, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: WalletType?) {
    // Null input is rejected here; nullable writes must go through a nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WalletType").append(')') }
}
