/*
 * Converts PaidCabinetCategory to and from JSON with "id" and "name" keys. The id goes through a
 * Long adapter and the name through the LocalizedValue adapter obtained from Moshi. Reading marks
 * each key it sees in a bit mask. If any key is missing, it builds the object through a cached
 * reflective constructor that applies class defaults for the bits still set.
 */
package by.zalrezo.paidcabinetapi.entities.response

import by.zalrezo.re.sharedmodels.entity.LocalizedValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaidCabinetCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaidCabinetCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val localizedValueAdapter: JsonAdapter<LocalizedValue> =
      moshi.adapter(LocalizedValue::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<PaidCabinetCategory>? = null

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PaidCabinetCategory").append(')')
  }

  override fun fromJson(reader: JsonReader): PaidCabinetCategory {
    // The 0 start value is only a placeholder. When id is absent its bit stays set, and the
    // constructor substitutes its own default.
    var id: Long? = 0
    var name: LocalizedValue? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = localizedValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // With only id present the mask ends as 0xfffffffe, so the reflective path runs, and the
    // still-set bit 1 selects the default name.
    return if (mask0 == 0xfffffffc.toInt()) {
      PaidCabinetCategory(
          id = id!!,
          name = name!!
      )
    } else {
      // The constructor is looked up once and kept in a volatile field. Threads racing here may
      // each look it up, which only repeats the same lookup before storing it.
      val localConstructor = this.constructorRef ?:
          PaidCabinetCategory::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          LocalizedValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          name,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaidCabinetCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    localizedValueAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
