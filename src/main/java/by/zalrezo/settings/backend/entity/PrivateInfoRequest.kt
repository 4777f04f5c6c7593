/*
 * Carries name, date_of_birth and gender as JSON fields. The secondary constructor copies them
 * from the aliased PrivateInfo, converting gender with toString().
 */
package by.zalrezo.settings.backend.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.privacy.PersonalInfo as PrivateInfo

@JsonClass(generateAdapter = true)
data class PrivateInfoRequest(
    // User name
    @Json(name = "name")
    var name: String? = null,
    // User b-date
    @Json(name = "date_of_birth")
    var dateOfBirth: String? = null,
    // User gender
    @Json(name = "gender")
    var gender: String? = null,
) {
    constructor(
        privateInfo: PrivateInfo
    ) : this(privateInfo.name, privateInfo.birthDate, privateInfo.gender.toString())

}
