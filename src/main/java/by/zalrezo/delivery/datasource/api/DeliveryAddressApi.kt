/*
 * Declares two delivery lookup endpoints, a city search and a street search within one city, and
 * builds their client. create wires in the caller's call factory, a Moshi converter and a Result
 * call adapter, so each suspend method yields a Result holding the parsed model.
 */
package by.zalrezo.delivery.datasource.api

import app.network.result.ResultCallAdapterFactory
import app.network2.ApiUrls
import by.zalrezo.delivery.datasource.model.DeliveryAddressesResultResponse
import by.zalrezo.delivery.datasource.model.DeliveryCitiesResponse
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import com.squareup.moshi.Moshi

interface DeliveryAddressApi {

  /**
   * Omitting type sends seller; the leading slash makes this path replace any path in the base
   * URL.
   */
  @GET("/delivery/v2/cities")
  suspend fun getCities(
    @Query("search") search: String,
    @Query("type") type: String = "seller",
  ): Result<DeliveryCitiesResponse>

  @GET("/delivery/v2/addresses")
  suspend fun getAddresses(
    @Query("city_id") cityId: String,
    @Query("street") street: String,
  ): Result<DeliveryAddressesResultResponse>

  companion object {

    fun create(callFactory: Call.Factory): DeliveryAddressApi = Retrofit.Builder()
      .callFactory(callFactory)
      .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
      .addCallAdapterFactory(ResultCallAdapterFactory.create())
      .baseUrl(ApiUrls.creApiUrl)
      .build()
      .create(DeliveryAddressApi::class.java)
  }
}
