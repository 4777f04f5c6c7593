/*
 * Holds the code token returned by requestCode.
 */
package by.zalrezo.signup.backend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestCodeResponse(@Json(name = "code_token") val codeToken: String)
