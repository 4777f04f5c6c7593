/*
 * Converts between JSON and Suggestions.Result, whose "buckets" array maps to suggestions. Because
 * suggestions has a default value, reading records in a bit mask whether the key was seen. If it
 * was, the normal constructor runs; otherwise a reflective constructor that takes the mask applies
 * the default. That constructor is looked up once and cached in constructorRef.
 */
package by.zalrezo.search.backend.legacy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Suggestions_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<Suggestions.Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buckets")

  private val listOfSuggestionAdapter: JsonAdapter<List<Suggestion>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Suggestion::class.java),
      emptySet(), "suggestions")

  public override fun fromJson(reader: JsonReader): Suggestions.Result {
    var suggestions: List<Suggestion>? = null
    // All bits set means every parameter still needs its default; clearing bit 0 marks suggestions
    // as supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // A present but null buckets value fails instead of falling back to the empty default.
          suggestions = listOfSuggestionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("suggestions", "buckets", reader)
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
    // For {"buckets": []} the mask becomes 0xfffffffe and the plain constructor gets the empty
    // list; for {} it stays -1 and the default path is taken.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters were read, so the primary constructor can be used.
      return Suggestions.Result(
          suggestions = suggestions as List<Suggestion>
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localDefaultConstructor = this.constructorRef ?:
          Suggestions.Result::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Passing null for suggestions with its mask bit still set lets the constructor substitute
      // emptyList().
      return localDefaultConstructor.newInstance(
          /* suggestions = */ suggestions,
          /* mask0 = */ mask0,
          /* DefaultConstructorMarker = */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Suggestions.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buckets")
    listOfSuggestionAdapter.toJson(writer, value_.suggestions)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("Suggestions.Result").append(')') }

  /**
   * Volatile so that a constructor cached by one thread is visible to others; a race only repeats
   * the lookup.
   */
  @Volatile
  private var constructorRef: @JvmSuppressWildcards Constructor<Suggestions.Result>? = null
}
