/*
 * Reads and writes FeedbackInputCheckboxesResponse with Moshi, sharing one nullable list adapter
 * across all five rating keys. fromJson records which keys appeared in a bit mask. When all five
 * appear, it calls the constructor directly. Otherwise it calls the defaults constructor by
 * reflection, so absent keys take their declared defaults. toJson writes all five keys in order.
 */
package by.zalrezo.feedbacks.backend.model.feedbackinput

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class FeedbackInputCheckboxesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputCheckboxesResponse>() {
  /**
   * Indices 0 to 4 from selectName line up with the when branches and with mask bits 0x1 through
   * 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("0.2", "0.4", "0.6", "0.8", "1.0")

  /**
   * One adapter serves all five properties because they share a type; the "oneStar" name passed
   * here is only a label for Moshi.
   */
  private val nullableListOfFeedbackInputCheckboxResponseAdapter:
      JsonAdapter<List<FeedbackInputCheckboxResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeedbackInputCheckboxResponse::class.java), emptySet(), "oneStar")

  @Volatile
  private var constructorRef: Constructor<FeedbackInputCheckboxesResponse>? = null

  override fun fromJson(reader: JsonReader): FeedbackInputCheckboxesResponse {
    var oneStar: List<FeedbackInputCheckboxResponse>? = null
    var twoStar: List<FeedbackInputCheckboxResponse>? = null
    var threeStar: List<FeedbackInputCheckboxResponse>? = null
    var fourStar: List<FeedbackInputCheckboxResponse>? = null
    var fiveStar: List<FeedbackInputCheckboxResponse>? = null
    // Starts with all bits set, and each key read clears its own bit, so a bit still set means
    // that parameter was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          oneStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
          // A JSON null still counts as present: the property becomes null and its bit is cleared.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          twoStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          threeStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          fourStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          fiveStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits cleared, meaning all five keys appeared. For example,
    // if only "0.2" and "1.0" are present, -1 and ~0x1 and ~0x10 gives 0xffffffee, so the
    // reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FeedbackInputCheckboxesResponse(
          oneStar = oneStar,
          twoStar = twoStar,
          threeStar = threeStar,
          fourStar = fourStar,
          fiveStar = fiveStar
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor = this.constructorRef ?:
          FeedbackInputCheckboxesResponse::class.java.getDeclaredConstructor(
          List::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the trailing null fills the marker parameter. Every default here is null, so the
      // result matches a direct call.
      return localConstructor.newInstance(oneStar, twoStar, threeStar, fourStar, fiveStar,
          mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackInputCheckboxesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("0.2")
    // Null lists pass through the adapter's null handling, so whether the key appears depends on
    // the writer's serializeNulls setting.
    nullableListOfFeedbackInputCheckboxResponseAdapter.toJson(writer, value_.oneStar)
    writer.name("0.4")
    nullableListOfFeedbackInputCheckboxResponseAdapter.toJson(writer, value_.twoStar)
    writer.name("0.6")
    nullableListOfFeedbackInputCheckboxResponseAdapter.toJson(writer, value_.threeStar)
    writer.name("0.8")
    nullableListOfFeedbackInputCheckboxResponseAdapter.toJson(writer, value_.fourStar)
    writer.name("1.0")
    nullableListOfFeedbackInputCheckboxResponseAdapter.toJson(writer, value_.fiveStar)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FeedbackInputCheckboxesResponse").append(')') }
}
