/*
 * Builds a Retrofit client that fetches an advert's credit link, parsing the JSON body with the
 * given Moshi into CreditLink and returning each call as an RxJava Single.
 */
package by.zalrezo.adview.backend.advert

import by.zalrezo.adview.backend.entity.CreditLink
import by.zalrezo.re.core.backend.BackendUrls
import com.squareup.moshi.Moshi
import io.reactivex.Single
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface CreditLinkApi {

    /**
     * The leading slash resolves the path from the host root, so any path in the base URL is
     * dropped; category and type are sent as query parameters.
     */
    @GET("/get_ad_credit_data.json")
    fun getAdvert(@Query("category") category: Long, @Query("type") type: String): Single<CreditLink>

    companion object {
        fun get(callFactory: Call.Factory, moshi: Moshi): CreditLinkApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(BackendUrls.BASE_ZALREZO_URL)
                .build()
                .create(CreditLinkApi::class.java)
    }
}
