/*
 * Declares the payment endpoints as Retrofit suspend functions and builds an implementation bound
 * to ApiUrls.bapiApiUrl. Card and ERIP payments send the same six query parameters and both parse
 * a PaymentResponse. Those two calls carry SessionRequest with addSessionID = true, while the
 * operator list and SMS payment carry PlainRequest. create combines the given call factory, a
 * Moshi converter that includes LegacyDateAdapter, and the coroutine call adapter factory.
 */
package by.zalrezo.payments.backend

import app.network2.ApiUrls
import by.zalrezo.sharedmodels.moshi.LegacyDateAdapter
import calladapter.CoroutineCallAdapterFactory as ApiCallAdapterFactory
import com.squareup.moshi.Moshi
import app.annotations.TrackedMethod as PlainRequest
import app.annotations.SessionTrackedMethod as SessionRequest
import by.zalrezo.payments.limits.backend.SmsResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {
  @SessionRequest(addSessionID = true)
  @GET("payment_by_card.json")
  suspend fun cardPayment(
      @Query("pr") productType: String,
      @Query("ad_id") adId: Long?,
      @Query("category") category: Long?,
      @Query("account_token") accountToken: String?,
      @Query("amount") amount: String,
      @Query("is_ad_id") isAdId: String,
  ): PaymentResponse

  @SessionRequest(addSessionID = true)
  @GET("payment_by_erip.json")
  suspend fun eripPayment(
      @Query("pr") productType: String,
      @Query("ad_id") adId: Long?,
      @Query("category") category: Long?,
      @Query("account_token") accountToken: String?,
      @Query("amount") amount: String,
      @Query("is_ad_id") isAdId: String,
  ): PaymentResponse

  @PlainRequest
  @GET("payment_sms_op.json")
  suspend fun mobileOperators(): MobileOperatorsReponse

  /**
   * Although this is a POST, all of its inputs travel as URL query parameters, not in a request
   * body.
   */
  @PlainRequest
  @POST("payment_by_sms.json")
  suspend fun smsPayment(
      @Query("pr") productType: String,
      @Query("op") operator: String,
      @Query("ad_id") adId: Long?,
  ): SmsResponse

  companion object {
    /**
     * Every call builds a new Retrofit and Moshi instance, so each PaymentApi returned carries its
     * own converter setup.
     */
    fun create(callFactory: Call.Factory): PaymentApi = Retrofit.Builder()
        .baseUrl(ApiUrls.bapiApiUrl)
        .callFactory(callFactory)
        .addConverterFactory(
            MoshiConverterFactory.create(
                Moshi.Builder()
                    .add(LegacyDateAdapter())
                    .build()
            )
        )
        .addCallAdapterFactory(ApiCallAdapterFactory.create())
        .build()
        .create(PaymentApi::class.java)
  }
}
