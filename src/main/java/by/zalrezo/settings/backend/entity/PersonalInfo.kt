/*
 * Models a user's personal details, of which only name, dateOfBirth and gender map to JSON keys.
 * Email, phone and avatarUrl are @Transient and left out of JSON. Birth dates are kept as
 * "yyyy-MM-dd" text: formatDate turns a LocalDate into that text, and getBirthday parses it back.
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class PersonalInfo(
    // User name
    @Json(name = "name")
    var name: String? = null,
    // User b-date
    @Json(name = "date_of_birth")
    var dateOfBirth: String? = null,
    // User gender
    @Json(name = "gender")
    var gender: String? = null,
    // User email
    @Transient
    var email: String? = null,
    // User phone
    @Transient
    var phone: String? = null,

    // Avatar URL
    @Transient
    var avatarUrl: String? = null,
) {
    /**
     * Passes the LocalDate through formatDate, so a null date stays null.
     */
    constructor(
        name: String?,
        dateOfBirth: LocalDate?,
        gender: String?,
        email: String?,
        phone: String?,
        avatarUrl: String?
    ) : this(name, formatDate(dateOfBirth), gender, email, phone, avatarUrl)

    /**
     * Gives null for a null or malformed value, e.g. "1990-05-17" parses but "17.05.1990" returns
     * null.
     */
    fun getBirthday(): LocalDate? {
        return try {
            LocalDate.parse(dateOfBirth, DateTimeFormatter.ofPattern(DATE_FORMAT))
        } catch (e: Exception) {
            null
        }
    }

    fun setImage(image: String?) {
        avatarUrl = image
    }

    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd"

        /**
         * Uses the same DATE_FORMAT that getBirthday parses with, so values round-trip.
         */
        fun formatDate(localDate: LocalDate?): String? {
            localDate ?: return null
            return try {
                DateTimeFormatter.ofPattern(DATE_FORMAT).format(localDate)
            } catch (e: Exception) {
                null
            }
        }
    }
}
