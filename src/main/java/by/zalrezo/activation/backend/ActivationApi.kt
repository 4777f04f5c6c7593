package by.zalrezo.activation.backend

import by.zalrezo.re.auth.http.entity.AccountLoginResponse
import app.network.result.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import app.network2.ApiUrls
import okhttp3.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit-style interface; instances come only from createApi, so calls go through the shared
 * call factory and result adapter.
 */
interface ActivationApi {

	/**
	 * Повторная активация аккаунта.
	 *
	 * @param body параметры запроса
	 */
	@POST("/v2/activation")
	suspend fun reactivate(@Body body: Map<String, String>): Result<Unit>

	/**
	 * Выполняет активацию аккаунта по хэшу.
	 *
	 * @param hash хэш активации
	 */
	@GET("/v2/activation")
	suspend fun activate(@Query("hash") hash: String): AccountLoginResponse

	companion object ApiFactory {

		/**
		 * The result call adapter lets reactivate return Result instead of throwing; activate
		 * returns the parsed body directly, so its failures surface as exceptions.
		 */
		fun createApi(callFactory: Call.Factory): ActivationApi = Retrofit
				.Builder()
				.callFactory(callFactory)
				.baseUrl(ApiUrls.websiteUrl)
				.addConverterFactory(MoshiConverterFactory.create())
				.addCallAdapterFactory(ResultCallAdapterFactory.create())
				.build()
				.create(ActivationApi::class.java)
	}

}
