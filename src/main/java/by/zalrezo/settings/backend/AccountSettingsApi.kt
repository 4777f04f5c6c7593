/*
 * Declares the Retrofit endpoints for account management under /accounts-mngt: deleting the
 * account, patching individual settings sections, and uploading or removing an image. create
 * builds the client from a caller-supplied call factory, a Result call adapter and a Moshi
 * converter with IntBooleanAdapter and DateAdapter, using apiUrl as the base. Methods returning
 * Response<Unit> leave status checks to the caller, while those returning Result<Unit> get their
 * outcome wrapped by ResultCallAdapterFactory. Every path starts with a slash, so Retrofit
 * resolves it against the host of the base URL and drops any path that the base URL carries.
 */
package by.zalrezo.settings.backend

import by.zalrezo.settings.backend.entity.GeneralInfo
import by.zalrezo.settings.backend.entity.ImageUpload
import by.zalrezo.settings.backend.entity.MelvoTia
import by.zalrezo.settings.backend.entity.PrivateInfoRequest
import by.zalrezo.settings.backend.entity.Requisites
import by.zalrezo.settings.backend.entity.SelfEmployedInfo
import by.zalrezo.sharedmodels.moshi.DateAdapter
import by.zalrezo.sharedmodels.moshi.IntBooleanAdapter

import app.network2.ApiUrls

import app.network.moshi.MoshiConverterFactory

import app.network.result.ResultCallAdapterFactory

import com.squareup.moshi.Moshi

import okhttp3.Call

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface AccountSettingsApi {

    /**
     * The map is serialized by runtime type, so its values must be types that the Moshi instance
     * from createMoshi can write.
     */
    @POST("/accounts-mngt/v1/account/delete")
    suspend fun deleteAccount(
        @Body params: Map<String, Any>
    ): Response<Unit>

    @PATCH("/accounts-mngt/v1/account/settings/personal_info")
    suspend fun savePrivateInfo(@Body privateInfoRequest: PrivateInfoRequest): Response<Unit>

    @PATCH("/accounts-mngt/v1/account/settings/contact_info")
    suspend fun saveContactInfo(@Body contactInfo: ContactInfo): Response<Unit>

    @PATCH("/accounts-mngt/v1/account/settings/requisites")
    suspend fun saveRequisites(@Body requisites: Requisites): Response<Unit>

    @PATCH("/accounts-mngt/v1/account/settings/general_info")
    suspend fun saveGeneralInfo(@Body generalInfo: GeneralInfo): Response<Unit>

    @PATCH("/accounts-mngt/v1/account/settings/payment_shipping")
    suspend fun saveMelvoTia(@Body melvoTia: MelvoTia): Response<Unit>

    /**
     * Uses the v2 path and returns Result instead of Response, so a failure reaches the caller as
     * a failed Result.
     */
    @PATCH("/accounts-mngt/v2/account/settings/self_employed_info")
    suspend fun saveSelfEmployedInfo(
        @Body() selfEmployedInfo: SelfEmployedInfo
    ): Result<Unit>

    /**
     * uploadImage and removeImage share one path and differ only by HTTP method; action is sent as
     * the type query parameter.
     */
    @POST("/accounts-mngt/v1/account/settings/image_upload")
    suspend fun uploadImage(
        @Query("type") action: String,
        @Body body: ImageUpload
    ): Result<Unit>

    @DELETE("/accounts-mngt/v1/account/settings/image_upload")
    suspend fun removeImage(
        @Query("type") action: String
    ): Result<Unit>

    companion object {

        // Builds a new Retrofit instance and converter on every call, so callers should create the
        // client once and reuse it.
        fun create(
            callFactory: Call.Factory
        ): AccountSettingsApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(createMoshi()))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(AccountSettingsApi::class.java)

        // Adapters added through the builder are consulted before Moshi's built-in ones, so these
        // two override the default handling of the types they cover.
        fun createMoshi(): Moshi =
            Moshi
                .Builder()
                .add(IntBooleanAdapter())
                .add(DateAdapter())
                .build()
    }
}
