/*
 * Reads and writes LoginHistoryResponse, whose cursor has a default value. fromJson records in a
 * bit mask whether cursor was actually present. When it was, the public constructor is called
 * directly. Otherwise a reflective constructor that takes the mask is used so the default applies.
 * That constructor is looked up once and cached in constructorRef, and history is required on both
 * paths.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class LoginHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginHistoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("history", "cursor")

    private val listOfSessionResponseAdapter: JsonAdapter<List<SessionResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SessionResponse::class.java),
            emptySet(),
            "history"
        )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "cursor")

    @Volatile
    private var constructorRef: Constructor<LoginHistoryResponse>? = null

    override fun fromJson(reader: JsonReader): LoginHistoryResponse {
        var history: List<SessionResponse>? = null
        var cursor: Long? = null
        // All bits set means every defaulted parameter is still missing; bit 1 (value 2) stands
        // for cursor, the second constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> history = listOfSessionResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("history", "history", reader)
                1 -> {
                    cursor = nullableLongAdapter.fromJson(reader)
                    // Clearing bit 1 marks cursor as supplied, even when its JSON value is null:
                    // -1 becomes 0xfffffffd, which is -3.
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
        // Example: {"history":[],"cursor":5} leaves mask0 at -3 and takes this branch;
        // {"history":[]} leaves it at -1 and takes the reflective one.
        return if (mask0 == 0xfffffffd.toInt()) {
            LoginHistoryResponse(
                history = history ?: throw Util.missingProperty("history", "history", reader),
                cursor = cursor
            )
        } else {
            // The lookup runs only while constructorRef is null, after which the stored
            // constructor is reused.
            val localConstructor = this.constructorRef ?:
            LoginHistoryResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                history ?: throw Util.missingProperty("history", "history", reader),
                cursor,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginHistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("history")
        listOfSessionResponseAdapter.toJson(writer, value_.history)
        writer.name("cursor")
        nullableLongAdapter.toJson(writer, value_.cursor)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LoginHistoryResponse").append(')')
    }
}
