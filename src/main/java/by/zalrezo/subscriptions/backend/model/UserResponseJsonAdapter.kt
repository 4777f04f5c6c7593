/*
 * Converts UserResponse objects to and from JSON objects with Moshi, mapping snake_case keys such
 * as company_ad and ad_count onto the Kotlin properties. The constructor gets one delegate adapter
 * per property type from the supplied Moshi instance, and fromJson and toJson share them. Reading
 * stores each property in a local, throws when a required one is null or absent, and records in a
 * bit mask which defaulted properties were supplied. When avatar_url and new_ads are both present
 * the primary constructor is called; otherwise the synthetic defaults constructor is called
 * reflectively and cached in a volatile field.
 */
package by.zalrezo.subscriptions.backend.model

import by.zalrezo.searchapi.backend.entity.Advert
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * selectName returns the index of a matched key in this list, so this order must match the
   * numeric branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "company_ad",
      "partner", "ad_count", "avatar_url", "ads", "new_ads")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isCompanyAd")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "adCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val listOfAdvertAdapter: JsonAdapter<List<Advert>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advert::class.java), emptySet(),
      "adverts")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "newAds")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile so a reference
   * written by one thread is seen by threads that read it later.
   */
  @Volatile
  private var constructorRef: Constructor<UserResponse>? = null

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("UserResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UserResponse {
    var id: String? = null
    var name: String? = null
    var isCompanyAd: Boolean? = null
    var isPartner: Boolean? = null
    var adCount: Int? = null
    var avatarUrl: String? = null
    var adverts: List<Advert>? = null
    var newAds: Int? = null
    // Starts with all bits set; bit n stands for constructor parameter n, and a set bit tells the
    // defaults constructor to use that parameter's default. Only bits 5 (avatarUrl) and 7 (newAds)
    // are ever cleared here.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Required properties reject an explicit JSON null at once; a key that never appears is
        // caught after endObject instead.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> isCompanyAd = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCompanyAd",
            "company_ad", reader)
        3 -> isPartner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPartner",
            "partner", reader)
        4 -> adCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adCount", "ad_count",
            reader)
        5 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          // $mask is the inverted bit mask for this property. Here, ~0x20 = 0b11011111 = TruthTable(T,
          // T, T, T, T, F, T, T)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> adverts = listOfAdvertAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adverts",
            "ads", reader)
        7 -> {
          newAds = nullableIntAdapter.fromJson(reader)
          // $mask is the inverted bit mask for this property. Here, ~0x80 = 0b01111111 = TruthTable(T,
          // T, T, T, T, T, T, F)
          mask0 = mask0 and 0x80.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xFFFFFF5F is -1 with bits 0x20 and 0x80 cleared, so it means both avatar_url and new_ads
    // were read. If new_ads is absent, mask0 stays 0xFFFFFFDF, this check fails, and the
    // reflective path lets UserResponse apply its own default for newAds.
    if (mask0 == 0xFFFFFF5F.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UserResponse(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          isCompanyAd = isCompanyAd ?: throw Util.missingProperty("isCompanyAd", "company_ad", reader),
          isPartner = isPartner ?: throw Util.missingProperty("isPartner", "partner", reader),
          adCount = adCount ?: throw Util.missingProperty("adCount", "ad_count", reader),
          avatarUrl = avatarUrl,
          adverts = adverts ?: throw Util.missingProperty("adverts", "ads", reader),
          newAds = newAds
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<UserResponse> = this.constructorRef ?: UserResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Caches the lookup so later calls skip getDeclaredConstructor; its parameter list is the
        // eight properties followed by the int mask and the DefaultConstructorMarker slot.
        this.constructorRef = it
      }
    // Arguments follow declaration order; for parameters whose mask bit is still set, the passed
    // value is ignored in favour of the default, and the trailing marker argument is null.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        isCompanyAd ?: throw Util.missingProperty("isCompanyAd", "company_ad", reader),
        isPartner ?: throw Util.missingProperty("isPartner", "partner", reader),
        adCount ?: throw Util.missingProperty("adCount", "ad_count", reader),
        avatarUrl,
        adverts ?: throw Util.missingProperty("adverts", "ads", reader),
        newAds,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes all eight keys in the same order and with the same JSON names that fromJson reads.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("company_ad")
    booleanAdapter.toJson(writer, value_.isCompanyAd)
    writer.name("partner")
    booleanAdapter.toJson(writer, value_.isPartner)
    writer.name("ad_count")
    intAdapter.toJson(writer, value_.adCount)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("ads")
    listOfAdvertAdapter.toJson(writer, value_.adverts)
    writer.name("new_ads")
    nullableIntAdapter.toJson(writer, value_.newAds)
    writer.endObject()
  }
}
