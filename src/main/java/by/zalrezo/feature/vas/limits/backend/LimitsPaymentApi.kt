/*
 * Declares a Retrofit service with three payment calls, by card, by ERIP and by wallet. They
 * differ only in endpoint path: each sends ad id, category and product type as query parameters
 * and expects a PaymentResponse. create wires in the caller's Call.Factory, a Moshi converter with
 * LegacyDateAdapter added, and a coroutine call adapter.
 */
package by.zalrezo.feature.vas.limits.backend

import app.network2.ApiUrls
import by.zalrezo.feature.vas.limits.backend.entity.payments.PaymentResponse
import by.zalrezo.sharedmodels.moshi.LegacyDateAdapter

import calladapter.CoroutineCallAdapterFactory

import com.squareup.moshi.Moshi

import app.annotations.SessionTrackedMethod as SessionId

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

public interface LimitsPaymentApi {
    /**
     * A null adId is dropped from the query by Retrofit, while category and productType are always
     * sent, the latter under "pr".
     */
    @SessionId(addSessionID = true)
    @GET("payment_by_card.json")
    public suspend fun cardPayment(
        @Query("ad_id")
        adId: Long?,
        @Query("category")
        category: Long,
        @Query("pr")
        productType: String
    ): PaymentResponse

    @SessionId(addSessionID = true)
    @GET("payment_by_erip.json")
    public suspend fun eripPayment(
        @Query("ad_id")
        adId: Long?,
        @Query("category")
        category: Long,
        @Query("pr")
        productType: String
    ): PaymentResponse

    @SessionId(addSessionID = true)
    @GET("payment_by_wallet.json")
    public suspend fun walletPayment(
        @Query("ad_id")
        adId: Long?,
        @Query("category")
        category: Long,
        @Query("pr")
        productType: String
    ): PaymentResponse

    public companion object {
        public fun create(callFactory: Call.Factory): LimitsPaymentApi {
            // This Moshi instance is separate from LimitsApi's and registers LegacyDateAdapter
            // instead of the ZonedDateTime adapter.
            val moshi = Moshi.Builder()
                .add(LegacyDateAdapter())
                .build()

            return Retrofit.Builder()
                .baseUrl(ApiUrls.bapiApiUrl)
                .callFactory(callFactory)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
                .build()
                .create(LimitsPaymentApi::class.java)
        }
    }
}
