/*
 * Converts SocialNetworkAuthRequest to and from a JSON object with the keys token, notifications
 * and gdpr_confirm. The nested notifications object goes through Moshi's adapter for
 * AuthNotificationsRequest. fromJson keeps one mask bit for gdprConfirm, the only parameter with a
 * default. When gdpr_confirm was read, it calls the primary constructor; otherwise it calls
 * Kotlin's synthetic default-arguments constructor, found by reflection and cached, so the data
 * class default applies. Both paths require token and notifications to be present and non-null.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class SocialNetworkAuthRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialNetworkAuthRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "notifications",
        "gdpr_confirm"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "token")
    /**
     * The nested object is read and written by whatever adapter Moshi supplies for
     * AuthNotificationsRequest, so its JSON shape is decided there.
     */
    private val authNotificationsRequestAdapter: JsonAdapter<AuthNotificationsRequest> =
        moshi.adapter<AuthNotificationsRequest>(
            AuthNotificationsRequest::class.java,
            emptySet(),
            "authNotificationsRequest"
        )
    /**
     * Requested for the primitive boolean type, matching the constructor parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "gdprConfirm")
    /**
     * Cached after the first lookup, so later reads without gdpr_confirm skip
     * getDeclaredConstructor.
     */
    @Volatile private var constructorRef: Constructor<SocialNetworkAuthRequest>? = null

    override fun fromJson(reader: JsonReader): SocialNetworkAuthRequest {
        // -1 keeps the default for gdprConfirm, -5 marks it as read
        var mask = -1
        // false is only a placeholder: when gdpr_confirm is absent the mask bit stays set, and the
        // synthetic constructor substitutes the default true.
        var gdprConfirm = false
        reader.beginObject()
        var token: String? = null
        var authNotificationsRequest: AuthNotificationsRequest? = null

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
                    authNotificationsRequest = this.authNotificationsRequestAdapter.fromJson(reader)
                    if (authNotificationsRequest == null) {
                        throw Util.unexpectedNull(
                            "authNotificationsRequest",
                            "notifications",
                            reader
                        )
                    }
                }

                2 -> {
                    gdprConfirm = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gdprConfirm", "gdpr_confirm", reader)
                    // Plain assignment gives the same result as and-ing, because bit 2 is the only
                    // bit this adapter ever clears.
                    mask = -5
                }
            }
        }
        reader.endObject()
        // Example: a body with all three keys and gdpr_confirm false ends with mask -5 and builds
        // with false. Without gdpr_confirm, mask stays -1 and the reflective path yields true.
        return if (mask == -5) {
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            if (authNotificationsRequest != null) {
                SocialNetworkAuthRequest(token, authNotificationsRequest, gdprConfirm)
            } else {
                throw Util.missingProperty(
                    "authNotificationsRequest",
                    "notifications",
                    reader
                )
            }
        } else {
            var ctor = this.constructorRef
            if (ctor == null) {
                // The parameters are the three properties, then the Int mask and the
                // DefaultConstructorMarker, which receives null.
                ctor = SocialNetworkAuthRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    AuthNotificationsRequest::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = ctor
            }
            // The required checks repeat on this path, so a missing token or notifications fails
            // with missingProperty whichever constructor would have been used.
            if (token == null) {
                throw Util.missingProperty("token", "token", reader)
            }
            if (authNotificationsRequest != null) {
                return ctor.newInstance(
                    token,
                    authNotificationsRequest,
                    gdprConfirm,
                    mask,
                    null
                )
            }
            throw Util.missingProperty(
                "authNotificationsRequest",
                "notifications",
                reader
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialNetworkAuthRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("token")
            this.stringAdapter.toJson(writer, value_.token)
            writer.name("notifications")
            this.authNotificationsRequestAdapter.toJson(writer, value_.authNotificationsRequest)
            writer.name("gdpr_confirm")
            // The value is boxed to fit JsonAdapter<Boolean>, and gdpr_confirm is written every
            // time, including the default true.
            this.booleanAdapter.toJson(writer, value_.gdprConfirm as Boolean)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = "GeneratedJsonAdapter(SocialNetworkAuthRequest)"
        return sb
    }

}
