/*
 * Holds the header name that carries the messaging app version.
 */
@file:JvmName("BaseMessagingRequestInterceptorKt")

package com.oblera.domain.messaging.repositories.source.interceptor

const val MESSAGING_APP_VERSION_HEADER = "x-mc-version"
