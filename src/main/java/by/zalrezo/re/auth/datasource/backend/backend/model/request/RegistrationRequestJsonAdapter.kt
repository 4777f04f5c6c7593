/*
 * Converts RegistrationRequest to and from JSON with Moshi, tying each JSON key to one constructor
 * parameter. fromJson reads keys in any order into local nullable variables. It then checks that
 * every non-null property was seen and builds the object. When captcha_platform was present it
 * uses the plain constructor; otherwise it uses Kotlin's defaults constructor, found by reflection
 * and cached in constructorRef. toJson writes the ten keys in a fixed order through the same
 * per-type adapters.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegistrationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegistrationRequest>() {
  /**
   * A name's position in this list is what selectName returns, for example 7 for captcha_type, so
   * the list order must stay in step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password",
      "password_confirm", "captcha_user_response", "company_ad", "gdpr_confirm", "notifications",
      "captcha_type", "captcha_platform", "captcha_secret_version")

  /**
   * Shared by all five non-null String properties: email, password, password_confirm,
   * captcha_user_response and captcha_type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "company")

  private val authNotificationsRequestAdapter: JsonAdapter<AuthNotificationsRequest> =
      moshi.adapter(AuthNotificationsRequest::class.java, emptySet(), "authNotifications")

  /**
   * Used for the two nullable strings, so a JSON null for them is accepted rather than raising
   * unexpectedNull.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "captchaPlatform")

  /**
   * Volatile makes a stored constructor visible to other threads; two threads that race both look
   * up the same constructor, so storing either result is harmless.
   */
  @Volatile
  private var constructorRef: Constructor<RegistrationRequest>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RegistrationRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): RegistrationRequest {
    var email: String? = null
    var password: String? = null
    var replyPassword: String? = null
    var token: String? = null
    var company: Boolean? = null
    var gdprConfirmed: Boolean? = null
    var authNotifications: AuthNotificationsRequest? = null
    var captchaType: String? = null
    var captchaPlatform: String? = null
    var captchaSecretVersion: String? = null
    // Bit i set means parameter i takes its default. Starting at -1 sets every bit, and only bit 8
    // (0x100, captchaPlatform) is ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a JSON null for a non-null property fails
      // at once with unexpectedNull.
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        1 -> {
          password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          replyPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "replyPassword", "password_confirm", reader)
        }
        3 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
              "captcha_user_response", reader)
        }
        4 -> {
          company = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
              "company_ad", reader)
        }
        5 -> {
          gdprConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gdprConfirmed",
              "gdpr_confirm", reader)
        }
        6 -> {
          authNotifications = authNotificationsRequestAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("authNotifications", "notifications", reader)
        }
        7 -> {
          captchaType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("captchaType",
              "captcha_type", reader)
        }
        8 -> {
          captchaPlatform = nullableStringAdapter.fromJson(reader)
          // Marks captchaPlatform as present so its default value is not used.
          mask = mask and 0xfffffeff.toInt()
        }
        // captchaSecretVersion has no default, so no mask bit changes, and an absent key leaves it
        // null.
        9 -> captchaSecretVersion = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only if captcha_platform appeared, even as null: -1 with bit 8 cleared is 0xfffffeff.
    // In that case no default is needed, so reflection is skipped.
    if (mask == 0xfffffeff.toInt()) {
      // All parameters with default values are present.
      return RegistrationRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          replyPassword = replyPassword ?: throw Util.missingProperty("replyPassword",
              "password_confirm", reader),
          token = token ?: throw Util.missingProperty("token", "captcha_user_response", reader),
          company = company ?: throw Util.missingProperty("company", "company_ad", reader),
          gdprConfirmed = gdprConfirmed ?: throw Util.missingProperty("gdprConfirmed", "gdpr_confirm",
              reader),
          authNotifications = authNotifications ?: throw Util.missingProperty("authNotifications",
              "notifications", reader),
          captchaType = captchaType ?: throw Util.missingProperty("captchaType", "captcha_type",
              reader),
          captchaPlatform = captchaPlatform,
          captchaSecretVersion = captchaSecretVersion
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    var localConstructor = this.constructorRef
    if (localConstructor == null) {
      // Parameter types are the ten properties followed by an int mask and a marker, which is the
      // shape of Kotlin's constructor for default arguments.
      localConstructor = RegistrationRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, AuthNotificationsRequest::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    }
    // Absent required keys are reported only here, after the whole object has been read, so a
    // missing email is noticed only when reading has ended.
    val localEmail = email ?: throw Util.missingProperty("email", "email", reader)
    val localPassword = password ?: throw Util.missingProperty("password", "password", reader)
    val localReplyPassword = replyPassword ?: throw Util.missingProperty("replyPassword",
        "password_confirm", reader)
    val localToken = token ?: throw Util.missingProperty("token", "captcha_user_response", reader)
    val localCompany = company ?: throw Util.missingProperty("company", "company_ad", reader)
    val localGdprConfirmed = gdprConfirmed ?: throw Util.missingProperty("gdprConfirmed",
        "gdpr_confirm", reader)
    val localAuthNotifications = authNotifications ?: throw Util.missingProperty("authNotifications",
        "notifications", reader)
    val localCaptchaType = captchaType ?: throw Util.missingProperty("captchaType", "captcha_type",
        reader)
    // mask is still -1 here, so bit 8 tells the constructor to ignore the null passed for
    // captchaPlatform and apply its declared default instead.
    return localConstructor.newInstance(
        /* email = */ localEmail,
        /* password = */ localPassword,
        /* replyPassword = */ localReplyPassword,
        /* token = */ localToken,
        /* company = */ localCompany,
        /* gdprConfirmed = */ localGdprConfirmed,
        /* authNotifications = */ localAuthNotifications,
        /* captchaType = */ localCaptchaType,
        /* captchaPlatform = */ captchaPlatform,
        /* captchaSecretVersion = */ captchaSecretVersion,
        /* mask = */ mask,
        /* constructorMarker = */ null
    )
  }

  /**
   * Uses the same key names that fromJson reads, so written output can be read back into an equal
   * object.
   */
  override fun toJson(writer: JsonWriter, value_: RegistrationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("password_confirm")
    stringAdapter.toJson(writer, value_.replyPassword)
    writer.name("captcha_user_response")
    stringAdapter.toJson(writer, value_.token)
    writer.name("company_ad")
    booleanAdapter.toJson(writer, value_.company)
    writer.name("gdpr_confirm")
    booleanAdapter.toJson(writer, value_.gdprConfirmed)
    writer.name("notifications")
    authNotificationsRequestAdapter.toJson(writer, value_.authNotifications)
    writer.name("captcha_type")
    stringAdapter.toJson(writer, value_.captchaType)
    // For the two nullable strings, whether a null entry is actually written depends on the
    // writer's serializeNulls setting.
    writer.name("captcha_platform")
    nullableStringAdapter.toJson(writer, value_.captchaPlatform)
    writer.name("captcha_secret_version")
    nullableStringAdapter.toJson(writer, value_.captchaSecretVersion)
    writer.endObject()
  }
}
