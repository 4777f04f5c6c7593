/*
 * Declares the HTTP endpoints for reading the total sales data and for reading or writing its
 * display setting, and builds a Retrofit client for them. Callers get a client from create and
 * then call the suspend methods, each of which returns a Result produced by the call adapter
 * installed there.
 */
package by.zalrezo.totalsalesapi

import by.zalrezo.totalsalesapi.model.TotalSalesResponse
import by.zalrezo.totalsalesapi.model.TotalSalesSettings
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

public interface TotalSalesApi {

    @GET("/total-sales/v1/total")
    public suspend fun getTotalSales(): Result<TotalSalesResponse>

    @PUT("/total-sales/v1/settings")
    public suspend fun updateTotalSalesCounterSettings(@Body body: TotalSalesSettings): Result<Unit>

    @GET("/total-sales/v1/settings")
    public suspend fun getTotalSalesCounterSettings(): Result<TotalSalesSettings>

    public companion object {
        // Each call builds a new Retrofit instance whose requests go through the supplied
        // Call.Factory. The Result return types above rely on the Result call adapter registered
        // here.
        public fun create(callFactory: Call.Factory): TotalSalesApi = Retrofit.Builder()
            .callFactory(callFactory)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .baseUrl(ApiUrls.apiHostUrl)
            .build()
            .create(TotalSalesApi::class.java)
    }
}
