/*
 * Runtime exception for messaging errors that carries an isShowErrorOffline flag; every
 * constructor sets it to true except the one taking an explicit flag.
 */
package com.oblera.domain.messaging

open class MessagingException : RuntimeException {

    val isShowErrorOffline: Boolean

    constructor() {
        this.isShowErrorOffline = true
    }

    constructor(throwable: Throwable) : super(throwable) {
        this.isShowErrorOffline = true
    }

    constructor(cause: Throwable, isShowErrorOffline: Boolean) : super(cause) {
        this.isShowErrorOffline = isShowErrorOffline
    }

    constructor(string: String) : super(string) {
        this.isShowErrorOffline = true
    }
}
