/*
 * Converts BumpResponse to and from JSON with Moshi, mapping the products key to bumps. fromJson
 * reads each known key through a per-type adapter, rejects explicit JSON nulls, and tracks absent
 * keys in a bit mask. The Kotlin defaults constructor, found once by reflection and cached, fills
 * in those absent keys. toJson writes all four keys.
 */
package by.zalrezo.vas.backend.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BumpResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BumpResponse>() {
  /**
   * Indices 0 to 3 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "products", "ad_id", "ad_info")

  private val metaAdapter: JsonAdapter<Meta> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  private val listOfBumpAdapter: JsonAdapter<List<Bump>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Bump::class.java), emptySet(), "bumps")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "adID")

  private val adInfoAdapter: JsonAdapter<AdInfo> = moshi.adapter(AdInfo::class.java, emptySet(), "adInfo")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BumpResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<BumpResponse>? = null

  override fun fromJson(reader: JsonReader): BumpResponse {
    var meta: Meta? = null
    var bumps: List<Bump>? = null
    // A primitive placeholder: if ad_id is absent, its bit stays set and the constructor's default
    // replaces this 0L.
    var adID: Long = 0L
    var adInfo: AdInfo? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a null value throws rather than falling back to the
          // default; only a missing key triggers the default.
          meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          bumps = listOfBumpAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bumps", "products",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          adID = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adID", "ad_id", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          adInfo = adInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adInfo", "ad_info", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared, so all four keys appeared and every local is non-null,
    // which makes these casts hold.
    if (mask0 == 0xfffffff0.toInt()) {
      // Non-reflection instantiation
      @Suppress("UNCHECKED_CAST")
      return BumpResponse(
        meta = meta as Meta,
        bumps = bumps as List<Bump>,
        adID = adID,
        adInfo = adInfo as AdInfo
      )
    } else {
      // Example: JSON with only products leaves mask0 at 0xfffffffd, with bits 0, 2 and 3 set, so
      // meta, adID and adInfo take their defaults.
      val localConstructor: Constructor<BumpResponse> = this.constructorRef ?:
          BumpResponse::class.java.getDeclaredConstructor(Meta::class.java,
          List::class.java, Long::class.javaPrimitiveType, AdInfo::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          meta,
          bumps,
          adID,
          adInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, response: BumpResponse?) {
    // Null input throws; wrap this adapter with nullSafe() to emit JSON null.
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, response.meta)
    writer.name("products")
    listOfBumpAdapter.toJson(writer, response.bumps)
    writer.name("ad_id")
    longAdapter.toJson(writer, response.adID)
    writer.name("ad_info")
    adInfoAdapter.toJson(writer, response.adInfo)
    writer.endObject()
  }
}
