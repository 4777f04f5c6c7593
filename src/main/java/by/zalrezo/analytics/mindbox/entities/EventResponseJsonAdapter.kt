/*
 * Converts EventResponse to and from JSON by hand through Moshi's streaming reader and writer.
 * fromJson walks the object once, matching keys against options by index, and records in mask0
 * which of the four fields it saw. When all four were present it calls the constructor directly.
 * Otherwise it calls Kotlin's default-argument constructor, found by reflection and kept in
 * constructorRef, so the missing fields take their declared defaults. toJson writes the four keys
 * in a fixed order.
 */
package by.zalrezo.analytics.mindbox.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EventResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<EventResponse>() {
    /**
     * The order of these keys fixes the indexes selectName returns: 0 for status through 3 for
     * httpStatusCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "errorMessage",
            "errorId",
            "httpStatusCode")

    /**
     * One string adapter serves all three string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "status")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "httpStatusCode")

    /**
     * Volatile so that a constructor stored by one thread is seen by the others. A race on first
     * use only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventResponse>? = null

    override fun fromJson(reader: JsonReader): EventResponse {
        // Starts with all bits set. Clearing bit i marks field i as read, and the default-argument
        // constructor treats a bit that is still set as "use the default".
        var mask0 = -1
        var status: String? = null
        var errorMessage: String? = null
        var errorId: String? = null
        var httpStatusCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the field gets the null that
                    // was read rather than its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errorMessage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    errorId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    httpStatusCode = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    // selectName gave -1 for a key not in options, so the name and its whole
                    // value, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 to 3 cleared is -16, so every field was present. Example: if only status
        // was read, mask0 is -2 and the else branch runs.
        if (mask0 == -16) {
            return EventResponse(
                    status = status,
                    errorMessage = errorMessage,
                    errorId = errorId,
                    httpStatusCode = httpStatusCode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Int::class.javaObjectType matches the nullable Int? parameter, while the
                // primitive int that follows is the mask.
                constructorRef = EventResponse::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            return constructorRef.newInstance(
                    status,
                    errorMessage,
                    errorId,
                    httpStatusCode,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: EventResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value.status)
        writer.name("errorMessage")
        this.nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("errorId")
        this.nullableStringAdapter.toJson(writer, value.errorId)
        writer.name("httpStatusCode")
        this.nullableIntAdapter.toJson(writer, value.httpStatusCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("EventResponse").append(')')
        }
    }
}
