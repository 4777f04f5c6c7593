/*
 * Converts AuthResponse to and from a JSON object with one optional authorize key. fromJson
 * records in mask0 whether that key was seen. If it was, the primary constructor is called
 * directly; if not, the default-argument constructor is called through reflection so the declared
 * default applies. That constructor is looked up when first needed and cached in constructorRef.
 */
package by.zalrezo.re.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AuthResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authorize")

    private val nullableAuthorizeAdapter: JsonAdapter<Authorize?> =
        moshi.adapter(Authorize::class.java, emptySet(), "authorize")

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Two threads may
     * both look it up, and each stores an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<AuthResponse>? = null

    override fun fromJson(reader: JsonReader): AuthResponse {
        var authorize: Authorize? = null
        // Bit cleared for every property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is accepted here and leaves authorize null, but the key still
                    // counts as present.
                    authorize = nullableAuthorizeAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 0 cleared is -2, so this holds exactly when authorize appeared, for example
        // {"authorize": null}. An empty object {} leaves mask0 at -1.
        if (mask0 == -2) {
            return AuthResponse(
                authorize = authorize
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<AuthResponse> = this.constructorRef
            ?: AuthResponse::class.java.getDeclaredConstructor(
                Authorize::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The set bit 0 in the mask tells the constructor to substitute the default for authorize.
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(authorize, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("authorize")
        nullableAuthorizeAdapter.toJson(writer, value_.authorize)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }
}
