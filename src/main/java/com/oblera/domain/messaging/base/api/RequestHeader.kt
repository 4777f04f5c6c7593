/*
 * One header name and value, added to every outgoing request.
 */
package com.oblera.domain.messaging.base.api

data class RequestHeader(val name: String, val value: String)
