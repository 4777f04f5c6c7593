package by.zalrezo.activation.backend

import by.zalrezo.re.auth.http.entity.AccountLoginResponse
import calladapter.ResultCallAdapterFactory
import app.network.moshi.MoshiConverterFactory
import network.HttpClient
import network.HttpResult
import okhttp3.Call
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
	suspend fun reactivate(@Body body: Map<String, String>): HttpResult<Unit>

	/**
	 * Выполняет активацию аккаунта по хэшу.
	 *
	 * @param hash хэш активации
	 */
	@GET("/v2/activation")
	suspend fun activate(@Query("hash") hash: String): AccountLoginResponse

	companion object ApiFactory {

		/**
		 * The result call adapter lets reactivate return HttpResult instead of throwing; activate
		 * returns the parsed body directly, so its failures surface as exceptions.
		 */
		fun createApi(callFactory: Call.Factory): ActivationApi = HttpClient
				.Builder()
				.callFactory(callFactory)
				.addConverterFactory(MoshiConverterFactory.create())
				.addCallAdapterFactory(ResultCallAdapterFactory.create())
				.build()
				.create(ActivationApi::class.java)
	}

}
