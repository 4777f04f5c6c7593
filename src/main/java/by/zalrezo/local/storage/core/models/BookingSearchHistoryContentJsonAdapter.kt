/*
 * Converts a BookingSearchHistoryContent to and from a JSON object with a single "items" key,
 * whose list of SearchHistory entries is handled by a delegate adapter obtained from the given
 * Moshi. While reading, fromJson records in a bitmask whether "items" appeared. If it did,
 * fromJson calls the ordinary constructor. If not, it calls the Kotlin defaults constructor
 * through reflection and caches that constructor in constructorRef.
 */
package by.zalrezo.local.storage.core.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED JSON adapter
 * for @see [BookingSearchHistoryContent]
 */
class BookingSearchHistoryContentJsonAdapter(moshi: Moshi) : JsonAdapter<BookingSearchHistoryContent>() {
  /**
   * selectName returns the index of the matched name, so "items" yields 0 and maps to the 0 branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfSearchHistoryAdapter: JsonAdapter<List<SearchHistory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchHistory::class.java),
      emptySet(), "items")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, both
   * only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BookingSearchHistoryContent>? = null

  override fun fromJson(reader: JsonReader): BookingSearchHistoryContent {
    var items: List<SearchHistory>? = null
    // Bit 0 set means "items" was not read, so the constructor should fill in its default; -1
    // starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          items = listOfSearchHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
          // Clearing bit 0 of -1 gives -2, which is 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      BookingSearchHistoryContent(
          items = items!!
      )
    } else {
      // The trailing Int mask and marker parameters select the synthetic defaults constructor. It
      // is looked up once and then reused.
      val localConstructorRef = constructorRef
          ?: BookingSearchHistoryContent::class.java.getDeclaredConstructor(List::class.java,
               Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // Here items is null and bit 0 is set, so the constructor uses its default list; the final
      // null fills the marker slot.
      localConstructorRef.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BookingSearchHistoryContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSearchHistoryAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BookingSearchHistoryContent)"
}
