/*
 * Reads and writes AdInfo as a JSON object with snake_case keys, handing each value to Moshi
 * adapters for nullable Long, String and Int. These adapters are obtained once, when this adapter
 * is built. fromJson walks the keys, keeps each known value in a local variable and clears one bit
 * of mask0 per property seen. If all six were present it calls the primary constructor. Otherwise
 * it passes the mask to Kotlin's default-argument constructor, found by reflection and cached in
 * constructorRef, so absent properties take their declared defaults. toJson writes all six keys in
 * a fixed order.
 */
package by.zalrezo.vasapi.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

internal class AdInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<AdInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "category",
      "id",
      "media_id",
      "image_url",
      "subject",
      "placement_days")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "category")

  /**
   * One String adapter serves id, mediaId, imageUrl and subject.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "placementDays")

  override fun toString(): String = "GeneratedJsonAdapter(AdInfo)"

  @Volatile
  private var constructorRef: Constructor<AdInfo>? = null

  override fun fromJson(reader: JsonReader): AdInfo {
    var category: Long? = null
    var id: String? = null
    var mediaId: String? = null
    var imageUrl: String? = null
    var subject: String? = null
    var placementDays: Int? = null
    reader.beginObject()
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unlisted key. A repeated key
      // overwrites the earlier value, and clearing its bit a second time changes nothing.
      when (reader.selectName(this.options)) {
        0 -> {
          category = this.nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          id = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          mediaId = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          imageUrl = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subject = this.nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          placementDays = this.nullableIntAdapter.fromJson(reader)

          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // On -1 the name has not been consumed, so it is skipped first and then its value is
          // skipped, whatever the value's shape.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all six low bits leaves 0xffffffc0. For example, with only id and subject present,
    // bits 1 and 4 are cleared, mask0 is 0xffffffed, and the default path is taken.
    return if (mask0 == 0xffffffc0.toInt()) {
      AdInfo(
          category = category,
          id = id,
          mediaId = mediaId,
          imageUrl = imageUrl,
          subject = subject,
          placementDays = placementDays)
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor = this.constructorRef ?:
          AdInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaObjectType, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@AdInfoJsonAdapter.constructorRef = this }
      // Set bits in mask0 tell the constructor which arguments take their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(category, id, mediaId, imageUrl, subject, placementDays, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null. Whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("category")
    this.nullableLongAdapter.toJson(writer, value_.category)
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.name("media_id")
    this.nullableStringAdapter.toJson(writer, value_.mediaId)
    writer.name("image_url")
    this.nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("subject")
    this.nullableStringAdapter.toJson(writer, value_.subject)
    writer.name("placement_days")
    this.nullableIntAdapter.toJson(writer, value_.placementDays)
    writer.endObject()
  }
}
