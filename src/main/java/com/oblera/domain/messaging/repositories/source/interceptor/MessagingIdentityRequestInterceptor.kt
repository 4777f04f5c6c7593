/*
 * Adds only the version and content-type headers of its base class, passing its arguments through
 * unchanged and attaching no session token.
 */
package com.oblera.domain.messaging.repositories.source.interceptor

import com.oblera.domain.messaging.repositories.source.headers.VersionHeader

class MessagingIdentityRequestInterceptor(
    versionHeader: VersionHeader,
    contentTypeHeaderName: String,
    contentTypeHeaderValue: String
) : BaseMessagingRequestInterceptor(
    versionHeader = versionHeader,
    contentTypeHeaderName = contentTypeHeaderName,
    contentTypeHeaderValue = contentTypeHeaderValue
)
