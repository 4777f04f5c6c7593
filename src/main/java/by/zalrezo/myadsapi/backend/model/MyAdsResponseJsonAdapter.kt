/*
 * Converts MyAdsResponse to and from a JSON object keyed status, total, numperpage and ads.
 * fromJson fills local variables as keys arrive in any order and records in mask0 which of the
 * defaulted fields, status and ads, were seen. After the object closes, it uses the direct
 * constructor if both were seen and the cached reflective defaults constructor otherwise. A
 * missing total or numperpage throws on either path.
 */
package by.zalrezo.myadsapi.backend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class MyAdsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MyAdsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "total", "numperpage",
      "ads")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  /**
   * One adapter serves both total and numperpage, which must be non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "total")

  private val listOfMyAdAdapter: JsonAdapter<List<MyAd>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyAd::class.java), emptySet(), "ads")

  @Volatile
  private var constructorRef: Constructor<MyAdsResponse>? = null

  override fun fromJson(reader: JsonReader): MyAdsResponse {
    reader.beginObject()

    var status: String? = null
    var total: String? = null
    var numperpage: String? = null
    var ads: List<MyAd>? = null
    // Bit 0 maps to status and bit 3 to ads. Bits 1 and 2, which belong to the required strings,
    // are never cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // Unlike ads, status accepts a JSON null, and the null still counts as a supplied value,
          // so bit 0 is cleared.
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> numperpage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numperpage",
            "numperpage", reader)

        3 -> {
          ads = listOfMyAdAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("ads", "ads", reader)
          mask0 = mask0 and 8.inv()
        }

        else -> reader.skipName().also { reader.skipValue() }
      }
    }
    reader.endObject()

    // When both are seen, -1 with bits 0 and 3 cleared is -10, the same as -1 - 9. Seeing only ads
    // leaves -9, which takes the other branch.
    if (mask0 == 0.inv() - 9) { // mask0 == -10
      return MyAdsResponse(status, total ?: throw Util.missingProperty("total", "total", reader),
          numperpage ?: throw Util.missingProperty("numperpage", "numperpage", reader),
          ads!!)
    } else {
      // The constructor found by reflection is stored in constructorRef, so later calls skip the
      // lookup.
      val localConstructor =
          constructorRef
              ?: (MyAdsResponse::class.java.getDeclaredConstructor(String::class.java,
      String::class.java,
                  String::class.java, List::class.java,
                  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it
          })
      return localConstructor.newInstance(
          status,
          total ?: throw Util.missingProperty("total", "total", reader),
          numperpage ?: throw Util.missingProperty("numperpage", "numperpage", reader),
          ads,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: MyAdsResponse?) {
    // A null value is refused here; wrapping the adapter with nullSafe() lets it handle null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)

    writer.name("total")
    stringAdapter.toJson(writer, value.total)

    writer.name("numperpage")
    stringAdapter.toJson(writer, value.numperpage)

    writer.name("ads")
    listOfMyAdAdapter.toJson(writer, value.ads)

    writer.endObject()
  }

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("MyAdsResponse").append(')') }}
