/*
 * Converts GeneralInfo to and from a JSON object with ten nullable string keys. fromJson accepts
 * keys in any order and records each one it sees by clearing a bit in a mask. If all ten keys
 * appeared, it calls the constructor directly; otherwise it calls a cached defaults constructor by
 * reflection, so absent keys keep their Kotlin defaults. toJson always writes the same ten keys.
 * It never writes email, phone, avatarUrl, workingHours or shopAdresses; the last two reach JSON
 * only through the strings their setters rewrite.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [GeneralInfo] with Moshi.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RemoveRedundantQualifierName",
  "UnusedImport"
)
class GeneralInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeneralInfo>() {
  /**
   * selectName returns the position in this list, so the order must match the when cases 0 to 9;
   * an unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "trademark",
      "partner_text",
      "partner_link",
      "shop_address",
      "web_shop_link",
      "shop_busy_hours",
      "cover",
      "shops",
      "shop_offices")

  /**
   * One adapter serves all ten fields, and it is nullable, so a JSON null becomes a Kotlin null
   * instead of an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  @Volatile
  private var constructorRef: Constructor<GeneralInfo>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GeneralInfo").append(')') }

  override fun fromJson(reader: JsonReader): GeneralInfo {
    var name: String? = null
    var trademark: String? = null
    var partnerText: String? = null
    var partnerLink: String? = null
    var shopAddress: String? = null
    var shopLink: String? = null
    var shopHours: String? = null
    var cover: String? = null
    var shops: String? = null
    var shopOffices: String? = null
    // Starts with every bit set. Bit i stands for constructor parameter i and is cleared once key
    // i is read, even when its value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          // 0xfffffffe clears bit 0; each later case clears the next bit up, ending with bit 9 for
          // shop_offices.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          trademark = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          partnerText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          partnerLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shopAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          shopLink = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          shopHours = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          cover = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          shops = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          shopOffices = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 has bits 0 to 9 clear, meaning all ten keys were present. Bits 10 to 12, for
    // email, phone and avatarUrl, are never cleared, so those always take their defaults.
    return if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      GeneralInfo(
          name = name,
          trademark = trademark,
          partnerText = partnerText,
          partnerLink = partnerLink,
          shopAddress = shopAddress,
          shopLink = shopLink,
          shopHours = shopHours,
          cover = cover,
          shops = shops,
          shopOffices = shopOffices
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GeneralInfo> = this.constructorRef ?:
          GeneralInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup runs at most until one call stores it; later calls reuse the stored
          // constructor.
          this.constructorRef = it
          }
      // Arguments are the thirteen fields, then the mask, then the marker. If only name and shops
      // appeared, mask0 is 0xfffffefe, so the other eight keys and the three unread fields take
      // their defaults instead of the nulls passed here.
      localConstructor.newInstance(
          /* name =  */name,
          /* trademark =  */trademark,
          /* partnerText =  */partnerText,
          /* partnerLink =  */partnerLink,
          /* shopAddress =  */shopAddress,
          /* shopLink =  */shopLink,
          /* shopHours =  */shopHours,
          /* cover =  */cover,
          /* shops =  */shops,
          /* shopOffices =  */shopOffices,
          /* email =  */null,
          /* phone =  */null,
          /* avatarUrl =  */null,
          /* mask0 =  */mask0,
          /* DefaultConstructorMarker =  */null)
    }
  }

  /**
   * A null value is refused rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: GeneralInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in a fixed order, whatever order they had on input.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)

    writer.name("trademark")
    nullableStringAdapter.toJson(writer, value_.trademark)

    writer.name("partner_text")
    nullableStringAdapter.toJson(writer, value_.partnerText)

    writer.name("partner_link")
    nullableStringAdapter.toJson(writer, value_.partnerLink)

    writer.name("shop_address")
    nullableStringAdapter.toJson(writer, value_.shopAddress)

    writer.name("web_shop_link")
    nullableStringAdapter.toJson(writer, value_.shopLink)

    writer.name("shop_busy_hours")
    nullableStringAdapter.toJson(writer, value_.shopHours)

    writer.name("cover")
    nullableStringAdapter.toJson(writer, value_.cover)

    writer.name("shops")
    nullableStringAdapter.toJson(writer, value_.shops)

    writer.name("shop_offices")
    nullableStringAdapter.toJson(writer, value_.shopOffices)

    writer.endObject()
  }
}
