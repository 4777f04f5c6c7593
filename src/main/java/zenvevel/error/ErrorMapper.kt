/*
 * Turns Retrofit and socket failures into Zenvevel exceptions, reading the server's error title
 * from the HTTP error body. fromResponse lets a Response that was not thrown take the same path as
 * a thrown HttpException.
 */
package zenvevel.error

import com.zenvevel.common.exception.ZenvevelApiException
import com.zenvevel.common.exception.ZenvevelConnectionTimeoutException
import com.zenvevel.common.exception.ZenvevelException
import com.zenvevel.common.exception.ZenvevelNetworkConnectionException
import com.zenvevel.common.exception.ZenvevelUnexpectedException

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

class ErrorMapper {
	companion object {
		/**
		 * Maps a network or HTTP failure to a Zenvevel exception; any throwable not matched below
		 * becomes ZenvevelUnexpectedException.
		 */
		fun toException(throwable: Throwable): ZenvevelException = when (throwable) {
			is UnknownHostException -> ZenvevelNetworkConnectionException()
			is SocketTimeoutException -> ZenvevelConnectionTimeoutException()
			is HttpException -> {
				// Reading the error body as a string consumes it, so it cannot be read a second
				// time.
				val errorTitle = extractErrorTitle(throwable.response()?.errorBody()?.string())
				ZenvevelApiException(throwable.code(), throwable.message(), errorTitle)
			}
			else -> ZenvevelUnexpectedException()
		}

		fun <ApiData> fromResponse(response: Response<ApiData>) = toException(HttpException(response))

		fun extractErrorTitle(json: String?): String =
			try {
				// Expects a body like {"errors":[{"title":"Bad"}]}, which gives "Bad". Null input,
				// malformed JSON, a missing key or an empty array all end in the catch and give an
				// empty title.
				JSONObject(json).getJSONArray("errors").getJSONObject(0).getString("title")
			} catch (e: Exception) {
				""
			}
	}
}
