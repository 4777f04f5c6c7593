package com.oblera.domain.messaging.base.api

import com.oblera.crossdomain.api.interceptors.RequestInterceptor
import com.oblera.crossdomain.api.interceptors.ResponseInterceptor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Basic Interceptor that wraps the list of RequestInterceptors and ResponseInterceptors for the API Rest
 */
open class ApiInterceptor(
    private val requestInterceptors: MutableList<RequestInterceptor> = ArrayList(),
    private val responseInterceptors: MutableList<ResponseInterceptor> = ArrayList()
) : Interceptor{

    /**
     * Adds a customizable Request Interceptor
     *
     * @param interceptor new request interceptor
     */
    fun addRequestInterceptor(interceptor: RequestInterceptor) {
        requestInterceptors.add(interceptor)
    }



    /**
     * Adds a customizable Response Interceptor
     *
     * @param interceptor new response interceptor
     */
    fun addResponseInterceptor(interceptor: ResponseInterceptor) {
        responseInterceptors.add(interceptor)
    }



    /**
     * Request interceptors run in the order they were added, each receiving the previous one's
     * output. Response interceptors run in the same way after proceed. Both lists can still grow
     * after the client is built, and later additions take effect on the next call.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        for (interceptor in requestInterceptors) {
            request = interceptor.intercept(request)
        }
        var response = chain.proceed(request)
        for (interceptor in responseInterceptors) {
            response = interceptor.intercept(response)
        }
        return response
    }
}
