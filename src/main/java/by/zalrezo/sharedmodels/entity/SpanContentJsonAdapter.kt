/*
 * Converts SpanContent to and from a JSON object in which "text" is a required string and "spans",
 * "header" and "button" may be absent or null. fromJson records which optional keys were present
 * in a bit mask. When all three appear, it calls the ordinary constructor. Otherwise it uses
 * reflection to call the Kotlin default-argument constructor, so absent properties get their
 * declared defaults, and it looks that constructor up once and caches it. The init block must
 * build the options and the three value adapters before any read or write.
 */
package by.zalrezo.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpanContentJsonAdapter(moshi: Moshi) : JsonAdapter<SpanContent>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val nullableListOfSpanAdapter: JsonAdapter<List<Span>?>
    private val nullableStringAdapter: JsonAdapter<String?>
    /**
     * Volatile, so a constructor cached by one thread is seen by other threads; a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SpanContent>? = null
    override fun fromJson(reader: JsonReader ): SpanContent? {
        // The mask starts with all bits set, and each optional key read clears its own bit: bit 1
        // for spans, bit 2 for header and bit 3 for button.
        var result: SpanContent?
        var mask = -1
        var text: String? = null
        var spans: List<Span>? = null
        var header: String? = null
        var button: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        // An explicit JSON null for text is rejected here, separately from a text
                        // key that never appears at all.
                        throw Util
                            .unexpectedNull("text", "text", reader)
                    }
                }
                1 -> {
                    spans = nullableListOfSpanAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    header = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    button = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Example: reading all three optional keys turns -1 into -1 with 0xE cleared, which is
        // 0xFFFFFFF1; any missing optional key leaves its bit set and takes the reflective branch.
        reader.endObject()
        // Every defaulted property was read, so the primary constructor can be used
        if (mask == 0xfffffff1.toInt()) {
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }

            result = SpanContent(
                text,
                spans,
                header,
                button
            )
        } else {
            var constructor = this.constructorRef
            if (constructor == null) {
                // These are the parameter types of the Kotlin default-argument constructor: the
                // four properties, then an Int bit mask and a marker argument.
                val types = arrayOf(
                    String::class.java, List::class.java, String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructor = SpanContent::class.java.getDeclaredConstructor(*types)
                this.constructorRef = constructor
            }
            if (text == null) {
                throw Util.missingProperty("text", "text", reader)
            }
            // Set mask bits tell this constructor which parameters take their defaults. With only
            // text read, mask is 0xFFFFFFFF, so spans, header and button become null; the marker
            // is passed as null.
            result = constructor.newInstance(
                text,
                spans,
                header,
                button,
                mask,
                null
            )

        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SpanContent? ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("spans")
        nullableListOfSpanAdapter.toJson(writer, value_.spans)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("button")
        nullableStringAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("SpanContent").append(')')
            .toString()
    }

    init {
        val text = "text"
        val spans = "spans"
        val header = "header"
        val button = "button"
        val Options= JsonReader.Options.of(text, spans, header, button )
        options =
            Options
        val emptySet = emptySet<Annotation>()
        stringAdapter =
            moshi.adapter<String>(String::class.java, emptySet, "text" )
        // A parameterized List<Span> type is needed so that each list element is read and written
        // as a Span.
        val spansType = Types.newParameterizedType(List::class.java, Span::class.java)
        nullableListOfSpanAdapter =
            moshi.adapter<List<Span>?>(spansType, emptySet(), "spans")
        // This one nullable string adapter serves both header and button.
        nullableStringAdapter =
            moshi.adapter<String?>(String::class.java, emptySet(), "header")
    }
}
