/*
 * Converts JSON objects to and from ConversationMessageResponse with Moshi. The sub-adapter for
 * each field type is fetched from the Moshi instance once, when this adapter is built. fromJson
 * reads keys in any order into local variables and records in a bit mask which of the four
 * defaulted fields appeared. It then calls either the primary constructor or a defaults
 * constructor found by reflection, which is cached after first use. toJson writes all ten fields
 * under their JSON names.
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

class ConversationMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationMessageResponse>() {
  /**
   * A key's position in this list is the index selectName returns, so the when branches in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "message_id",
      "client_message_id", "is_mine", "text", "type", "read", "rejected", "parameters",
      "attachments")

  /**
   * The third argument only names a field for messages; stringAdapter and booleanAdapter serve
   * several fields although each names just one.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "createdAt")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isMine")

  private val messageTypeResponseAdapter: JsonAdapter<MessageTypeResponse> =
      moshi.adapter(MessageTypeResponse::class.java, emptySet(), "type")

  private val nullableMessageParametersResponseAdapter:
      JsonAdapter<MessageParametersResponse?> = moshi.adapter(MessageParametersResponse::class.java,
      emptySet(), "parameters")

  private val listOfAttachmentPayloadAdapter:
      JsonAdapter<List<AttachmentPayload>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      AttachmentPayload::class.java), emptySet(), "attachments")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing to look
   * it up simply store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ConversationMessageResponse>? = null

  override fun toString(): String {
    // The capacity is only an initial size hint; the result reads
    // GeneratedJsonAdapter(ConversationMessageResponse).
    val sb = StringBuilder(49)
    sb.append("GeneratedJsonAdapter(").append("ConversationMessageResponse").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): ConversationMessageResponse {
    var createdAt: ZonedDateTime? = null
    var messageId: String? = null
    var clientMessageId: String? = null
    var isMine: Boolean? = null
    var text: String? = null
    var type: MessageTypeResponse? = null
    // read and rejected start at false, so an absent key leaves the same value as the class
    // default.
    var read: Boolean? = false
    var rejected: Boolean? = false
    var parameters: MessageParametersResponse? = null
    var attachments: List<AttachmentPayload>? = null
    // All bits start set. Bits 6 to 9 match the parameter positions of read, rejected, parameters
    // and attachments and are cleared when that key is read. Bits still set tell the defaults
    // constructor which arguments to replace.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their whole value, so extra fields in the JSON do not
          // fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A required key that is present but null throws at once; required keys that are absent
          // are caught after the loop by missingProperty.
          createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "created_at", reader)
        }
        1 -> {
          messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId", "message_id",
              reader)
        }
        2 -> {
          clientMessageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientMessageId",
              "client_message_id", reader)
        }
        3 -> {
          isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine", "is_mine", reader)
        }
        4 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        5 -> {
          type = messageTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        6 -> {
          read = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("read", "read", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          rejected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rejected", "rejected",
              reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          // There is no null check, so an explicit null is accepted and still clears bit 8.
          parameters = nullableMessageParametersResponseAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          // An explicit null here throws instead of falling back to the empty list.
          attachments = listOfAttachmentPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachments",
              "attachments", reader)
          mask = mask and 0x200.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffc3f is -1 with 0x40, 0x80, 0x100 and 0x200 cleared, so this branch runs only when
    // read, rejected, parameters and attachments all appeared. JSON lacking attachments leaves
    // mask 0xfffffe3f and takes the reflective path.
    return if (mask == 0xfffffc3f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ConversationMessageResponse(createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
          reader), messageId = messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
          clientMessageId = clientMessageId ?: throw Util.missingProperty("clientMessageId",
          "client_message_id", reader), isMine = isMine ?: throw Util.missingProperty("isMine", "is_mine",
          reader), text = text ?: throw Util.missingProperty("text", "text", reader), type = type ?:
          throw Util.missingProperty("type", "type", reader), read = read!!, rejected = rejected!!, parameters =
          parameters, attachments = attachments as List<AttachmentPayload>)
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily cached)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ConversationMessageResponse> =
          this.constructorRef ?: ConversationMessageResponse::class.java.getDeclaredConstructor(
          ZonedDateTime::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, MessageTypeResponse::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, MessageParametersResponse::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent defaulted fields are passed as their placeholder locals (false or null). The
      // trailing mask makes the constructor substitute the declared defaults for them, and the
      // final null fills the marker parameter.
      localConstructor.newInstance(createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          messageId ?: throw Util.missingProperty("messageId", "message_id", reader), clientMessageId ?:
          throw Util.missingProperty("clientMessageId", "client_message_id", reader), isMine ?: throw
          Util.missingProperty("isMine", "is_mine", reader), text ?: throw Util.missingProperty("text", "text", reader),
          type ?: throw Util.missingProperty("type", "type", reader), read, rejected, parameters,
          attachments, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ConversationMessageResponse?) {
    // Null values are refused outright; a caller that must write null has to wrap this adapter
    // with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, each value going through the same sub-adapter that
    // reads it.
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
    writer.name("rejected")
    booleanAdapter.toJson(writer, value.rejected)
    writer.name("parameters")
    nullableMessageParametersResponseAdapter.toJson(writer, value.parameters)
    writer.name("attachments")
    listOfAttachmentPayloadAdapter.toJson(writer, value.attachments)
    writer.endObject()
  }
}
