/*
 * Declares the Retrofit endpoints for advert insertion: loading the insertion form, inserting,
 * loading and updating an advert, and validating text for spam. Factory.create builds the client
 * on the provider's default call factory with base URL ApiUrls.apiUrl. It parses JSON with the
 * Moshi that createMoshi builds. It also registers ResultCallAdapterFactory, which lets
 * validateSpam declare a Result return type.
 */
package by.zalrezo.solranor.backend

import by.zalrezo.solranor.backend.entity.AdvertInsertion
import by.zalrezo.solranor.backend.entity.AdvertInsertionData
import by.zalrezo.solranor.backend.entity.AdvertInsertionFormData
import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.solranor.backend.entity.SpamValidationRequest
import by.zalrezo.solranor.backend.entity.SpamValidationResponse
import by.zalrezo.taxonomy.moshi.ParamTypeAdapter
import by.zalrezo.taxonomy.moshi.ParameterAdapter
import app.network.result.ResultCallAdapterFactory
import com.squareup.moshi.Moshi
import json.NullableClassesAdapterFactory
import app.network2.ApiUrls
import app.network2.CallFactoryProvider
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface AdvertInsertionApi {

    companion object Factory {

        /**
         * Each call builds a new Retrofit instance and proxy, so callers should keep the returned
         * API rather than create one per request.
         */
        fun create(networkApi: CallFactoryProvider): AdvertInsertionApi {
            return Retrofit.Builder()
                    .callFactory(networkApi.defaultCallFactory)
                    .addCallAdapterFactory(ResultCallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                    .baseUrl(ApiUrls.apiUrl)
                    .build()
                    .create(AdvertInsertionApi::class.java)
        }

        /**
         * The custom adapters are added before Moshi's built-in ones, so they take precedence for
         * the parameter types they handle.
         */
        fun createMoshi(): Moshi = Moshi.Builder()
                .add(ParameterAdapter())
                .add(ParamTypeAdapter())
                .add(NullableClassesAdapterFactory(setOf(AdvertInsertion::class.java)))
                .build()
    }

    @app.markers.RuntimeMarker
    @GET("/insertion/v1/meta/bootstrap?application=ad_insertion&platform=android&routing=android_ad_insertion")
    suspend fun getAdvertInsertionForm(@Query("parent") parent: Int, @Query("company_ad") isCompany: Boolean, @Query("partner_type") partnerType: Int?): AdvertInsertionFormData

    @app.markers.RuntimeMarker
    @GET("/insertion/v1/meta/bootstrap?application=ad_insertion_base&platform=android&routing=android_ad_insertion")
    suspend fun getAdvertInsertionForm(@Query("company_ad") isCompany: Boolean, @Query("partner_type") partnerType: Int?): AdvertInsertionFormData

    /**
     * insertAdvert and updateAdvert send the same fixed segmentation header. loadAdvert has
     * neither this header nor the marker annotation.
     */
    @app.markers.RuntimeMarker
    @Headers("X-Segmentation: routing=android_ad_insertion;application=ad_insertion;platform=android")
    @POST("/insertion/v1/processing/insert")
    suspend fun insertAdvert(@Body advertInsertion: AdvertInsertion): AdvertInsertionData

    @GET("/insertion/v1/processing/load/{ad_id}")
    suspend fun loadAdvert(@Path("ad_id") advertId: Long): AdvertLoaded

    @app.markers.RuntimeMarker
    @Headers("X-Segmentation: routing=android_ad_insertion;application=ad_insertion;platform=android")
    @PUT("/insertion/v1/processing/update/{ad_id}")
    suspend fun updateAdvert(@Path("ad_id") advertId: Long, @Body advertInsertion: AdvertInsertion): AdvertInsertionData

    /**
     * This is the only method declared to return Result, so it relies on the registered
     * ResultCallAdapterFactory for that return type.
     */
    @POST("/sd/api/v1/predict_ui")
    suspend fun validateSpam(@Body request: SpamValidationRequest): Result<SpamValidationResponse>
}
