/*
 * Converts CursorPagination to and from a JSON object whose only recognized key is pages, which
 * holds an array of cursor pages. Moshi builds the list adapter and hands each element to the
 * adapter it resolves for CursorPage, so each element is parsed by CursorPage's own rules.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CursorPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<CursorPagination>() {
    private val options: JsonReader.Options
    private val listOfCursorPageAdapter: JsonAdapter<List<CursorPage>>

    init {
        this.options = JsonReader.Options.of("pages")
        this.listOfCursorPageAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, CursorPage::class.java), emptySet<Annotation>(), "cursorPages")
    }

    override fun fromJson(reader: JsonReader): CursorPagination {
        reader.beginObject()
        var cursorPages: List<CursorPage>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cursorPages = listOfCursorPageAdapter.fromJson(reader)
                    // An explicit JSON null for pages is rejected here rather than stored, because
                    // the constructor takes a non-null list.
                    if (cursorPages == null) {
                        throw Util.unexpectedNull("cursorPages", "pages", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check runs after the loop, so a missing pages key fails with a missing-property
        // error that differs from the explicit-null error above; an empty array passes and gives
        // no next, prev or self page.
        if (cursorPages == null) {
            throw Util.missingProperty("cursorPages", "pages", reader)
        }
        return CursorPagination(cursorPages)
    }

    override fun toJson(writer: JsonWriter, value_: CursorPagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pages")
        this.listOfCursorPageAdapter.toJson(writer, value_.cursorPages)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("CursorPagination")
            .append(')')
            .toString()
    }
}
