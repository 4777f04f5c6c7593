/*
 * Maps a JSON region object to RegionResponse and back, using one adapter each for strings, nested
 * Labels, the integer region and the bbox list of doubles. fromJson accepts keys in any order,
 * skips unknown ones and tracks which of the seven keys appeared in a bitmask. When all seven
 * appeared it calls the primary constructor; otherwise it calls the default-argument constructor
 * so that absent keys get their declared defaults. toJson throws on a null value and writes all
 * seven keys in declaration order.
 */
package by.zalrezo.geo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class RegionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "pid", "labels", "type",
      "tag", "region", "bbox")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Nested labels objects are handed to the adapter Moshi supplies for Labels, so their key
   * handling lives there.
   */
  private val nullableLabelsAdapter: JsonAdapter<Labels?> = moshi.adapter(Labels::class.java,
      emptySet(), "labels")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for region reads
   * as null instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "region")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "bbox")

  @Volatile
  private var constructorRef: Constructor<RegionResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RegionResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): RegionResponse? {
    var result_id: String? = null
    var result_pid: String? = null
    var result_labels: Labels? = null
    var result_type: String? = null
    var result_tag: String? = null
    var result_region: Int? = null
    var result_bbox: List<Double>? = null
    // Bits 0 to 6 follow the order of options, and a read key clears its bit even when its value
    // is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key. A repeated key
      // overwrites the earlier value and leaves the mask unchanged.
      when (reader.selectName(options)) {
        0 -> {
            result_id = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            result_pid = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            result_labels = nullableLabelsAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            result_type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            result_tag = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            result_region = nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            result_bbox = nullableListOfDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all seven keys leaves exactly 0xffffff80. If bbox is missing, bit 6 stays set,
    // giving 0xffffffc0, and the else branch sets bbox to an empty list.
    if (mask0 == 0xffffff80.toInt()) {
      return RegionResponse(
        id = result_id,
        pid = result_pid,
        labels = result_labels,
        type = result_type,
        tag = result_tag,
        region = result_region,
        bbox = result_bbox
      )
    } else {
      // The reflection lookup runs only on the first object with a missing key; later calls reuse
      // constructorRef, and the trailing null fills the marker parameter.
      val localConstructor: Constructor<RegionResponse> = this.constructorRef ?:
          RegionResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Labels::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          List::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        result_id,
        result_pid,
        result_labels,
        result_type,
        result_tag,
        result_region,
        result_bbox,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RegionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("pid")
    nullableStringAdapter.toJson(writer, value_.pid)
    writer.name("labels")
    nullableLabelsAdapter.toJson(writer, value_.labels)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("region")
    nullableIntAdapter.toJson(writer, value_.region)
    writer.name("bbox")
    nullableListOfDoubleAdapter.toJson(writer, value_.bbox)
    writer.endObject()
  }
}
