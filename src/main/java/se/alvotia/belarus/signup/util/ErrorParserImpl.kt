/*
 * Turns a server error body into a localized message by reading its JSON "error" field and mapping
 * known texts to string resources.
 */
package se.alvotia.belarus.signup.util

import android.content.Context

import org.json.JSONObject

import se.alvotia.belarus.R
import se.alvotia.belarus.phone.verification.util.ErrorParser

class ErrorParserImpl(private val context: Context) : ErrorParser {
    override fun errorToHumanReadableResource(errorBody: String): String {
        // Unparseable bodies become an empty object instead of throwing.
        val errorJson = try {
            JSONObject(errorBody)
        } catch (e: Exception) {
            JSONObject()
        }
        // A missing field gives an empty message, so a body of "not json" ends at
        // validation_error_other.
        val errorMessage = try {
            errorJson.getString("error")
        } catch (e: Exception) {
            ""
        }
        // Matching is exact and case-sensitive.
        val errorStringID = when (errorMessage) {
            "phone is occupied" -> R.string.error_number_taken
            "invalid code" -> R.string.error_wrong_sms_code
            "session authorization failure" -> R.string.error_wrong_number
            "reached request code limit" -> R.string.error_sms_limit
            "reached verify code limit" -> R.string.error_verification_attempts_limit
            "recaptcha failure" -> R.string.error_recaptcha
            else -> R.string.validation_error_other
        }
        return context.getString(errorStringID)
    }
}
