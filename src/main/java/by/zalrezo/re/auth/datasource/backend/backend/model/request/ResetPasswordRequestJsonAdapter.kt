/*
 * Converts ResetPasswordRequest to and from a JSON object with five string keys, using Moshi's
 * string adapters to read and write each value. The keys email, activation_code and
 * current_password may be null or absent. The keys password and password_confirm must be present
 * and non-null. JSON names do not map to property names one to one: current_password fills
 * password, and password fills newPassword.
 */
package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResetPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ResetPasswordRequest>() {
    /**
     * The order here sets the indexes that selectName returns, from 0 for email to 4 for
     * password_confirm, so reordering these names would send values to the wrong branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "activation_code", "current_password", "password", "password_confirm")
    /**
     * One adapter serves all three optional keys, and a JSON null for any of them becomes a null
     * property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "newPassword")
    override fun fromJson(reader: JsonReader): ResetPasswordRequest {
        reader.beginObject()
        var email: String? = null
        var activationCode: String? = null
        var currentPasswordInput: String? = null
        var newPassword: String? = null
        var replyNewPassword: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // body do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> activationCode = nullableStringAdapter.fromJson(reader)
                2 -> currentPasswordInput = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for password fails here with unexpectedNull, which names
                // both the property and the JSON key.
                3 -> newPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("newPassword", "password", reader)
                4 -> replyNewPassword = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("replyNewPassword", "password_confirm", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null. For the two required values
        // that raises missingProperty, while the three optional ones stay null. With duplicate
        // keys the last value wins.
        return ResetPasswordRequest(email = email,
                activationCode = activationCode,
                password = currentPasswordInput,
                newPassword = newPassword ?: throw Util.missingProperty("newPassword", "password", reader),
                replyNewPassword = replyNewPassword ?: throw Util.missingProperty("replyNewPassword", "password_confirm", reader))
    }

    override fun toJson(writer: JsonWriter, resetPasswordRequest: ResetPasswordRequest?) {
        if (resetPasswordRequest == null) {
            // Null input is rejected rather than written as JSON null; wrapping the adapter with
            // nullSafe() covers that case.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, resetPasswordRequest.email)
        writer.name("activation_code")
        nullableStringAdapter.toJson(writer, resetPasswordRequest.activationCode)
        writer.name("current_password")
        nullableStringAdapter.toJson(writer, resetPasswordRequest.password)
        writer.name("password")
        stringAdapter.toJson(writer, resetPasswordRequest.newPassword)
        writer.name("password_confirm")
        stringAdapter.toJson(writer, resetPasswordRequest.replyNewPassword)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResetPasswordRequest)"
    }
}
