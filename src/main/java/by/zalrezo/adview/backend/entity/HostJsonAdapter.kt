/*
 * Converts Host to and from a JSON object keyed host_stats, processing_time_from,
 * processing_time_to and online_payment_type. The stats value goes through the HostStats adapter
 * taken from the Moshi instance, and a single string adapter serves all three text fields.
 * fromJson clears one mask bit per key it sees. It uses the plain constructor when all four keys
 * arrived and the cached default-filling constructor when any is missing. toJson writes all four
 * names in the same order.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Host>() {
  private val options: JsonReader.Options = JsonReader.Options.of("host_stats",
      "processing_time_from", "processing_time_to", "online_payment_type")

  private val nullableHostStatsAdapter: JsonAdapter<HostStats?> =
      moshi.adapter(HostStats::class.java, setOf(), "hostState")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, setOf(), "startWorkingTime")

  @Volatile
  private var constructorRef: Constructor<Host>? = null

  override fun fromJson(reader: JsonReader): Host? {
    var hostState: HostStats? = null
    var startWorkingTime: String? = null
    var endWorkingTime: String? = null
    var onlinePaymentType: String? = null
    // Bits 1, 2, 4 and 8 stand for the four keys in options order. Example: a body with only
    // host_stats and online_payment_type leaves -1 and ~1 and ~8 = -10, so both time fields get
    // their defaults.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options, or -1 for any other name, which is
      // then skipped along with its value; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          hostState = nullableHostStatsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          startWorkingTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          endWorkingTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          onlinePaymentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields were read, so no defaults are needed
    if (mask0 == -16) {
      return Host(
          hostState = hostState,
          startWorkingTime = startWorkingTime,
          endWorkingTime = endWorkingTime,
          onlinePaymentType = onlinePaymentType
      )
    }
    // Missing fields: use the synthetic constructor that fills in defaults from the mask
    val localConstructor: Constructor<Host>? = this.constructorRef
    // The lookup happens only the first time a partial object is parsed. The parameter types must
    // match the four properties in order, followed by the mask int and the marker, for which
    // newInstance passes null.
    val constructor: Constructor<Host> = localConstructor ?: Host::class.java.getDeclaredConstructor(HostStats::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructor.newInstance(
        hostState,
    startWorkingTime,
    endWorkingTime,
    onlinePaymentType,
    mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: Host?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("host_stats")
    nullableHostStatsAdapter.toJson(writer, value.hostState)
    writer.name("processing_time_from")
    nullableStringAdapter.toJson(writer, value.startWorkingTime)
    writer.name("processing_time_to")
    nullableStringAdapter.toJson(writer, value.endWorkingTime)
    writer.name("online_payment_type")
    nullableStringAdapter.toJson(writer, value.onlinePaymentType)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Host").append(')') }
}
