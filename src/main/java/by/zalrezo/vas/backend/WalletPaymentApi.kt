package by.zalrezo.vas.backend

import by.zalrezo.vas.backend.entities.PayByWalletResponse
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotations.SessionTrackedMethod as SessionRequest

interface WalletPaymentApi {

    /**
     * The session ID is added to this request because of this annotation.
     */
    @SessionRequest(addSessionID = true)
    @POST("payment_by_wallet.json")
    suspend fun payByWallet(
        @Query("ad_id") adId: Long,
        @Query("pr") paymentType: String,
        @Query("is_ad_id") isAdId: String,
    ): PayByWalletResponse

}
