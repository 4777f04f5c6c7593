/*
 * Reads and writes a ConversationEvents object that holds one required events array. Each element
 * is parsed by a List<ConversationEvent> adapter obtained from Moshi. How a single event is read
 * therefore depends on the adapter that the Moshi instance resolves for ConversationEvent.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationEventsJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationEvents>() {
    private val options: JsonReader.Options = JsonReader.Options.of("events")
    /**
     * Built with a parameterized List type so that Moshi receives the element type
     * ConversationEvent.
     */
    private val listOfConversationEventAdapter: JsonAdapter<List<ConversationEvent>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ConversationEvent::class.java
            ), emptySet(), "events"
        )

    override fun toString(): String = "GeneratedJsonAdapter(ConversationEvents)"
    override fun fromJson(reader: JsonReader): ConversationEvents {
        var events: List<ConversationEvent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for events throws here, and an absent key throws missingProperty
                    // once the object ends.
                    events = listOfConversationEventAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("events", "events", reader)
                }
                -1 -> {
                    // Other keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConversationEvents(
            events = events ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConversationEvents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        listOfConversationEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
}
