/*
 * Converts CreateMessage to and from a JSON object with nine snake_case keys, handing each value
 * to an adapter obtained from the Moshi instance at construction. fromJson walks the object once
 * and stores each recognised value in a local. It rejects explicit nulls for every key except
 * parameters, and a bit mask records whether parameters and attachments appeared. After the object
 * closes it calls either the primary constructor or, if either key was absent, the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorRef.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime
import java.lang.reflect.Constructor

internal class CreateMessageJsonAdapter(moshi: Moshi) : JsonAdapter<CreateMessage>() {
      /**
       * The order of names here fixes the index that selectName returns in fromJson, from
       * conversation_id at 0 to attachments at 8, so reordering this list means renumbering the
       * when branches.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("conversation_id", "created_at",
          "message_id", "client_message_id", "sender_id", "text", "type", "parameters", "attachments")

      /**
       * One String adapter serves conversation_id, message_id, client_message_id and text, both
       * when reading and when writing.
       */
      private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
          "conversationId")

      /**
       * The name says zoned date-time, but the value is whatever the Moshi instance maps ZonedDateTime to;
       * "created_at" must be readable by that adapter.
       */
      private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
          moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

      /**
       * Looked up for the primitive long type, matching the primitive long parameter given to the
       * reflective constructor lookup in fromJson.
       */
      private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
          emptySet(), "senderId")

      private val messageTypeAdapter: JsonAdapter<MessageType> = moshi.adapter(MessageType::class.java,
          emptySet(), "type")

      /**
       * Declared nullable so fromJson can keep a JSON null for parameters; it is the only value
       * not checked for null after reading.
       */
      private val nullableMessageParametersAdapter: JsonAdapter<MessageParameters?> =
          moshi.adapter(MessageParameters::class.java, emptySet(), "parameters")

      /**
       * Built from a parameterized List<AttachmentPayload> type, so Moshi returns a list adapter
       * that reads each element through the AttachmentPayload adapter.
       */
      private val listOfAttachmentPayloadAdapter: JsonAdapter<List<AttachmentPayload>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentPayload::class.java),
          emptySet(), "attachments")

      /**
       * Caches the reflectively found defaults constructor so the lookup usually runs once per
       * adapter. Because the field is volatile, a value stored by one thread is visible to others;
       * if two threads race, both look it up and either store wins.
       */
      @Volatile
      private
      var constructorRef: Constructor<CreateMessage>? = null

      /**
       * Required values that arrive as null throw at once through Util.unexpectedNull, while
       * required keys that never appear throw only after endObject through Util.missingProperty.
       * Keys may come in any order, and a repeated key overwrites the earlier value.
       */
      override fun fromJson(reader: JsonReader): CreateMessage {
            var conversationId: String? = null
            var createdAt: ZonedDateTime? = null
            var messageId: String? = null
            var clientMessageId: String? = null
            var senderId: Long? = null
            var text: String? = null
            var type: MessageType? = null
            var parameters: MessageParameters? = null
            var attachments: List<AttachmentPayload>? = null
            // All 32 bits start set; bit 7 (parameters) and bit 8 (attachments) are cleared when
            // those keys are read. For the Kotlin defaults constructor, a set bit means use the
            // declared default for that argument.
            var mask0 = -1
            reader.beginObject()
            while (reader.hasNext()) {
                  when (reader.selectName(options)) {
                        0 -> {
                              conversationId = stringAdapter.fromJson(reader)
                              if (conversationId == null) {
                                    throw Util.unexpectedNull("conversationId", "conversation_id", reader)
                              }
                        }
                        1 -> {
                              createdAt = zonedDateTimeAdapter.fromJson(reader)
                              if (createdAt == null) {
                                    throw Util.unexpectedNull("createdAt", "created_at", reader)
                              }
                        }
                        2 -> {
                              messageId = stringAdapter.fromJson(reader)
                              if (messageId == null) {
                                    throw Util.unexpectedNull("messageId", "message_id", reader)
                              }
                        }
                        3 -> {
                              clientMessageId = stringAdapter.fromJson(reader)
                              if (clientMessageId == null) {
                                    throw Util.unexpectedNull("clientMessageId", "client_message_id",
                                        reader)
                              }
                        }
                        4 -> {
                              senderId = longAdapter.fromJson(reader)
                              if (senderId == null) {
                                    throw Util.unexpectedNull("senderId", "sender_id", reader)
                              }
                        }
                        5 -> {
                              text = stringAdapter.fromJson(reader)
                              if (text == null) {
                                    throw Util.unexpectedNull("text", "text", reader)
                              }
                        }
                        6 -> {
                              type = messageTypeAdapter.fromJson(reader)
                              if (type == null) {
                                    throw Util.unexpectedNull("type", "type", reader)
                              }
                        }
                        7 -> {
                              parameters = nullableMessageParametersAdapter.fromJson(reader)
                              // Clears bit 7 even when the value read is null, so an explicit
                              // "parameters": null is kept as null instead of falling back to the
                              // default.
                              mask0 = mask0 and 0xffffff7f.toInt()
                        }
                        8 -> {
                              attachments = listOfAttachmentPayloadAdapter.fromJson(reader)
                              if (attachments == null) {
                                    throw Util.unexpectedNull("attachments", "attachments", reader)
                              }
                              // Bit 8 is cleared only after the null check passes, so attachments
                              // is non-null whenever this bit is cleared.
                              mask0 = mask0 and 0xfffffeff.toInt()
                        }
                        -1 -> {
                              // Unknown name, skip it.
                              reader.skipName()
                              // skipValue discards the whole value, including nested objects or
                              // arrays, so unknown keys never make the read fail.
                              reader.skipValue()
                        }
                  }
            }
            reader.endObject()
            // 0xfffffe7f is -1 with bits 7 and 8 cleared, meaning both parameters and attachments
            // were present. Example: JSON with attachments but no parameters leaves mask0 at
            // 0xfffffeff, so the reflective branch runs and bit 7 tells the constructor to use the
            // default for parameters.
            if (mask0 == 0xfffffe7f.toInt()) {
                  // All parameters with defaults are non-null, and we can call the primary constructor
                  // directly.
                  return CreateMessage(
                      conversationId = conversationId ?: throw
                          Util.missingProperty("conversationId", "conversation_id", reader),
                      createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                          reader),
                      messageId = messageId ?: throw Util.missingProperty("messageId", "message_id",
                          reader),
                  clientMessageId = clientMessageId ?: throw Util.missingProperty("clientMessageId",
                      "client_message_id", reader),
                  senderId = senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
                  text = text ?: throw Util.missingProperty("text", "text", reader),
                  type = type ?: throw Util.missingProperty("type", "type", reader),
                  parameters = parameters,
                  attachments = attachments as List<AttachmentPayload>)
            } else {
                  // Reflectively invoke the synthetic defaults constructor.
                  val constructor: Constructor<CreateMessage> = this.constructorRef ?:
                      CreateMessage::class.java.getDeclaredConstructor(
                      String::class.java,
                      ZonedDateTime::class.java,
                      String::class.java,
                      String::class.java,
                      Long::class.javaPrimitiveType,
                      String::class.java,
                      MessageType::class.java,
                      MessageParameters::class.java,
                      List::class.java,
                      Int::class.javaPrimitiveType,
                      Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                  // Arguments follow the parameter order of the lookup: the nine values, then
                  // mask0, then null in the DEFAULT_CONSTRUCTOR_MARKER slot. Missing required keys
                  // still throw here, before newInstance runs.
                  return constructor.newInstance(
                  conversationId ?: throw Util.missingProperty("conversationId", "conversation_id",
                      reader),
                  createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                  messageId ?: throw Util.missingProperty("messageId", "message_id", reader),
                  clientMessageId ?: throw Util.missingProperty("clientMessageId",
                      "client_message_id", reader),
                  senderId ?: throw Util.missingProperty("senderId", "sender_id", reader),
                  text ?: throw Util.missingProperty("text", "text", reader),
                  type ?: throw Util.missingProperty("type", "type", reader),
                  parameters,
                  attachments,
                  mask0,
                  null
                  )
            }
      }

      /**
       * Names are written in the same order as options. A null CreateMessage is rejected with
       * NullPointerException, so callers that need JSON null must wrap the adapter with
       * nullSafe().
       */
      override fun toJson(writer: JsonWriter, value_: CreateMessage?) {
            if (value_ == null) {
                  throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("conversation_id")
            stringAdapter.toJson(writer, value_.conversationId)
            writer.name("created_at")
            zonedDateTimeAdapter.toJson(writer, value_.createdAt)
            writer.name("message_id")
            stringAdapter.toJson(writer, value_.messageId)
            writer.name("client_message_id")
            stringAdapter.toJson(writer, value_.clientMessageId)
            writer.name("sender_id")
            longAdapter.toJson(writer, value_.senderId)
            writer.name("text")
            stringAdapter.toJson(writer, value_.text)
            writer.name("type")
            messageTypeAdapter.toJson(writer, value_.type)
            writer.name("parameters")
            nullableMessageParametersAdapter.toJson(writer, value_.parameters)
            writer.name("attachments")
            listOfAttachmentPayloadAdapter.toJson(writer, value_.attachments)
            writer.endObject()
      }

      /**
       * The capacity of 35 is the exact length of "GeneratedJsonAdapter(CreateMessage)": 21 for
       * the prefix, 13 for the class name and 1 for the parenthesis.
       */
      override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("CreateMessage").append(')')
      }
}
