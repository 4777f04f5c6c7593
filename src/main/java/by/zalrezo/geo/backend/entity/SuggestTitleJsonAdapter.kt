/*
 * Converts SuggestTitle to and from a JSON object holding only the key text, ignoring any other
 * keys. fromJson records in a one-bit mask whether text was seen and calls the primary constructor
 * if it was. Otherwise it calls a default-argument constructor found once by reflection and kept
 * in the volatile constructorRef.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class SuggestTitleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestTitle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<SuggestTitle>? = null

  /**
   * The capacity of 34 is the exact length of the produced text: 21 characters of prefix, 12 for
   * SuggestTitle and the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SuggestTitle").append(')')
  }

  override fun fromJson(reader: JsonReader): SuggestTitle? {
    var result_text: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result_text = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return SuggestTitle(
        text = result_text
      )
    } else {
      // Concurrent first calls may each do the lookup, but each stores the same constructor, so
      // whichever write lands serves later calls.
      val localConstructor: Constructor<SuggestTitle> = this.constructorRef ?:
          SuggestTitle::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
        result_text,
        mask0,
        null
      )
    }
  }

  /**
   * Throws instead of writing null, so callers that need null support wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SuggestTitle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
