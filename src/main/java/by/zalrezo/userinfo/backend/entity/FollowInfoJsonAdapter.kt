/*
 * Converts FollowInfo to and from JSON objects keyed "followers" and "followings", using one
 * shared nullable Int adapter for both fields. Reading tracks which keys appeared in a bit mask
 * and picks a constructor from it. If both keys were seen, it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, which it looks up by reflection once and
 * caches. Writing always emits both keys, including null values.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowInfoJsonAdapter(moshi: Moshi) : JsonAdapter<FollowInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followers", "followings")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "followers")

  @Volatile
  private var constructorRef: Constructor<FollowInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FollowInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): FollowInfo {
    var followers: Int? = null
    var followings: Int? = null
    // Bit 0 stands for followers and bit 1 for followings; a set bit tells the defaults
    // constructor to use that parameter's default. Starting at -1 marks every parameter as
    // defaulted.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          followers = nullableIntAdapter.fromJson(reader)
          // Clears bit 0 so the value read here, even a JSON null, is used instead of the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          followings = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys seen, -1 with bits 0 and 1 cleared is 0xfffffffc, so no default is needed.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FollowInfo(
          followers = followers,
          followings = followings
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FollowInfo::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Racing threads may each look up the constructor, but any of them stores an equivalent
        // value, so one cached result is enough.
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter; for example, only "followers" present leaves
      // mask 0xfffffffd, so followings takes its default of null.
      return localConstructor.newInstance(followers, followings, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: FollowInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followers")
    nullableIntAdapter.toJson(writer, value_.followers)
    writer.name("followings")
    nullableIntAdapter.toJson(writer, value_.followings)
    writer.endObject()
  }
}
