/*
 * Reads and writes Report as a JSON object through Moshi. fromJson walks the object's names into
 * local variables and records in mask0 which parameters with defaults were seen. It then calls
 * either the plain constructor or a cached synthetic one that fills in defaults. toJson writes
 * both fields in a fixed order.
 */
package by.zalrezo.adview.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class ReportJsonAdapter(moshi: Moshi) : JsonAdapter<Report>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "reportLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "reportLink")

  @Volatile
  private var constructorRef: Constructor<Report>? = null

  @OptIn(ExperimentalStdlibApi::class)
  override fun fromJson(reader: JsonReader): Report {
    var status: String? = null
    var reportLink: String? = null
    // All bits set means every parameter with a default is still unseen; bit 1 stands for
    // reportLink.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null here throws unexpectedNull, and a repeated key overwrites the earlier value.
        0 -> status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so it counts as present rather than
          // defaulted.
          reportLink = this.nullableStringAdapter.fromJson(reader)
          // Marks reportLink as present
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With reportLink present, -1 and 0xfffffffd gives 0xfffffffd (-3), so the plain constructor
    // runs; if it is absent, mask0 stays -1 and the synthetic path applies the default.
    if (mask0 == 0xfffffffd.toInt()) {
      return Report(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          reportLink = reportLink
      )
    } else {
      // Falls back to the synthetic constructor so that defaults are applied
      val localConstructor: Constructor<Report> = this.constructorRef
          ?: Report::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      return localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          reportLink,
          mask0,
          null
      )
    }
  }

  @OptIn(ExperimentalStdlibApi::class)
  override fun toJson(writer: JsonWriter, value_: Report?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.stringAdapter.toJson(writer, value_.status)
    writer.name("reportLink")
    this.nullableStringAdapter.toJson(writer, value_.reportLink)
    writer.endObject()
  }

  /**
   * The capacity matches the result: 21 characters for the prefix, 6 for Report and 1 for the
   * parenthesis make 28.
   */
  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Report").append(')') }
}
