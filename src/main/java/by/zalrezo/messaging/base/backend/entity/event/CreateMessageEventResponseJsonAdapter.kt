/*
 * Reads and writes CreateMessageEventResponse as a JSON object with ten snake_case keys. fromJson
 * gathers each value into a local and records in mask0 which of the five defaulted parameters were
 * present. If all five were present, it calls the constructor directly. Otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection, so the class's own defaults fill the
 * gaps. That constructor is looked up once and cached in constructorRef. toJson writes every
 * property under its key, in the same order as options.
 */
package by.zalrezo.messaging.base.backend.entity.event

import by.zalrezo.messaging.base.backend.entity.AttachmentPayload
import by.zalrezo.messaging.base.backend.entity.ConversationIntegrationResponse
import by.zalrezo.messaging.base.backend.entity.MessageParametersResponse
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

@OptIn(ExperimentalStdlibApi::class)
class CreateMessageEventResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateMessageEventResponse>() {
  /**
   * Positions in this table match the when branches in fromJson, from "created_at" at 0 to
   * "integration" at 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at",
      "message_id", "client_message_id", "is_mine", "text", "type", "read", "parameters",
      "attachments", "integration")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMine")

  private val messageTypeResponseAdapter: JsonAdapter<MessageTypeResponse> = moshi.adapter(MessageTypeResponse::class.java,
      emptySet(), "type")

  private val nullableMessageParametersResponseAdapter: JsonAdapter<MessageParametersResponse?> =
      moshi.adapter(MessageParametersResponse::class.java, emptySet(), "parameters")

  private val listOfAttachmentPayloadAdapter: JsonAdapter<List<AttachmentPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentPayload::class.java),
      emptySet(), "attachments")

  private val nullableConversationIntegrationResponseAdapter: JsonAdapter<ConversationIntegrationResponse?> =
      moshi.adapter(ConversationIntegrationResponse::class.java, emptySet(), "integration")

  @Volatile
  private var constructorRef: Constructor<CreateMessageEventResponse>? = null

  override fun fromJson(reader: JsonReader): CreateMessageEventResponse {
    var createdAt: ZonedDateTime? = null
    var messageId: String? = null
    var clientMessageId: String? = null
    // isMine and read start as false rather than null so they can always be passed to the
    // primitive boolean parameters of the defaults constructor. When the key is absent, the value
    // is ignored because its mask bit stays set.
    var isMine: Boolean? = false
    var text: String? = null
    var type: MessageTypeResponse? = null
    var read: Boolean? = false
    var parameters: MessageParametersResponse? = null
    var attachments: List<AttachmentPayload>? = null
    var integration: ConversationIntegrationResponse? = null
    // mask0 starts with all 32 bits set. Bit n stands for constructor parameter n, and a set bit
    // tells the defaults constructor to use that parameter's default. Reading a defaulted key
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        1 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
              "message_id", reader)
        }
        2 -> {
          clientMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientMessageId",
              "client_message_id", reader)
        }
        3 -> {
          isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
              "is_mine", reader)
          // Clears bit 3, isMine's position among the constructor parameters; 0xfffffff7 has only
          // that bit off.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
              reader)
        }
        5 -> {
          type = messageTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        6 -> {
          read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read",
              reader)
          // Clears bit 6, the position of read.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // An explicit JSON null is accepted and still clears bit 7, so a present null is kept as
          // given rather than replaced by the default.
          parameters = nullableMessageParametersResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          attachments = listOfAttachmentPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments",
              "attachments", reader)
          // Bit 8 is cleared only after a non-null list was read. That is why the direct
          // constructor call can cast attachments without a null check.
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          // As with parameters, a JSON null is accepted and still marks the key as present by
          // clearing bit 9.
          integration = nullableConversationIntegrationResponseAdapter.fromJson(reader)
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
    // 0xfffffc37 is -1 with bits 3, 6, 7, 8 and 9 cleared (8+64+128+256+512 = 968 = 0x3C8).
    // Equality therefore means every defaulted key was present and no default is needed.
    if (mask0 == 0xfffffc37.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateMessageEventResponse(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
              reader),
          messageId = messageId ?: throw Util.missingProperty("messageId", "message_id",
              reader),
          clientMessageId = clientMessageId ?: throw Util.missingProperty("clientMessageId",
              "client_message_id", reader),
          isMine = isMine!!,
          text = text ?: throw Util.missingProperty("text", "text", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          read = read!!,
          parameters = parameters,
          attachments = attachments as List<AttachmentPayload>,
          integration = integration
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // The lookup happens only on first use; later calls reuse the cached constructor.
      if (localConstructor == null) {
        // The synthetic constructor takes the ten declared parameters, then the Int mask and a
        // marker argument. The type list must follow declaration order exactly, or the lookup
        // fails.
        localConstructor = CreateMessageEventResponse::class.java.getDeclaredConstructor(
            ZonedDateTime::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            MessageTypeResponse::class.java,
            Boolean::class.javaPrimitiveType,
            MessageParametersResponse::class.java,
            List::class.java,
            ConversationIntegrationResponse::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        constructorRef = localConstructor
      }
      // Example: JSON without "read" and "attachments" leaves mask0 = 0xfffffc37 | 0x40 | 0x100 =
      // 0xfffffd77. read then becomes false and attachments an empty list from the class defaults,
      // and the passed false and null are ignored. Missing required keys still throw before the
      // call.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
          clientMessageId ?: throw Util.missingProperty("clientMessageId",
              "client_message_id", reader),
          isMine,
          text ?: throw Util.missingProperty("text", "text", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          read,
          parameters,
          attachments,
          integration,
          mask0,
          null
      )
    }
  }

  /**
   * All ten keys are written, including parameters and integration when they are null. Whether a
   * null value appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CreateMessageEventResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("message_id")
    stringAdapter.toJson(writer, value.messageId)
    writer.name("client_message_id")
    stringAdapter.toJson(writer, value.clientMessageId)
    writer.name("is_mine")
    booleanAdapter.toJson(writer, value.isMine)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("type")
    messageTypeResponseAdapter.toJson(writer, value.type)
    writer.name("read")
    booleanAdapter.toJson(writer, value.read)
    writer.name("parameters")
    nullableMessageParametersResponseAdapter.toJson(writer, value.parameters)
    writer.name("attachments")
    listOfAttachmentPayloadAdapter.toJson(writer, value.attachments)
    writer.name("integration")
    nullableConversationIntegrationResponseAdapter.toJson(writer, value.integration)
    writer.endObject()
  }

  /**
   * 48 = 21 prefix characters + 26 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateMessageEventResponse").append(')') }
}
