/*
 * Converts MyAdsResponse to and from JSON objects with Moshi. fromJson reads names in any order
 * and skips unknown ones. mask0 records which of the two defaulted properties, status and ads,
 * appeared. The plain constructor is used when both appeared; otherwise a default-argument
 * constructor is looked up by reflection and cached in constructorRef. toJson always writes the
 * four properties in the order status, total, numperpage, ads.
 */
package by.zalrezo.myads.backend.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyAdsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MyAdsResponse>() {
  /**
   * selectName returns the index in this list, or -1 for a name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "total", "numperpage",
      "ads")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "total")

  private val listOfMyAdAdapter: JsonAdapter<List<MyAd>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MyAd::class.java), emptySet(),
      "ads")

  @Volatile
  private var constructorRef: Constructor<MyAdsResponse>? = null

  override fun fromJson(reader: JsonReader): MyAdsResponse {
    var status: String? = null
    var total: String? = null
    var numperpage: String? = null
    var ads: List<MyAd>? = null
    // Bit 0 tracks status and bit 3 tracks ads; the required total and numperpage have no bit, and
    // a set bit means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so status is passed as null rather than defaulted.
          mask0 = mask0 and 0x00000001.inv()
        }
        // An explicit null for total fails at once, while an absent total fails only at
        // construction.
        1 -> total = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> numperpage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numperpage",
            "numperpage", reader)
        3 -> {
          ads = listOfMyAdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "ads", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      }
    }
    reader.endObject()
    // With both status and ads read, -1 becomes 0xfffffff6 and this matches; if ads is absent,
    // mask0 stays 0xfffffffe and ads takes its default.
    if (mask0 == 0xfffffff6.toInt()) {
      return MyAdsResponse(
        status,
        total ?: throw Util.missingProperty("total", "total", reader),
        numperpage ?: throw Util.missingProperty("numperpage", "numperpage", reader),
        ads as List<MyAd>
      )
    } else {
      val localConstructor: Constructor<MyAdsResponse> = this.constructorRef ?:
          MyAdsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and a null marker follow the four values, matching the parameter list looked up
      // above.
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

  override fun toJson(writer: JsonWriter, value_: MyAdsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("total")
    stringAdapter.toJson(writer, value_.total)
    writer.name("numperpage")
    stringAdapter.toJson(writer, value_.numperpage)
    writer.name("ads")
    listOfMyAdAdapter.toJson(writer, value_.ads)
    writer.endObject()
  }

  /**
   * 35 is the exact length: 21 for the prefix, 13 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MyAdsResponse").append(')') }
}
