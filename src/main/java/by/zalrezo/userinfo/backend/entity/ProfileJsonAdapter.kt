/*
 * Converts between JSON objects and Profile, mapping the keys params, followings, is_follower,
 * profile and ad_count onto the properties params, followInfo, isFollower, trust and adCount. Each
 * property goes through its own adapter, taken from Moshi when this adapter is built. fromJson
 * tracks which optional keys appeared in a bit mask. It then calls either the ordinary constructor
 * or a cached reflective one that lets Profile fill in its own defaults. toJson writes all five
 * keys in a fixed order.
 */
package by.zalrezo.userinfo.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  /**
   * The order of these names fixes the indices selectName returns in fromJson; reordering them
   * would route values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("params", "followings",
      "is_follower", "profile", "ad_count")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "params")

  private val nullableFollowInfoAdapter: JsonAdapter<FollowInfo?> =
      moshi.adapter(FollowInfo::class.java, emptySet(), "followInfo")

  private val nullableIsFollowerAdapter: JsonAdapter<IsFollower?> =
      moshi.adapter(IsFollower::class.java, emptySet(), "isFollower")

  private val nullableTrustAdapter: JsonAdapter<Trust?> =
      moshi.adapter(Trust::class.java, emptySet(), "trust")

  private val nullableAdCountAdapter: JsonAdapter<AdCount?> =
      moshi.adapter(AdCount::class.java, emptySet(), "adCount")

  /**
   * Looked up on first need, then reused by later calls on any thread.
   */
  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  override fun fromJson(reader: JsonReader): Profile? {
    // Bit n stands for constructor parameter n and is cleared once its key is read, even when the
    // value is JSON null. Bit 0 (params) is never cleared, and params must be supplied on either
    // path.
    var mask0 = -1
    var params: Map<String, String>? = null
    var followInfo: FollowInfo? = null
    var isFollower: IsFollower? = null
    var trust: Trust? = null
    var adCount: AdCount? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws here, while an absent key throws at construction. A repeated key
          // overwrites the earlier value.
          params = mapOfStringStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("params", "params", reader)
        }
        1 -> {
          followInfo = nullableFollowInfoAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 2)
        }
        2 -> {
          isFollower = nullableIsFollowerAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 4)
        }
        3 -> {
          trust = nullableTrustAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 8)
        }
        4 -> {
          adCount = nullableAdCountAdapter.fromJson(reader)
          mask0 = mask0 and (0.inv() xor 16)
        }
      }
    }
    reader.endObject()
    // ~0 xor 30 is -31, with bits 1 to 4 cleared, so this branch runs only when all four optional
    // keys were present.
    if (mask0 == 0.inv() xor 30) {
      return Profile(
          params = params ?: throw Util.missingProperty("params", "params", reader),
          followInfo = followInfo,
          isFollower = isFollower,
          trust = trust,
          adCount = adCount
      )
    } else {
      // Kotlin's defaults constructor takes the mask and a marker after the values, and each
      // still-set bit makes Profile use its own default. Example: reading only params and
      // followings leaves mask0 at -3, so isFollower, trust and adCount get defaults.
      val localConstructor: Constructor<Profile> = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(Map::class.java, FollowInfo::class.java,
          IsFollower::class.java, Trust::class.java, AdCount::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          params ?: throw Util.missingProperty("params", "params", reader),
          followInfo,
          isFollower,
          trust,
          adCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    mapOfStringStringAdapter.toJson(writer, value_.params)
    writer.name("followings")
    nullableFollowInfoAdapter.toJson(writer, value_.followInfo)
    writer.name("is_follower")
    nullableIsFollowerAdapter.toJson(writer, value_.isFollower)
    writer.name("profile")
    nullableTrustAdapter.toJson(writer, value_.trust)
    writer.name("ad_count")
    nullableAdCountAdapter.toJson(writer, value_.adCount)
    writer.endObject()
  }

  /**
   * 29 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Profile").append(')')
  }
}
