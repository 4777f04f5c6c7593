/*
 * Declares the payment HTTP calls as Retrofit suspend functions and builds their client. Card and
 * ERIP payments send the same six query parameters to different paths and are tagged to have the
 * session id added. The operator list and the SMS payment are marked session-free. Responses are
 * decoded with Moshi into PaymentResponse, MobileOperatorsReponse and SmsResponse.
 */
package by.zalrezo.payments.limits.backend

import app.network2.ApiUrls
import by.zalrezo.sharedmodels.moshi.LegacyDateAdapter
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import calladapter.CoroutineCallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import okhttp3.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import app.annotations.SessionTrackedMethod as SessionAware
import app.annotations.TrackedMethod as SessionFree

public interface PaymentApi {
    @GET(value = "payment_by_card.json")
    @SessionAware(addSessionID = true)
    public suspend fun cardPayment(
        @Query(value = "pr")
        productType: String?,
        @Query(value = "ad_id")
        adId: Long?,
        @Query(value = "category")
        category: Long?,
        @Query(value = "account_token")
        accountToken: String?,
        @Query(value = "amount")
        amount: String?,
        @Query(value = "is_ad_id")
        isAdId: String?,
    ): PaymentResponse

    @GET(value = "payment_by_erip.json")
    @SessionAware(addSessionID = true)
    public suspend fun eripPayment(
        @Query(value = "pr")
        productType: String?,
        @Query(value = "ad_id")
        adId: Long?,
        @Query(value = "category")
        category: Long?,
        @Query(value = "account_token")
        accountToken: String?,
        @Query(value = "amount")
        amount: String?,
        @Query(value = "is_ad_id")
        isAdId: String?,
    ): PaymentResponse

    @GET(value = "payment_sms_op.json")
    @SessionFree
    public suspend fun mobileOperators(): MobileOperatorsReponse

    /**
     * This is a POST, but its data still travels in the query string; Retrofit leaves out any
     * query parameter passed as null, which applies to every nullable parameter here.
     */
    @POST(value = "payment_by_sms.json")
    @SessionFree
    public suspend fun smsPayment(
        @Query(value = "pr")
        productType: String?,
        @Query(value = "op")
        operator: String?,
        @Query(value = "ad_id")
        adId: Long?,
    ): SmsResponse

    public companion object {
        /**
         * The relative paths above resolve against ApiUrls.bapiApiUrl, which Retrofit requires to
         * end with a slash. Every request is executed through the supplied call factory. The Moshi
         * instance adds LegacyDateAdapter to its built-in and per-class adapters, and
         * CoroutineCallAdapterFactory sits next to Retrofit's own handling of suspend functions.
         */
        public fun createApi(callFactory: Call.Factory): PaymentApi = Retrofit.Builder()
            .baseUrl(ApiUrls.bapiApiUrl)
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(LegacyDateAdapter()).build()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()
            .create(PaymentApi::class.java)
    }
}
