/*
 * Builds a Retrofit client that loads a user's account by numeric id, using the given call factory
 * and Moshi and returning each response as an RxJava Single.
 */
package by.zalrezo.adview.backend.user

import by.zalrezo.adview.backend.entity.UserInfo
import by.zalrezo.re.core.backend.BackendUrls
import com.squareup.moshi.Moshi
import io.reactivex.Single
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface UserInfoApi {

    /**
     * The id fills the {user_id} segment, so 42 gives /account/42, resolved from the host root of
     * the user info base URL.
     */
    @GET("/account/{user_id}")
    fun getUserInfo(@Path("user_id") userId: Long): Single<UserInfo>

    companion object {
        fun get(callFactory: Call.Factory, moshi: Moshi): UserInfoApi =
            Retrofit.Builder()
                .callFactory(callFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(BackendUrls.USER_INFO_API)
                .build()
                .create(UserInfoApi::class.java)
    }
}
