/*
 * Reads and writes MyAdsCounterResponse as a JSON object with the keys counters and status,
 * passing each value to an adapter obtained from Moshi. fromJson records in a bit mask whether the
 * defaultable counters field was seen. If counters was seen, it calls the primary constructor. If
 * not, it calls the Kotlin defaults constructor by reflection and caches that constructor. toJson
 * always writes both keys in a fixed order.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MyAdsCounterResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyAdsCounterResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("counters", "status")

  private val listOfMyAdsCounterAdapter: JsonAdapter<List<MyAdsCounter>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyAdsCounter::class.java), emptySet(), "counters")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<MyAdsCounterResponse>? = null

  override fun fromJson(reader: JsonReader): MyAdsCounterResponse {
    reader.beginObject()

    var counters: List<MyAdsCounter>? = null
    var status: String? = null
    // Bit 0 stands for counters and stays set until counters is read. With counters present, the
    // mask goes from -1 to -1 and ~1 = -2; with counters absent, it stays -1.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // An explicit JSON null for counters is rejected rather than replaced by the default.
          counters = listOfMyAdsCounterAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("counters", "counters", reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> status = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (mask0 == 1.inv()) {
      return MyAdsCounterResponse(counters!!, status)
    } else {
      // This branch runs only when counters was absent. Bit 0, still set, makes the defaults
      // constructor use the declared default for counters, and the trailing null fills the marker
      // parameter.
      val localConstructor =
          constructorRef
              ?: (MyAdsCounterResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          })
      return localConstructor.newInstance(counters, status, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MyAdsCounterResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("counters")
    listOfMyAdsCounterAdapter.toJson(writer, value.counters)

    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)

    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MyAdsCounterResponse").append(')') }}
