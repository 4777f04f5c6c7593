/*
 * Converts FeedbackInputCheckboxesResponse to and from a JSON object whose five keys, "0.2" to
 * "1.0", each hold an optional list of checkbox groups, all read and written by one shared
 * nullable list adapter. Every property has a default, so fromJson records in a bit mask which
 * keys appeared. When all five were seen it calls the primary constructor. Otherwise it calls the
 * synthetic defaults constructor, which is looked up by reflection once and cached.
 */
package by.zalrezo.ratings.backend.entities.feedbackinput

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

@StabilityInferred(parameters = 0)
public class FeedbackInputCheckboxesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackInputCheckboxesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("0.2", "0.4", "0.6", "0.8", "1.0")

  private val nullableListOfFeedbackInputCheckboxResponseAdapter:
      JsonAdapter<List<FeedbackInputCheckboxResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FeedbackInputCheckboxResponse::class.java), emptySet(), "oneStar")

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("FeedbackInputCheckboxesResponse").append(')') }

  /**
   * The cached reflective constructor is volatile so that a lookup stored by one thread is visible
   * to other threads. If two threads race on the first call, at worst both perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<FeedbackInputCheckboxesResponse>? = null

  public override fun fromJson(reader: JsonReader): FeedbackInputCheckboxesResponse {
    var oneStar: List<FeedbackInputCheckboxResponse>? = null
    var twoStar: List<FeedbackInputCheckboxResponse>? = null
    var threeStar: List<FeedbackInputCheckboxResponse>? = null
    var fourStar: List<FeedbackInputCheckboxResponse>? = null
    var fiveStar: List<FeedbackInputCheckboxResponse>? = null
    // The mask starts with every bit set. Bit i stays set while the key at option index i is
    // unseen, and a set bit tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            oneStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
            // This clears bit 0 even when the value is JSON null, so an explicit null is passed
            // through as given rather than replaced by the default.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            twoStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            threeStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            fourStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            fiveStar = nullableListOfFeedbackInputCheckboxResponseAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is -1 with its low five bits cleared, which means all five keys appeared. For
    // example, with only "0.2" and "1.0" present, mask0 is 0xffffffee and the reflective path runs
    // with bits 1 to 3 set.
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
      // Reflectively invoke the synthetic defaults constructor (lookup cached)
      val localConstructor: Constructor<FeedbackInputCheckboxesResponse> =
          this.constructorRef ?: FeedbackInputCheckboxesResponse::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the synthetic constructor's shape: the five lists, the mask, and a
      // null marker. The null locals for unseen keys are replaced by the defaults.
      return localConstructor.newInstance(
          oneStar,
          twoStar,
          threeStar,
          fourStar,
          fiveStar,
          mask0,
          null
      )
    }
  }

  /**
   * All five keys are written in option order, and each null list goes to the shared nullable list
   * adapter unchanged.
   */
  public override fun toJson(writer: JsonWriter, value_: FeedbackInputCheckboxesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("0.2")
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
}
