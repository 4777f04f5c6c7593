/*
 * Describes the user template endpoints as a Retrofit interface: create by POST, edit by PATCH,
 * remove by DELETE with a JSON body, and list all by GET. Each call is declared to return a
 * Result. The Factory builds an implementation over a caller-supplied Call.Factory, so connection
 * settings come from the caller, with Moshi converting bodies and paths resolved against
 * ApiUrls.apiUrl.
 */
package by.zalrezo.customtemplates

import by.zalrezo.entity.customtemplates.CreateCustomTemplateRequest
import by.zalrezo.entity.customtemplates.CustomTemplates
import by.zalrezo.entity.customtemplates.DeleteCustomTemplateRequest
import by.zalrezo.entity.customtemplates.UpdateCustomTemplateRequest
import com.squareup.moshi.Moshi
import app.network2.ApiUrls
import app.network.result.ResultCallAdapterFactory
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST

interface CustomTemplatesApi {
    @POST("messaging-templates/v1/user/template")
    suspend fun createNewCustomTemplate(@Body body: CreateCustomTemplateRequest): Result<Unit>

    @PATCH("messaging-templates/v1/user/template")
    suspend fun updateCustomTemplate(@Body body: UpdateCustomTemplateRequest): Result<Unit>

    @HTTP(method = "DELETE", path = "messaging-templates/v1/user/template", hasBody = true)
    suspend fun deleteCustomTemplate(@Body body: DeleteCustomTemplateRequest): Result<Unit>

    @GET("messaging-templates/v1/user/template/all")
    suspend fun getCustomTemplates(): Result<CustomTemplates>

    companion object Factory {

        // Every call builds a new Retrofit instance; the Result return types above rely on
        // ResultCallAdapterFactory being registered here.
        fun create(callFactory: Call.Factory): CustomTemplatesApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(ResultCallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .baseUrl(ApiUrls.apiUrl)
                .build()
                .create(CustomTemplatesApi::class.java)
    }
}
