package by.zalrezo.re.auth.datasource.backend.backend.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request model for the forget password call.
 * */
@JsonClass(generateAdapter = true)
data class ForgetPasswordRequest(
    @Json(name = "email")
    val email: String
)
