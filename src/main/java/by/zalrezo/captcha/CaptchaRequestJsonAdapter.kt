/*
 * Converts CaptchaRequest to and from a JSON object with the keys captcha_type, captcha_platform
 * and captcha_secret_version. fromJson reads keys in any order and records which optional keys
 * appeared in a bit mask. When both optional keys appeared it calls the primary constructor;
 * otherwise it uses the synthetic constructor that fills in declared defaults, which is looked up
 * once and then cached. captcha_type is required, and a null or missing value throws. toJson
 * writes the three keys in a fixed order.
 */
package by.zalrezo.captcha

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CaptchaRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CaptchaRequest>() {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson depend
     * on that order: 0 is type, 1 is platform, 2 is secret version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("captcha_type", "captcha_platform", "captcha_secret_version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "captchaType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "captchaPlatform")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; two racing threads
     * may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<CaptchaRequest>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CaptchaRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CaptchaRequest {
        var captchaType: String? = null
        var captchaPlatform: String? = null
        var captchaSecretVersion: String? = null
        // Starts with every bit set. Bits 1 and 2 stand for captchaPlatform and
        // captchaSecretVersion, and a set bit means the default is used. With both keys present,
        // -1 with bits 1 and 2 cleared gives 0xfffffff9.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here at once, before the missing-property check
                    // after the loop.
                    captchaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("captchaType", "captcha_type", reader)
                }
                1 -> {
                    captchaPlatform = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    captchaSecretVersion = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2: the value came from JSON, so the default is not used.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff9.toInt()) {
            // Every property with a default was present: call the primary constructor.
            return CaptchaRequest(
                captchaType = captchaType ?: throw Util.missingProperty("captchaType", "captcha_type", reader),
                captchaPlatform = captchaPlatform,
                captchaSecretVersion = captchaSecretVersion,
            )
        }
        // Some keys were absent: the synthetic constructor fills the properties whose mask bit is
        // still set with their declared defaults.
        val localConstructor: Constructor<CaptchaRequest> = this.constructorRef ?: CaptchaRequest::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // For example, if only captcha_platform was present, the mask is 0xfffffffb. Bit 2 stays
        // set, so captchaSecretVersion gets its declared default.
        return localConstructor.newInstance(
            captchaType ?: throw Util.missingProperty("captchaType", "captcha_type", reader),
            captchaPlatform,
            captchaSecretVersion,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CaptchaRequest?) {
        if (value_ == null) {
            // Null input throws instead of writing a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("captcha_type")
        stringAdapter.toJson(writer, value_.captchaType)
        writer.name("captcha_platform")
        nullableStringAdapter.toJson(writer, value_.captchaPlatform)
        writer.name("captcha_secret_version")
        nullableStringAdapter.toJson(writer, value_.captchaSecretVersion)
        writer.endObject()
    }
}
