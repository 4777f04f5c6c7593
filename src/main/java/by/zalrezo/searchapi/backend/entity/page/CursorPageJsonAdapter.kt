/*
 * Converts CursorPage to and from a JSON object with the keys label, num and token, using Moshi's
 * nullable String and Long adapters for the values. Reading fills local variables key by key and
 * builds the page only after the object closes, so keys may come in any order and absent ones stay
 * null.
 */
package by.zalrezo.searchapi.backend.entity.page

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CursorPageJsonAdapter(moshi: Moshi) : JsonAdapter<CursorPage>() {
    private val options: JsonReader.Options
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableLongAdapter: JsonAdapter<Long?>

    init {
        // The order here matters: selectName returns 0, 1 or 2 for label, num and token, and those
        // numbers pick the branches in fromJson.
        this.options = JsonReader.Options.of("label", "num", "token")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet<Annotation>(), "label")
        // javaObjectType asks for the boxed Long adapter, so a JSON null can be read and written
        // as a null num.
        this.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "num")
    }

    override fun fromJson(reader: JsonReader): CursorPage {
        reader.beginObject()
        var label: String? = null
        var num: Long? = null
        var token: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = this.nullableStringAdapter.fromJson(reader)
                1 -> num = this.nullableLongAdapter.fromJson(reader)
                2 -> token = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CursorPage(label, num, token)
    }

    override fun toJson(writer: JsonWriter, value_: CursorPage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value_.label)
        writer.name("num")
        this.nullableLongAdapter.toJson(writer, value_.num)
        writer.name("token")
        this.nullableStringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(32)
            .append("GeneratedJsonAdapter(")
            .append("CursorPage")
            .append(')')
            .toString()
    }
}
