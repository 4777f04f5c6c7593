/*
 * Sets up the REST builder for messaging by registering the given request interceptor during
 * construction.
 */
package com.oblera.domain.messaging.repositories.source

import com.oblera.domain.messaging.base.api.RestBuilder
import com.oblera.domain.messaging.repositories.source.interceptor.MessagingRequestInterceptor

import okhttp3.OkHttpClient

open class MessagingRestBuilder(url: String, requestInterceptor: MessagingRequestInterceptor) : RestBuilder(url) {

    init {
        addRequestInterceptor(requestInterceptor)
    }

    /**
     * Each call builds a new OkHttpClient with only the default builder settings.
     */
    override fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().build()
    }
}
