/*
 * Converts Authorize to and from JSON, where challenge is optional with a null default and status
 * is required. Only challenge has a bit in mask0, because status has no default and its presence
 * is checked separately. If challenge appeared, the primary constructor is called directly;
 * otherwise the cached default-argument constructor is called through reflection.
 */
package by.zalrezo.re.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorizeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Authorize>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "challenge",
        "status",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "challenge")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<Authorize>? = null

    override fun fromJson(reader: JsonReader): Authorize {
        var challenge: String? = null
        // Stays null until a status key is read, which lets both construction paths detect a
        // missing status.
        var status: String? = null
        // Bit cleared for every defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null challenge is accepted and still clears bit 0, so it takes
                    // the direct path.
                    challenge = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                // A status key that is present but null throws here, before the missing-status
                // check is reached.
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"status":"ok"} leaves mask0 at -1 and goes to the reflective path.
        // {"challenge":"x","status":"ok"} gives -2 and returns here.
        if (mask0 == -2) {
            return Authorize(
                challenge = challenge,
                status = status ?: throw Util.missingProperty("status", "status", reader)
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<Authorize> = this.constructorRef
            ?: Authorize::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The arguments follow the getDeclaredConstructor lookup: the two properties, then the
        // mask, then null for the marker.
        return localConstructor.newInstance(
            challenge,
            status ?: throw Util.missingProperty("status", "status", reader),
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Authorize?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null challenge is written as a JSON null. Whether its key then appears depends on the
        // writer's serializeNulls setting.
        writer.name("challenge")
        nullableStringAdapter.toJson(writer, value_.challenge)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Authorize").append(')')
    }
}
