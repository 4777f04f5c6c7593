/*
 * Converts LoginEmailRequest to and from a six-key JSON object, sharing one non-null and one
 * nullable String adapter across all fields. fromJson skips unknown keys, throws on a null or
 * missing login, password or captcha_type, and tracks in a bit mask whether captcha_platform
 * appeared. When that key is absent, it builds the object through a Kotlin default-argument
 * constructor found by reflection, so the declared default applies.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
internal class LoginEmailRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LoginEmailRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "login", "password", "captcha_user_response",
        "captcha_type", "captcha_platform", "captcha_secret_version"
    )

    /**
     * One adapter serves the login, password and captcha_type values; a JSON null from it becomes
     * an exception at each call site.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * The nullable variant lets a JSON null for token, platform or secret version pass through as
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")

    @Volatile
    private var constructorRef: Constructor<LoginEmailRequest>? = null

    override fun fromJson(reader: JsonReader): LoginEmailRequest {
        var email: String? = null
        var password: String? = null
        var token: String? = null
        var captchaType: String? = null
        var captchaPlatform: String? = null
        var captchaSecretVersion: String? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "login", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                2 -> token = nullableStringAdapter.fromJson(reader)
                3 -> captchaType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("captchaType", "captcha_type", reader)
                4 -> {
                    captchaPlatform = nullableStringAdapter.fromJson(reader)
                    // -17 is ~16, so this clears bit 4 (value 16), the bit for the fifth
                    // parameter, captchaPlatform: -1 and -17 gives -17, marking the value as
                    // supplied even when it was JSON null.
                    mask0 = mask0 and -17
                }
                // An absent or null captcha_secret_version leaves this null; the parameter is
                // nullable with no default, so it is passed on unchanged.
                5 -> captchaSecretVersion = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -17 means the only parameter with a default was supplied, so the ordinary constructor
        // suffices.
        return if (mask0 == -17) {
            LoginEmailRequest(
                email ?: throw Util.missingProperty("email", "login", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                token,
                captchaType ?: throw Util.missingProperty("captchaType", "captcha_type", reader),
                captchaPlatform,
                captchaSecretVersion
            )
        } else {
            // captcha_platform was absent: use the synthetic defaults constructor
            val localConstructor = this.constructorRef ?: LoginEmailRequest::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // The mask is still -1 here, so bit 4 stays set and tells the constructor to use
            // captchaPlatform's default; the trailing null fills the DefaultConstructorMarker slot
            // of the reflected signature.
            localConstructor.newInstance(
                email ?: throw Util.missingProperty("email", "login", reader),
                password ?: throw Util.missingProperty("password", "password", reader),
                token,
                captchaType ?: throw Util.missingProperty("captchaType", "captcha_type", reader),
                captchaPlatform,
                captchaSecretVersion,
                mask0,
                null
            )
        }
    }

    /**
     * Fields are written in declaration order, with the three nullable ones going through the
     * nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: LoginEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login")
        stringAdapter.toJson(writer, value_.email)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("captcha_user_response")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("captcha_type")
        stringAdapter.toJson(writer, value_.captchaType)
        writer.name("captcha_platform")
        nullableStringAdapter.toJson(writer, value_.captchaPlatform)
        writer.name("captcha_secret_version")
        nullableStringAdapter.toJson(writer, value_.captchaSecretVersion)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(LoginEmailRequest)"
    }
}
