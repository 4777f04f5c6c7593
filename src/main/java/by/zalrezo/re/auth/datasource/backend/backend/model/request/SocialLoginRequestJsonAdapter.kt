/*
 * Reads and writes SocialLoginRequest as a JSON object with the keys token, full_name, device_id
 * and code_verifier. fromJson collects values into locals and uses a bit mask to track which
 * defaulted parameters were seen. If all of them were seen, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic default-arguments constructor, found by reflection and
 * cached in constructorRef, so absent keys take the data class defaults.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SocialLoginRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialLoginRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "full_name", "device_id", "code_verifier")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "token")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "deviceId")
    @Volatile private var constructorRef: Constructor<SocialLoginRequest>? = null

    override fun fromJson(reader: JsonReader): SocialLoginRequest {
        // A set bit marks a parameter that still takes its default value
        var mask = -1
        reader.beginObject()
        var token: String? = null
        var name: String? = null
        var deviceId: String? = null
        var codeVerifier: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = this.stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)
                    // A JSON null for full_name is rejected even though name has a default; only
                    // an absent key falls back to it.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "full_name", reader)
                    }
                    // -3 clears bit 1; the -5 and -9 below clear bits 2 and 3.
                    mask = mask and -3
                }
                2 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    codeVerifier = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and -9
                }
            }
        }
        reader.endObject()
        // -15 is -1 with bits 1, 2 and 3 cleared, so every defaulted key was present and name!!
        // cannot fail. Example: a body with only token and full_name leaves mask at -3, which
        // takes the reflective path where deviceId and codeVerifier fall back to null.
        return if (mask == -15) {
            if (token == null) throw Util.missingProperty("token", "token", reader)
            SocialLoginRequest(token, name!!, deviceId, codeVerifier)
        } else {
            var ctor = this.constructorRef
            if (ctor == null) {
                // The synthetic constructor takes the four properties, then the Int mask and a
                // DefaultConstructorMarker that receives null; for each set bit it ignores the
                // passed value and uses the default.
                ctor = SocialLoginRequest::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // A missing token still fails with missingProperty before any instance is built.
            if (token == null) throw Util.missingProperty("token", "token", reader)
            ctor.newInstance(token, name, deviceId, codeVerifier, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialLoginRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        // All four keys are written every time, so the empty default for name is sent as an empty
        // string.
        this.stringAdapter.toJson(writer, value_.token)
        writer.name("full_name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("device_id")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("code_verifier")
        this.nullableStringAdapter.toJson(writer, value_.codeVerifier)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SocialLoginRequest)"
    }
}
