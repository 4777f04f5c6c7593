/*
 * Reads and writes ConversationResponse as JSON by streaming through Moshi's JsonReader and
 * JsonWriter. Each property is handed to a child adapter that is fetched from Moshi once, at
 * construction. fromJson matches keys against a fixed options table, collects the values into
 * locals and records in an int bitmask which defaulted properties were present. It then calls
 * either the constructor directly or, through a cached reflective constructor, the Kotlin defaults
 * constructor, which applies declared defaults where a mask bit is still set. toJson writes every
 * key in the same fixed order.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class ConversationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationResponse>() {
  /**
   * Caches the defaults constructor found by reflection. It is volatile so a value stored by one
   * thread is seen by others, though concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationResponse>? = null

  /**
   * Key order here fixes the indices that selectName returns: participant_info is 0 and
   * integrations is 12, and the when branches below depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("participant_info",
      "conversation_id", "client_conversation_id", "ad_info", "created_at", "last_message",
      "unseen", "type", "is_blocked_participant", "is_blocked_by_participant",
      "marked_as_unread", "is_blocked", "integrations")

  /**
   * The third argument only names the property in lookup error messages.
   */
  private val userInfoResponseAdapter: JsonAdapter<UserInfoResponse> =
      moshi.adapter(UserInfoResponse::class.java, emptySet(), "participantInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "conversationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientConversationId")

  private val nullableAdInfoResponseAdapter: JsonAdapter<AdInfoResponse?> =
      moshi.adapter(AdInfoResponse::class.java, emptySet(), "adInfoResponse")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val lastMessageResponseAdapter: JsonAdapter<LastMessageResponse> =
      moshi.adapter(LastMessageResponse::class.java, emptySet(), "lastMessageResponse")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "unseen")

  private val conversationTypeResponseAdapter: JsonAdapter<ConversationTypeResponse> =
      moshi.adapter(ConversationTypeResponse::class.java, emptySet(), "type")

  /**
   * All four boolean properties share this adapter, and the name passed is just the first of them.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isBlocked")

  /**
   * Built from a parameterized type so that list elements are read as
   * ConversationIntegrationResponse.
   */
  private val listOfConversationIntegrationResponseAdapter:
      JsonAdapter<List<ConversationIntegrationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ConversationIntegrationResponse::class.java), emptySet(), "integrations")

  override fun fromJson(reader: JsonReader): ConversationResponse {
    // Every local is nullable so an absent key can be told apart from a read value, and required
    // properties are checked only after the object ends.
    var participantInfo: UserInfoResponse? = null
    var conversationId: String? = null
    var clientConversationId: String? = null
    var adInfoResponse: AdInfoResponse? = null
    var createdAt: ZonedDateTime? = null
    var lastMessageResponse: LastMessageResponse? = null
    var unseen: Int? = 0
    var type: ConversationTypeResponse? = null
    var isBlocked: Boolean? = false
    var isMeBlocked: Boolean? = false
    var markedAsUnread: Boolean? = false
    var isConversationBlocked: Boolean? = false
    var integrations: List<ConversationIntegrationResponse>? = null
    reader.beginObject()
    // Bit i stands for constructor parameter i, and a set bit means use the default. The value -1
    // starts with all bits set, and reading a defaulted key clears its bit. Example: reading only
    // conversation_id clears bit 1, leaving 0xfffffffd.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload are
          // ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a non-null property throws at once, even where the property
        // has a default, so "unseen": null fails rather than giving 0. A repeated key overwrites
        // the earlier value.
        0 -> participantInfo = userInfoResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "participantInfo", "participant_info", reader)
        1 -> {
          conversationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "conversationId", "conversation_id", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // Nullable properties accept an explicit null and still clear their bit, so null is
          // passed to the constructor instead of the default.
          clientConversationId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          adInfoResponse = nullableAdInfoResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          createdAt = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        // Required properties clear no mask bit, since they have no default.
        5 -> lastMessageResponse = lastMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lastMessageResponse", "last_message", reader)
        6 -> {
          unseen = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unseen", "unseen",
              reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          type = conversationTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBlocked",
              "is_blocked_participant", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          isMeBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMeBlocked",
              "is_blocked_by_participant", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          markedAsUnread = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markedAsUnread",
              "marked_as_unread", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          isConversationBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isConversationBlocked", "is_blocked", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> integrations = listOfConversationIntegrationResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("integrations", "integrations", reader)
      }
    }
    reader.endObject()
    if (mask0 == 0xfffff01f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ConversationResponse(
          participantInfo = participantInfo ?: throw Util.missingProperty("participantInfo", "participant_info", reader),
          conversationId = conversationId!!,
          clientConversationId = clientConversationId,
          adInfoResponse = adInfoResponse,
          createdAt = createdAt,
          lastMessageResponse = lastMessageResponse ?: throw Util.missingProperty("lastMessageResponse", "last_message", reader),
          unseen = unseen!!,
          type = type!!,
          isBlocked = isBlocked!!,
          isMeBlocked = isMeBlocked!!,
          markedAsUnread = markedAsUnread!!,
          isConversationBlocked = isConversationBlocked!!,
          integrations = integrations ?: throw Util.missingProperty("integrations", "integrations", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConversationResponse> = this.constructorRef ?:
          ConversationResponse::class.java.getDeclaredConstructor(UserInfoResponse::class.java,
          String::class.java, String::class.java, AdInfoResponse::class.java,
          ZonedDateTime::class.java, LastMessageResponse::class.java, Int::class.javaPrimitiveType,
          ConversationTypeResponse::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up once and kept in constructorRef. The mask and a null marker
      // are the two trailing arguments of the Kotlin defaults constructor, and each set bit makes
      // it substitute the declared default for the matching argument, so an absent type becomes
      // UNKNOWN.
      return localConstructor.newInstance(
          participantInfo ?: throw Util.missingProperty("participantInfo", "participant_info", reader),
          conversationId,
          clientConversationId,
          adInfoResponse,
          createdAt,
          lastMessageResponse ?: throw Util.missingProperty("lastMessageResponse", "last_message", reader),
          unseen,
          type,
          isBlocked,
          isMeBlocked,
          markedAsUnread,
          isConversationBlocked,
          integrations ?: throw Util.missingProperty("integrations", "integrations", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConversationResponse?) {
    // Only non-null values are accepted here; wrapping this adapter with nullSafe() allows null to
    // be written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same key order as options. For a nullable property holding
    // null, whether its key appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("participant_info")
    userInfoResponseAdapter.toJson(writer, value_.participantInfo)
    writer.name("conversation_id")
    stringAdapter.toJson(writer, value_.conversationId)
    writer.name("client_conversation_id")
    nullableStringAdapter.toJson(writer, value_.clientConversationId)
    writer.name("ad_info")
    nullableAdInfoResponseAdapter.toJson(writer, value_.adInfoResponse)
    writer.name("created_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("last_message")
    lastMessageResponseAdapter.toJson(writer, value_.lastMessageResponse)
    writer.name("unseen")
    intAdapter.toJson(writer, value_.unseen)
    writer.name("type")
    conversationTypeResponseAdapter.toJson(writer, value_.type)
    writer.name("is_blocked_participant")
    booleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("is_blocked_by_participant")
    booleanAdapter.toJson(writer, value_.isMeBlocked)
    writer.name("marked_as_unread")
    booleanAdapter.toJson(writer, value_.markedAsUnread)
    writer.name("is_blocked")
    booleanAdapter.toJson(writer, value_.isConversationBlocked)
    writer.name("integrations")
    listOfConversationIntegrationResponseAdapter.toJson(writer, value_.integrations)
    writer.endObject()
  }

  /**
   * The capacity of 42 just presizes the builder for the fixed label.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConversationResponse").append(')')
  }
}
