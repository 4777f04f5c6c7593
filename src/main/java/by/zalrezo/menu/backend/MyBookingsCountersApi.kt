package by.zalrezo.menu.backend

import i9.c_2
import ji0.u_2
import okhttp3.Call
import retrofit2.http.GET

interface MyBookingsCountersApi {
    /**
     * Relative path, resolved against the base URL set when the instance is built.
     */
    @GET("/v2/orders/count")
    suspend fun getCounters(): MyBookingsCounters

    companion object {
        /**
         * Builds a new instance on every call, so callers should keep the result rather than call
         * this per request.
         */
        fun create(callFactory: Call.Factory): MyBookingsCountersApi {
            val retrofit = u_2.b_2()
                .f(callFactory)
                .b(mi0.a_2.g())
                .c(c_2.a_5.a0())
                .e()
            return retrofit.b(MyBookingsCountersApi::class.java)
        }
    }
}
