/*
 * Converts Adverts to and from JSON and hands each of its three keys to a Moshi adapter resolved
 * once at construction. fromJson collects values by key index, requires total and ads, and leaves
 * pagination null when it is absent. toJson writes all three keys in the same order.
 */
package by.zalrezo.searchapi.backend.entity

import by.zalrezo.searchapi.backend.entity.page.CursorPagination
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AdvertsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Adverts>() {
  /**
   * The indices 0, 1 and 2 that selectName returns match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total", "ads", "pagination")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "total")

  private val listOfAdvertAdapter: JsonAdapter<List<Advert>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Advert::class.java), emptySet(), "adverts")

  private val nullableCursorPaginationAdapter: JsonAdapter<CursorPagination?> = moshi.adapter(CursorPagination::class.java, emptySet(),
      "cursorPagination")

  public override fun fromJson(reader: JsonReader): Adverts {
    var total: Long? = null
    var adverts: List<Advert>? = null
    var cursorPagination: CursorPagination? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, and a repeated key overwrites the
          // earlier value.
          reader.skipName()
          reader.skipValue()
        }
        // A total or ads that is present but null throws unexpectedNull, while an absent one
        // throws missingProperty once the whole object has been read.
        0 -> total = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
        1 -> adverts = listOfAdvertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adverts", "ads",
            reader)
        2 -> cursorPagination = nullableCursorPaginationAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // No mask or reflective constructor is needed here because every argument is passed
    // explicitly, and a missing pagination is passed as null.
    return Adverts(
        total = total ?: throw Util.missingProperty("total", "total", reader),
        adverts = adverts ?: throw Util.missingProperty("adverts", "ads", reader),
        cursorPagination = cursorPagination
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Adverts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    longAdapter.toJson(writer, value_.total)
    writer.name("ads")
    listOfAdvertAdapter.toJson(writer, value_.adverts)
    writer.name("pagination")
    nullableCursorPaginationAdapter.toJson(writer, value_.cursorPagination)
    writer.endObject()
  }

  /**
   * The capacity of 29 is the exact length: 21 prefix characters, 7 for Adverts and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Adverts").append(')')
  }
}
