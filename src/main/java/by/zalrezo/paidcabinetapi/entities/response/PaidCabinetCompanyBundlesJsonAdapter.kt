/*
 * Converts PaidCabinetCompanyBundles to and from an object with a single "bundles" array whose
 * elements go through the PaidCabinetCompanyPacketResponse adapter. Reading uses one mask bit to
 * track whether the key appeared. If it did, the plain constructor is called. Otherwise a cached
 * reflective constructor receives the mask and fills in the empty-list default.
 */
package by.zalrezo.paidcabinetapi.entities.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaidCabinetCompanyBundlesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaidCabinetCompanyBundles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bundles")

  private val listOfPaidCabinetCompanyPacketResponseAdapter:
      JsonAdapter<List<PaidCabinetCompanyPacketResponse>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, PaidCabinetCompanyPacketResponse::class.java), emptySet(), "bundles")

  @Volatile
  private var constructorRef: Constructor<PaidCabinetCompanyBundles>? = null

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PaidCabinetCompanyBundles").append(')')
  }

  override fun fromJson(reader: JsonReader): PaidCabinetCompanyBundles {
    var bundles: List<PaidCabinetCompanyPacketResponse>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws rather than falling back to the default, since only absence
          // leaves the mask bit set.
          bundles = listOfPaidCabinetCompanyPacketResponseAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bundles", "bundles", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is in use, so 0xfffffffe means bundles was read. A missing key leaves -1, and an
    // input of {} yields an empty list.
    return if (mask0 == 0xfffffffe.toInt()) {
      PaidCabinetCompanyBundles(
          bundles = bundles!!
      )
    } else {
      val localConstructor = this.constructorRef ?:
          PaidCabinetCompanyBundles::class.java.getDeclaredConstructor(MutableList::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          bundles,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaidCabinetCompanyBundles?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bundles")
    listOfPaidCabinetCompanyPacketResponseAdapter.toJson(writer, value_.bundles)
    writer.endObject()
  }
}
