package com.oblera.domain.messaging

import com.oblera.domain.messaging.utils.requireNonNull

/**
 * Holds library-wide settings; every property is mutable and starts with the default shown.
 */
class MessagingConfiguration {

    /**
     * Enables debug mode for the messaging library
     */
    var isDebugMode: Boolean = false

    /**
     * File extension used for integration icon urls
     */
    var integrationIconUrlExtension: String = "android.png"
        set(value) {
            // Rejects null assigned from Java callers, which Kotlin's non-null type alone cannot
            // stop.
            field = value.requireNonNull()
        }

    /**
     * Key used in the push data to determine the push type
     */
    var messagingPushKey: String = "push_type"

    /**
     * Value expected on the push data type to consider the push as an chat
     * notification
     */
    var messagingPushValue: String = "communication_center"

    /**
     * Header name used to set the session
     */
    var authHeaderName: String = "Cookie"

    /**
     * Prefix used to set the session
     */
    var authHeaderValuePrefix: String = "s="

    /**
     * Header name used to set the content type value header
     */
    var contentTypeHeaderName: String = "Content-Type"

    /**
     * default content type header value
     */
    var contentTypeHeaderValue: String = "application/json"

    /**
     * App version
     */
    var appVersion: String = "undefined"

    /**
     * Time to wait before enable the clicking after doing one click
     */
    var timeToWaitBeforeEnableClickingInMilliseconds: Long = TIME_TO_WAIT_BEFORE_ENABLE_CLICK_IN_MILLISECONDS

}

const val DEFAULT_PREFIX = "s="
const val TIME_TO_WAIT_BEFORE_ENABLE_CLICK_IN_MILLISECONDS = 1000L
const val INTEGRATION_ICON_URL_EXTENSION = "android.png"

const val CONTENT_TYPE_HEADER_NAME = "Content-Type"
const val CONTENT_TYPE_HEADER_VALUE = "application/json"
const val MESSAGING_COOKIE_HEADER_NAME = "Cookie"

const val MESSAGING_PUSH_KEY = "push_type"
/**
 * Push payloads carrying this key and value are treated as messaging pushes.
 */
const val MESSAGING_PUSH_VALUE = "communication_center"
