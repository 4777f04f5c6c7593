/*
 * Reads and writes ComplainReasonResponse as JSON with the keys "id" and "title" and an optional
 * "text_review". Because textReview has a Kotlin default, decoding uses a bitmask to record
 * whether that key was seen. If it was, the public constructor is called directly; if not, a
 * cached reflective call to the defaults constructor lets Kotlin supply the default. Writing
 * always emits all three keys, and text_review may be written as null.
 */
package by.zalrezo.ratings.backend.entities.complainreasons

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class ComplainReasonResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ComplainReasonResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "text_review")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableComplainReasonTextReviewResponseAdapter:
      JsonAdapter<ComplainReasonTextReviewResponse?> = moshi.adapter(ComplainReasonTextReviewResponse::class.java,
      emptySet(), "textReview")

  @Volatile
  private var constructorRef: Constructor<ComplainReasonResponse>? = null

  public override fun fromJson(reader: JsonReader): ComplainReasonResponse {
    var id__: Int? = null
    var title_: String? = null
    var textReview_: ComplainReasonTextReviewResponse? = null
    // With all bits set, no defaulted parameter has been supplied yet. Bit 2 (value 4) stands for
    // textReview, the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> {
          textReview_ = nullableComplainReasonTextReviewResponseAdapter.fromJson(reader)
          // Bit 2 is cleared even when the value is JSON null, so an explicit null counts as
          // supplied.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, when text_review is present, mask0 is -1 and 0xfffffffb, which is -5 and equals
    // 0xfffffffb.toInt(), so the direct path runs. Without that key, mask0 stays -1 and the
    // reflective path is taken.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ComplainReasonResponse(
          id = id__ ?: throw Util.missingProperty("id", "id", reader),
          title = title_ ?: throw Util.missingProperty("title", "title", reader),
          textReview = textReview_
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<ComplainReasonResponse> = this.constructorRef ?:
          ComplainReasonResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
          ComplainReasonTextReviewResponse::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          id__ ?: throw Util.missingProperty("id", "id", reader),
          title_ ?: throw Util.missingProperty("title", "title", reader),
          textReview_,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ComplainReasonResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("text_review")
    nullableComplainReasonTextReviewResponseAdapter.toJson(writer, value_.textReview)
    writer.endObject()
  }

  /**
   * 44 is 21 for the prefix, 22 for ComplainReasonResponse and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ComplainReasonResponse").append(')')
    }
}
