package com.oblera.domain.messaging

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
