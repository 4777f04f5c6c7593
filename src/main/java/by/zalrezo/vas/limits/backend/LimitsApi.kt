/*
 * Declares the Retrofit endpoints for limit slots and limit packages and builds their client.
 * Every method is a suspend GET against a relative .json path, with query parameters and a
 * session-tracking annotation. The Factory companion turns either a CallFactoryProvider or a
 * NetworkApi into the same private build step. That step wires in the supplied OkHttp call
 * factory, a Result call adapter and Moshi conversion, on ApiUrls.apiHostUrl.
 */
package by.zalrezo.vas.limits.backend

import app.annotations.SessionTrackedMethod
import by.zalrezo.vas.limits.backend.entity.LimitsPackagesPaymentResponse
import by.zalrezo.vas.limits.backend.entity.slots.AvailableLimitSlotTypeResponse
import by.zalrezo.vas.limits.backend.entity.slots.PutAdInLimitSlotResponse
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.CallFactoryProvider
import by.zalrezo.re.core.network.NetworkApi
import okhttp3.Call
import app.network2.ApiUrls
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

public interface LimitsApi {
    @GET("account_get_available_limit_slot_type.json")
    @SessionTrackedMethod(addSessionID = true)
    public suspend fun getAvailableLimitSlots(
        @Query("category") category: Long,
        @Query("type") type: String
    ): AvailableLimitSlotTypeResponse

    /**
     * Uses the same endpoint and parameters as getAvailableLimitSlots; only the Result return type
     * differs. That return type relies on ResultCallAdapterFactory being registered in create.
     */
    @GET("account_get_available_limit_slot_type.json")
    @SessionTrackedMethod(addSessionID = true)
    public suspend fun getAvailableLimitSlotsResult(
        @Query("category") category: Long,
        @Query("type") type: String
    ): Result<AvailableLimitSlotTypeResponse>

    @GET("limit_packages_payment_methods.json")
    @SessionTrackedMethod(addSessionID = true)
    public suspend fun getLimitPackagesWithPayments(
        @Query("category") category: Long,
    ): LimitsPackagesPaymentResponse

    @GET("account_put_ad_in_limit_slot.json")
    @SessionTrackedMethod(addSessionID = true)
    public suspend fun putAdInLimitSlot(
        @Query("ad_id") adId: Long,
        @Query("slot_type") slotType: SlotType
    ): PutAdInLimitSlotResponse

    public companion object Factory {
        /**
         * Delegates to the private overload taking Call.Factory, which overload resolution selects
         * by the argument type.
         */
        public fun create(networkApi: CallFactoryProvider): LimitsApi = create(networkApi.defaultCallFactory)

        /** The limits feature's graph builds the API from its NetworkApi, on the same default call factory. */
        public fun get(networkApi: NetworkApi): LimitsApi = create(networkApi.defaultCallFactory)

        /**
         * Builds a new Retrofit instance on every call, so a caller that wants one shared client
         * should keep the returned proxy. Paths without a leading slash resolve relative to the
         * base URL.
         */
        private fun create(callFactory: Call.Factory): LimitsApi {
            val retrofit = Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .baseUrl(ApiUrls.apiHostUrl)
                .build()

            return retrofit.create(LimitsApi::class.java)
        }
    }
}
