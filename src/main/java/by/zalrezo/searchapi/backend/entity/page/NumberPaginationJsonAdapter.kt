/*
 * Converts NumberPagination to and from a JSON object with four integer keys: page, size, pages
 * and total. Every key is required and none may be null. Reading collects the values into nullable
 * locals in any order, checks them all once the object ends, and then calls the constructor, which
 * computes the previous, next and current page references.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NumberPaginationJsonAdapter(moshi: Moshi) : JsonAdapter<NumberPagination>() {
    private val options: JsonReader.Options
    private val intAdapter: JsonAdapter<Int>

    init {
        // selectName returns the indexes 0 to 3 in this order, and those indexes pick the branches
        // in fromJson.
        this.options = JsonReader.Options.of("page", "size", "pages", "total")
        // One Int adapter serves all four fields because they share the same type.
        this.intAdapter = moshi.adapter(Int::class.java, emptySet<Annotation>(), "page")
    }

    override fun fromJson(reader: JsonReader): NumberPagination {
        reader.beginObject()
        var page: Int? = null
        var size: Int? = null
        var pages: Int? = null
        var total: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    page = intAdapter.fromJson(reader)
                    // A key that is present with a JSON null fails at once; only a missing key is
                    // left to the checks after the loop.
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }
                1 -> {
                    size = intAdapter.fromJson(reader)
                    if (size == null) {
                        throw Util.unexpectedNull("size", "size", reader)
                    }
                }
                2 -> {
                    pages = intAdapter.fromJson(reader)
                    if (pages == null) {
                        throw Util.unexpectedNull("pages", "pages", reader)
                    }
                }
                3 -> {
                    total = intAdapter.fromJson(reader)
                    if (total == null) {
                        throw Util.unexpectedNull("total", "total", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order, so if both page and total are absent, the error
        // names page.
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        if (size == null) {
            throw Util.missingProperty("size", "size", reader)
        }
        if (pages == null) {
            throw Util.missingProperty("pages", "pages", reader)
        }
        if (total == null) {
            throw Util.missingProperty("total", "total", reader)
        }
        return NumberPagination(page, size, pages, total)
    }

    override fun toJson(writer: JsonWriter, value_: NumberPagination?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Only the four stored numbers are written, not prevPage, nextPage or currentPage, because
        // the constructor rebuilds those on read.
        writer.name("page")
        this.intAdapter.toJson(writer, value_.page)
        writer.name("size")
        this.intAdapter.toJson(writer, value_.size)
        writer.name("pages")
        this.intAdapter.toJson(writer, value_.pages)
        writer.name("total")
        this.intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(38)
            .append("GeneratedJsonAdapter(")
            .append("NumberPagination")
            .append(')')
            .toString()
    }
}
