/*
 * Converts Card to and from a JSON object whose five keys are all required and non-null. fromJson
 * matches each name against an index table and skips unknown keys. It reads strings through one
 * shared string adapter and is_expired through a boolean adapter, and it rejects a null value as
 * soon as it is read. Once the object is closed, any key still unset raises a missing-property
 * error, so no Card is built from partial data. toJson writes all five keys in a fixed order.
 */
package by.zalrezo.mycards.backend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Card>() {
  /**
   * Each name's position is its branch number in fromJson, so reordering this list means
   * renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "expiration", "brand",
      "is_expired")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isExpired")

  /**
   * Capacity 26 fits the result exactly: 21 characters of prefix, 4 for the name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Card").append(')')
  }

  override fun fromJson(reader: JsonReader): Card {
    // Each local stays null until its key is read. A null after the loop can only mean the key
    // never appeared, because a null that was read throws at once.
    var id: String? = null
    var number: String? = null
    var expiration: String? = null
    var brand: String? = null
    var isExpired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          number = stringAdapter.fromJson(reader)
          if (number == null) {
            throw Util.unexpectedNull("number", "number", reader)
          }
        }
        2 -> {
          expiration = stringAdapter.fromJson(reader)
          if (expiration == null) {
            throw Util.unexpectedNull("expiration", "expiration", reader)
          }
        }
        3 -> {
          brand = stringAdapter.fromJson(reader)
          if (brand == null) {
            throw Util.unexpectedNull("brand", "brand", reader)
          }
        }
        4 -> {
          isExpired = booleanAdapter.fromJson(reader)
          if (isExpired == null) {
            throw Util.unexpectedNull("isExpired", "is_expired", reader)
          }
        }
      }
    }
    reader.endObject()
    // Checked in declaration order, so for {"id":"7"} the error names number, the first missing
    // key.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (number == null) {
      throw Util.missingProperty("number", "number", reader)
    }
    if (expiration == null) {
      throw Util.missingProperty("expiration", "expiration", reader)
    }
    if (brand == null) {
      throw Util.missingProperty("brand", "brand", reader)
    }
    if (isExpired == null) {
      throw Util.missingProperty("isExpired", "is_expired", reader)
    }
    return Card(
        id = id,
        number = number,
        expiration = expiration,
        brand = brand,
        isExpired = isExpired
    )
  }

  override fun toJson(writer: JsonWriter, value: Card?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("number")
    stringAdapter.toJson(writer, value.number)
    writer.name("expiration")
    stringAdapter.toJson(writer, value.expiration)
    writer.name("brand")
    stringAdapter.toJson(writer, value.brand)
    writer.name("is_expired")
    booleanAdapter.toJson(writer, value.isExpired)
    writer.endObject()
  }
}
