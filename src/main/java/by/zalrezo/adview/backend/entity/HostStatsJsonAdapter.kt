/*
 * Converts HostStats to and from a JSON object with the keys average_approval_time and
 * success_rate, passing each value to the adapter Moshi supplies for its type. fromJson notes the
 * keys it sees in a two-bit mask. It uses the plain constructor only when both appear and
 * otherwise the cached default-filling one. toJson writes both names every time.
 */
package by.zalrezo.adview.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class HostStatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HostStats>() {
  private val options: JsonReader.Options = JsonReader.Options.of("average_approval_time",
      "success_rate")

  private val nullableAverageApprovalTimeAdapter: JsonAdapter<AverageApprovalTime?> =
      moshi.adapter(AverageApprovalTime::class.java, setOf(), "averageApprovalTime")

  private val nullableSuccessRateAdapter: JsonAdapter<SuccessRate?> =
      moshi.adapter(SuccessRate::class.java, setOf(), "successRate")

  @Volatile
  private var constructorRef: Constructor<HostStats>? = null

  override fun fromJson(reader: JsonReader): HostStats? {
    var averageApprovalTime: AverageApprovalTime? = null
    var successRate: SuccessRate? = null
    // Both keys present gives -1 and ~1 and ~2 = -4. An empty object leaves -1, so both properties
    // fall back to their defaults. A duplicate key overwrites the earlier value and clears the
    // same bit again.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          averageApprovalTime = nullableAverageApprovalTimeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          successRate = nullableSuccessRateAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields were read, so no defaults are needed
    if (mask0 == -4) {
      return HostStats(
          averageApprovalTime = averageApprovalTime,
          successRate = successRate
      )
    }
    // Missing fields: use the synthetic constructor that fills in defaults from the mask
    val localConstructor: Constructor<HostStats>? = this.constructorRef
    // Cached after the first partial object; another thread that reads a stale null only repeats
    // the lookup. The arguments follow the property order, then come the mask and a null marker.
    val constructor: Constructor<HostStats> = localConstructor ?: HostStats::class.java.getDeclaredConstructor(AverageApprovalTime::class.java, SuccessRate::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructor.newInstance(
        averageApprovalTime,
    successRate,
    mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: HostStats?) {
    // Non-null input is required; a null HostStats throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("average_approval_time")
    nullableAverageApprovalTimeAdapter.toJson(writer, value.averageApprovalTime)
    writer.name("success_rate")
    nullableSuccessRateAdapter.toJson(writer, value.successRate)
    writer.endObject()
  }

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("HostStats").append(')') }
}
