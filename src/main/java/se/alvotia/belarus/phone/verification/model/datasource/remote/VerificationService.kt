/*
 * Retrofit API for the two phone-verification calls: requesting an SMS code and checking the code
 * the user enters. Both calls post a map that Gson serializes as a JSON object, and both return an
 * RxJava Observable of VerificationResponse. The companion builds the client from OkHttp with a
 * logging interceptor, the RxJava 2 call adapter and the Gson converter, all bound to the given
 * base URL.
 */
package se.alvotia.belarus.phone.verification.model.datasource.remote

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface VerificationService {

    /**
     * Only the code request sends the client-id header; verify_code goes without it.
     */
    @Headers("X-Client-ID: android")
    @POST("request_code")
    fun validatePhoneNum(@Body body: Map<String, String> ): Observable<VerificationResponse>

    @POST("verify_code")
    fun verifySMSCode(@Body body: HashMap<String, String> ): Observable<VerificationResponse>

    companion object {
        // Retrofit rejects a baseUrl that does not end with a slash, so build throws in that case
        // before any call is made.
        fun create(baseUrl: String, productionReady: Boolean): VerificationService {
            // Request bodies carry the session id, so they are only logged outside production
            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(
                        if (productionReady) HttpLoggingInterceptor.Level.NONE
                        else HttpLoggingInterceptor.Level.BODY
                    )
                )


            val retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .client(clientBuilder.build())
                .build()

            return retrofit.create<VerificationService>(VerificationService::class.java)
        }
    }
}
