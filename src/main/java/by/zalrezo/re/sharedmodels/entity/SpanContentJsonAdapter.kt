/*
 * Reads and writes SpanContent, whose text is required and whose spans list may be absent or null.
 * Because spans has a Kotlin default, parsing records in a bit mask which keys were seen. It then
 * builds the object through the constructor that accepts that mask, found by reflection once and
 * cached in constructorRef. Each Span in the list is parsed by the adapter Moshi supplies for
 * List<Span>.
 */
package by.zalrezo.re.sharedmodels.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpanContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SpanContent>() {

  @Volatile
  private var constructorRef: Constructor<SpanContent>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("text", "spans")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "text")

  private val nullableListOfSpanAdapter: JsonAdapter<List<Span>?> =
      moshi.adapter<List<Span>?>(Types.newParameterizedType(List::class.java, Span::class.java), emptySet(), "spans")

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("SpanContent").append(')')
  }

  override fun fromJson(reader: JsonReader): SpanContent {
    var text: String? = null
    var spans: List<Span>? = null
    // All bits start set, meaning every defaulted parameter takes its default; seeing spans turns
    // -1 into -3 (bit 1 cleared).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        1 -> {
          spans = nullableListOfSpanAdapter.fromJson(reader)
          // A cleared bit tells the synthetic constructor not to apply the default for "spans"
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<SpanContent> = this.constructorRef
        ?: SpanContent::class.java.getDeclaredConstructor(String::class.java, List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor's shape: text, spans, the mask, then null for the marker
    // parameter.
    return localConstructor.newInstance(
        text ?: throw Util.missingProperty("text", "text", reader),
        spans,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: SpanContent?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("spans")
    nullableListOfSpanAdapter.toJson(writer, value.spans)
    writer.endObject()
  }
}
