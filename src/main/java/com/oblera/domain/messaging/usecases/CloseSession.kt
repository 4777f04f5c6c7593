/*
 * Gives closeSession an empty default body, so implementers need not override it.
 */
package com.oblera.domain.messaging.usecases

interface CloseSession {
    fun closeSession() {}
}
