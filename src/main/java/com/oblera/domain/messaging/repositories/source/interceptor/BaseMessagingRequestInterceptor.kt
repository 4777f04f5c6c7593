/*
 * Returns a rebuilt copy of each request with two headers appended: the version header, read from
 * VersionHeader on each call, and a content-type header fixed at construction; existing same-named
 * headers stay.
 */
package com.oblera.domain.messaging.repositories.source.interceptor

import com.oblera.crossdomain.api.interceptors.RequestInterceptor
import com.oblera.domain.messaging.repositories.source.headers.VersionHeader
import okhttp3.Request

open class BaseMessagingRequestInterceptor(
    private val versionHeader: VersionHeader,
    private val contentTypeHeaderName: String,
    private val contentTypeHeaderValue: String
) : RequestInterceptor {
    override fun intercept(request: Request): Request =
        with(request.newBuilder()) {
            addHeader(MESSAGING_APP_VERSION_HEADER, versionHeader.getVersionHeaderValue())
            addHeader(contentTypeHeaderName, contentTypeHeaderValue)
            build()
        }
}
