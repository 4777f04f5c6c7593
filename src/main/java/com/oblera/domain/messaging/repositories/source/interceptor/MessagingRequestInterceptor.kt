/*
 * Adds the version and content-type headers of its base class, then a session header whose value
 * is valuePrefix followed by the token, read synchronously during interception.
 */
package com.oblera.domain.messaging.repositories.source.interceptor

import com.oblera.domain.messaging.base.session.EmptySessionMessaging
import com.oblera.domain.messaging.base.session.SessionProvider
import com.oblera.domain.messaging.repositories.source.headers.VersionHeader
import io.reactivex.Observable
import okhttp3.Request

open class MessagingRequestInterceptor(
    private val sessionProvider: SessionProvider,
    private val headerName: String,
    private val valuePrefix: String,
    contentTypeHeaderName: String,
    contentTypeHeaderValue: String,
    versionHeader: VersionHeader
) : BaseMessagingRequestInterceptor(
    versionHeader = versionHeader,
    contentTypeHeaderName = contentTypeHeaderName,
    contentTypeHeaderValue = contentTypeHeaderValue
) {
    override fun intercept(request: Request) =
        with(super.intercept(request).newBuilder()) {
            // Blocks the calling thread until the first session arrives; errors and empty streams
            // fall back to EmptySessionMessaging, and the header is added only when the chosen
            // session reports hasToken.
            sessionProvider.getSession()
                .onErrorResumeNext(Observable.empty())
                .blockingFirst(EmptySessionMessaging).let {
                    if (it.hasToken) addHeader(headerName, "$valuePrefix${it.token}")
                }
            build()
        }
}
