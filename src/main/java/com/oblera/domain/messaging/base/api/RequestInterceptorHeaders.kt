/*
 * Keeps a list of headers and copies each onto every request it intercepts, returning a rebuilt
 * request built from the original.
 */
package com.oblera.domain.messaging.base.api

import com.oblera.crossdomain.api.interceptors.RequestInterceptor
import okhttp3.Request

class RequestInterceptorHeaders : RequestInterceptor {

    private val globalHeaders = ArrayList<RequestHeader>()

    fun addHeader(header: RequestHeader): Boolean {
        return this.globalHeaders.add(header)
    }

    private fun includeGlobalHeaders(requestBuilder: Request.Builder) {
        for (header in globalHeaders) {
            // OkHttp's addHeader appends, so a name already on the request gets a second value
            // instead of being replaced.
            requestBuilder.addHeader(header.name, header.value)
        }
    }

    override fun intercept(request: Request): Request {
        val builder = request.newBuilder()
        includeGlobalHeaders(builder)
        return builder.build()
    }
}
