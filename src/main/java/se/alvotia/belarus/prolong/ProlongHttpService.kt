/*
 * Declares the Retrofit endpoint that fetches the prolong texts JSON and builds one shared client
 * for it. Gson is given custom adapters for booleans and dates, and RxJava 2 makes the calls
 * return Observables.
 */
package se.alvotia.belarus.prolong

import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.network.NetworkApi

import com.google.gson.GsonBuilder

import io.reactivex.Observable

import java.util.Date

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

import se.alvotia.belarus.prolong.model.ProlongTextResponse
import se.alvotia.belarus.utils.DateJsonSerializer
import se.alvotia.belarus.utils.TypeAdapter.BooleanTypeAdapter

interface ProlongHttpService {

    /**
     * The path is relative, so it resolves against BASE_ZALREZO_URL set in create().
     */
    @GET("lang_library.json")
    fun getProlongTexts(): Observable<ProlongTextResponse>

    companion object {
        fun create(networkApi: NetworkApi): ProlongHttpService {
            // Only the first call builds the client; later calls return the cached one and ignore
            // their networkApi argument.
            if (service == null) {
                val builder = GsonBuilder()
                builder.registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                builder.registerTypeAdapter(Date::class.java, DateJsonSerializer())
                service = Retrofit.Builder()
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create(builder.create()))
                        .baseUrl(BackendUrls.BASE_ZALREZO_URL)
                        .callFactory(networkApi.callFactory)
                        .build()
                        .create(ProlongHttpService::class.java)
            }
            return service!!
        }

        // Holds the built client for the lifetime of the process.
        private var service: ProlongHttpService? = null
    }
}
