/*
 * Models a modification reply; it counts as success only when status is exactly TRANS_OK, and
 * errors defaults to null.
 */
package by.zalrezo.account.http

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyAccountResponse(
    @Json(name = "status")val status: String?,
    @Json(name = "errors")val errors: List<ModifyAccountError>? = null
){
    fun isSuccess() = status == "TRANS_OK"
}
