package by.zalrezo.vas.backend

import app.network2.ApiUrls
import by.zalrezo.vas.backend.entities.PayByWalletResponse
import by.zalrezo.vas.backend.entities.WalletPaymentsMethodsResponse
import calladapter.CoroutineCallAdapterFactory as ApiCallAdapterFactory
import com.squareup.moshi.Moshi
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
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

    /**
     * The wallet's balance, refill packages and the ways to pay for a refill (the resource the
     * legacy refill screen reads, wallet_payment_methods, with the session token).
     */
    @SessionRequest(addSessionID = true)
    @GET("wallet_payment_methods.json")
    suspend fun fetchPaymentMethods(): WalletPaymentsMethodsResponse

    companion object {
        /**
         * Served from the same host as the other legacy payment calls (PaymentApi's payment_by_card).
         */
        fun createApi(callFactory: Call.Factory): WalletPaymentApi {
            return Retrofit.Builder()
                .baseUrl(ApiUrls.bapiApiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .build()
                .create(WalletPaymentApi::class.java)
        }
    }
}
