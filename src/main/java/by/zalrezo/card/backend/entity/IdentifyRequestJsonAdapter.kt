/*
 * Reads and writes IdentifyRequest as a JSON object with the keys user_info, type and
 * card_flow_id. The nested values go through UserInfo, IdentifyType and String adapters, which
 * Moshi looks up once at construction, so those adapters decide how their parts are parsed.
 * fromJson collects each field into a nullable local and constructs the object only after the
 * closing brace. toJson emits the three keys in the same order as options.
 */
package by.zalrezo.card.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IdentifyRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IdentifyRequest>() {
  /**
   * This order fixes the indices 0, 1 and 2 that selectName returns in fromJson. Reordering the
   * keys without changing the when branches would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_info", "type", "card_flow_id")

  private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java, emptySet(),
      "userInfo")

  private val identifyTypeAdapter: JsonAdapter<IdentifyType> = moshi.adapter(IdentifyType::class.java,
      emptySet(), "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cardFlowId")

  /**
   * 37 is the length of GeneratedJsonAdapter(IdentifyRequest): 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(")
      append("IdentifyRequest")
      append(')')
   }

  public override fun fromJson(reader: JsonReader): IdentifyRequest {
    var userInfo: UserInfo? = null
    var type: IdentifyType? = null
    var cardFlowId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          userInfo = userInfoAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("userInfo", "user_info", reader)
        }

        1 -> {
          type = identifyTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("type", "type", reader)
        }

        2 -> {
          cardFlowId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("cardFlowId", "card_flow_id", reader)
        }
      }
    }
    reader.endObject()
    // An absent key throws here, so an object such as {"card_flow_id":"x"} fails on user_info
    // before type is checked.
    return IdentifyRequest(
        userInfo = userInfo ?:
            throw Util.missingProperty("userInfo", "user_info", reader),
        type = type ?:
            throw Util.missingProperty("type", "type", reader),
        cardFlowId = cardFlowId ?:
            throw Util.missingProperty("cardFlowId", "card_flow_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IdentifyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_info")
    userInfoAdapter.toJson(writer, value.userInfo)
    writer.name("type")
    identifyTypeAdapter.toJson(writer, value.type)
    writer.name("card_flow_id")
    stringAdapter.toJson(writer, value.cardFlowId)
    writer.endObject()
  }
}
