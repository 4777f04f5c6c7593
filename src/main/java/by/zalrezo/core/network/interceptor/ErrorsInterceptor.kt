/*
 * Gives each call at most two attempts and turns socket-level failures into
 * ZalrezoNetworkException types. Responses with error status codes are only logged and returned;
 * only thrown exceptions lead to a retry. The isRetry flag starts true and is passed as false on
 * the second attempt, which ends the recursion.
 */
package by.zalrezo.core.network.interceptor

import by.zalrezo.core.network.NetworkState
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import app.network2.NetworkLogger
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

internal class ErrorsInterceptor(
    private val networkState: NetworkState,
    private val networkLogger: NetworkLogger
) : Interceptor {

    private fun hasInternetConnection(): Boolean {
        return networkState.isConnected
    }

    private fun proceedWithRetry(
        chain: Interceptor.Chain,
        isRetry: Boolean
    ): Response {
        try {
            val response = chain.proceed(chain.request())
            // Non-2xx responses are logged but passed on unchanged.
            if (!response.isSuccessful) {
                val exception =
                    LogNetworkException(chain.request().url)
                networkLogger.log(exception.message.toString())
            }
            return response
        } catch (e: Exception) {
            networkLogger.log(LogNetworkException(chain.request().url, e).message.toString())
            when (e) {
                is UnknownHostException, is SocketTimeoutException -> {
                    // Lookup or timeout failures while offline throw NoInternetException at once,
                    // without a retry. While online they get one retry before becoming
                    // InternetConnectionException.
                    if (hasInternetConnection()) {
                        if (isRetry) {
                            // An exception thrown by this second attempt is raised inside the
                            // catch block, so the same try does not catch it again and it
                            // propagates.
                            return proceedWithRetry(
                                chain,
                                isRetry = false
                            )
                        } else {
                            throw ZalrezoNetworkException.InternetConnectionException(e)
                        }
                    } else {
                        throw ZalrezoNetworkException.NoInternetException()
                    }
                }
                is ConnectException, is SocketException -> {
                    // ConnectException and SocketException are retried once regardless of
                    // connectivity, then wrapped.
                    if (isRetry) {
                        return proceedWithRetry(
                            chain,
                            isRetry = false
                        )
                    } else {
                        throw ZalrezoNetworkException.InternetConnectionException(e)
                    }
                }
                else -> {
                    // Any other exception, including non-IO ones, is retried once and then
                    // rethrown unchanged.
                    if (isRetry) {
                        return proceedWithRetry(
                            chain,
                            isRetry = false
                        )
                    } else {
                        throw e
                    }
                }
            }
        }
    }

    public override fun intercept(chain: Interceptor.Chain): Response {
        return proceedWithRetry(chain, isRetry = true)
    }

    private class LogNetworkException(httpUrl: HttpUrl, cause: Exception? = null) :
        IOException("Network request field: $httpUrl", cause)
}
