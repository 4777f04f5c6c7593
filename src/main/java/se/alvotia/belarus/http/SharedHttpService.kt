package se.alvotia.belarus.http

import by.zalrezo.re.auth.model.Authorize
import by.zalrezo.re.auth.session.DefaultSessionImpl
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.network.NetworkApi
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import se.alvotia.belarus.models.to.AuthorizeTO
import se.alvotia.belarus.phone.verification.model.ShouldVerifyPhoneResponse as VerifyPhoneFlag

/**
 * The account service of the older screens: whether the signed-in account must still verify its
 * phone, read from the account info that the account API serves (its should_verify_phone flag).
 */
interface SharedHttpService {

    @GET("account_info.json")
    fun shouldVerifyPhoneObservable(@Query("account_token") sessionId: String): Observable<VerifyPhoneFlag>

    @GET("account_info.json")
    suspend fun shouldVerifyPhone(@Query("account_token") sessionId: String): VerifyPhoneFlag

    /** The ad limits of a category for an ad type (the endpoint and parameters of by.zalrezo.vas.limits.backend.LimitsApi). */
    @GET("account_get_available_limit_slot_type.json")
    fun checkBundleLimits(
        @Query("category") category: Long,
        @Query("type") type: String,
        @Query("account_token") sessionId: String
    ): Observable<se.alvotia.belarus.vas.limits.model.entity.AvailableLimitSlot>

    /** Puts an ad into a free or paid limit slot (LimitsApi.putAdInLimitSlot's endpoint). */
    @GET("account_put_ad_in_limit_slot.json")
    fun putAdInLimitSlot(
        @Query("ad_id") adId: Long,
        @Query("slot_type") slotType: String,
        @Query("account_token") sessionId: String
    ): Observable<se.alvotia.belarus.models.to.ResponseTO>

    companion object {
        fun create(networkApi: NetworkApi): SharedHttpService = Retrofit.Builder()
            .callFactory(networkApi.callFactory)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(BackendParams.BASE_HTTPS_URL)
            .build()
            .create(SharedHttpService::class.java)

        /**
         * A rejected API key answers with a new challenge: the session's hash is made from it.
         */
        fun generateNewHash(challenge: String?) = DefaultSessionImpl.generateHash(challenge)
    }
}

/**
 * Re-subscribes up to 5 times and stops once func returns null. Items whose status is one of the
 * two rejected API-key statuses are dropped after a new hash is generated from their challenge.
 */
fun <T> Observable<T>.refreshTokenIfNeed(func: (T) -> Authorize?): Observable<T> {
    return this.repeat(5)
            .takeUntil{ func.invoke(it) == null }
            .filter {
                val auth = func.invoke(it)
                val isValidApiKey = auth?.status != "NOT A VALID API-KEY"
                val isAllowedApplication = auth?.status != "NOT AN ALLOWED APPLICATION"

                if (!isValidApiKey || !isAllowedApplication) {
                    // This branch runs only when a status matched, so auth is non-null here.
                    SharedHttpService.generateNewHash(auth!!.challenge)
                    false
                }
                else {
                    true
                }
            }

}

fun AuthorizeTO.normalize(): Authorize {
    return Authorize(challenge, status)
}
