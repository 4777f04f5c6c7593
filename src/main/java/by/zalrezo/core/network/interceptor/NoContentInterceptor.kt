/*
 * Rewrites a 204 response's status to 200 and keeps its other parts, so callers never see a 204;
 * all other responses are returned untouched.
 */
package by.zalrezo.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val responce = chain.proceed(chain.request())
        return if (responce.code != 204) {
            responce
        } else {
            responce.newBuilder()
                .code(200)
                .build()
        }
    }
}
