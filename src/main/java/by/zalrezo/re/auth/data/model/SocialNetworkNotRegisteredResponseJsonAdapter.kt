/*
 * Converts SocialNetworkNotRegisteredResponse to and from JSON with Moshi's streaming API.
 * fromJson uses a bit mask to record which of the two keys appeared. If both appeared, it calls
 * the primary constructor. Otherwise it reflectively calls the Kotlin defaults constructor so that
 * missing fields take their declared defaults. An explicit JSON null for either key raises an
 * error instead of falling back to the default.
 */
package by.zalrezo.re.auth.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialNetworkNotRegisteredResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SocialNetworkNotRegisteredResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("social_email", "social_name")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "email")

    @Volatile
    private var constructorRef: Constructor<SocialNetworkNotRegisteredResponse>? = null

    override fun fromJson(reader: JsonReader): SocialNetworkNotRegisteredResponse {
        var email: String? = null
        var name: String? = null
        // Bit 0 stands for email and bit 1 for name. A set bit means the parameter was not
        // supplied and should take its default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        // A present but null value fails here, so only an absent key leads to the
                        // empty-string default.
                        throw Util.unexpectedNull("email", "social_email", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "social_name", reader)
                    }
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were seen. For example, if
        // only social_email is present, the mask is 0xfffffffe and this test fails.
        if (mask == 0xfffffffc.toInt()) {
            return SocialNetworkNotRegisteredResponse(
                email = email as String,
                name = name as String
            )
        }
        var constructor = constructorRef
        if (constructor == null) {
            // The parameter list is the two strings followed by the defaults constructor's int
            // mask and its marker parameter.
            constructor = SocialNetworkNotRegisteredResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java,
                Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        // The constructor reads the mask to decide which arguments to replace with defaults, and
        // null fills the marker slot. With mask 0xfffffffe, name becomes an empty string while
        // email keeps the parsed value.
        return constructor.newInstance(
            email,
            name,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialNetworkNotRegisteredResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social_email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("social_name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(56).apply {
            append("GeneratedJsonAdapter(").append("SocialNetworkNotRegisteredResponse")
            append(')')
        }.toString()
    }
}
