/*
 * Carries a wallet payment reply: a required status and an error label that defaults to null.
 */
package by.zalrezo.vas.backend.entities

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
class PayByWalletResponse(
    @Json(name = "status")
    val status: String,
    @Json(name = "error_label")
    val errorLabel: String? = null,
) {
    /**
     * Exact, case-sensitive comparison; any other status counts as failure.
     */
    fun isOk(): Boolean {
        return status == "TRANS_OK"
    }
}
