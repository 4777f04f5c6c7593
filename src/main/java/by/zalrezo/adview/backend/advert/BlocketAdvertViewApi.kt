/*
 * Declares a Retrofit interface for two GET endpoints that record an advert view and a
 * phone-number view by list ID, each returning the raw response body as an RxJava Single. The
 * companion builds the implementation against the fixed Blocket base URL, using the caller's call
 * factory and Moshi for conversion.
 */
package by.zalrezo.adview.backend.advert

import by.zalrezo.re.core.backend.BackendUrls
import app.annotations.SessionTrackedMethod as LegacyAuth

import com.squareup.moshi.Moshi

import io.reactivex.Single

import okhttp3.Call
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface BlocketAdvertViewApi {

    companion object {

        fun get(callFactory: Call.Factory, moshi: Moshi): BlocketAdvertViewApi = Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(BackendUrls.BLOCKET_BASE_URL)
                .build()
                .create(BlocketAdvertViewApi::class.java)
    }


    /**
     * Marked for session tracking with the session ID added, and the same holds for the phone-view
     * call below. The body is returned unparsed.
     */
    @LegacyAuth(addSessionID = true)
    @GET("set_statpoints_view.json")
    fun sendAdvertView(@Query("list_id") listId: Long): Single<ResponseBody>


    @LegacyAuth(addSessionID = true)
    @GET("set_statpoints_phoneview.json")
    fun sendPhoneView(@Query("list_id") listId: Long): Single<ResponseBody>
}
