/*
 * Converts Card objects to and from JSON with Moshi, sharing one String adapter across the five
 * text fields and using a Boolean adapter for is_expired. fromJson collects each field into a
 * nullable local and rejects an explicit JSON null at once. After the object closes, it calls
 * either the Card constructor or a cached reflective constructor that fills in the type default.
 * toJson writes all six keys in declaration order.
 */
package by.zalrezo.mycardsapi.datasource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
  /**
   * The index of each name here is the number matched by the when branches below, so both lists
   * must keep the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "number", "expiration",
      "brand", "is_expired", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isExpired")

  @Volatile
  private var constructorRef: Constructor<Card>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Card").append(')') }

  override fun fromJson(reader: JsonReader): Card? {
    reader.beginObject()
    var id: String? = null
    var number: String? = null
    var expiration: String? = null
    var brand: String? = null
    var isExpired: Boolean? = null
    var type: String? = null
    // Only type has a default, so only bit 5 of this mask matters. -1 means type has not been
    // read.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this or any other field throws unexpectedNull immediately instead of
          // falling back to a default. A duplicate key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
              reader)
        }
        2 -> {
          expiration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiration",
              "expiration", reader)
        }
        3 -> {
          brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand",
              reader)
        }
        4 -> {
          isExpired = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExpired",
              "is_expired", reader)
        }
        5 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clearing bit 5 turns -1 into 0xffffffdf, the exact value that selects the direct
          // constructor below.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so unexpected fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject. A missing id, number, expiration, brand or
    // is_expired throws missingProperty, naming both the Kotlin and the JSON name. The cast of
    // type holds because this branch runs only when type was read as non-null.
    return if (mask0 == 0xffffffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Card(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          number = number ?: throw Util.missingProperty("number", "number", reader),
          expiration = expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
          brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
          isExpired = isExpired ?: throw Util.missingProperty("isExpired", "is_expired", reader),
          type = type as String
      )
    } else {
      // Reflectively invoke the synthetic constructor
      @Suppress("UNCHECKED_CAST")
      // mask0 represents presence of the first 32 optional parameters
      val localConstructor: Constructor<Card> = constructorRef ?:
          Card::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { constructorRef = it }
      // Example: an object without type leaves mask0 at -1, so type is passed as null and Card
      // applies its empty-string default, which makes isZalrezoCard false. The constructor is
      // found once, stored in constructorRef, and reused.
      localConstructor.newInstance(
              id ?: throw Util.missingProperty("id", "id", reader),
              number ?: throw Util.missingProperty("number", "number", reader),
              expiration ?: throw Util.missingProperty("expiration", "expiration", reader),
              brand ?: throw Util.missingProperty("brand", "brand", reader),
              isExpired ?: throw Util.missingProperty("isExpired", "is_expired", reader),
              type,
              mask0,
              null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Card?) {
    // Writing a null Card throws, so callers that need nullable output must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("number")
    stringAdapter.toJson(writer, value_.number)
    writer.name("expiration")
    stringAdapter.toJson(writer, value_.expiration)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("is_expired")
    booleanAdapter.toJson(writer, value_.isExpired)
    writer.name("type")
    // type is always written, including the empty default, so reading the output back takes the
    // direct-constructor path.
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
