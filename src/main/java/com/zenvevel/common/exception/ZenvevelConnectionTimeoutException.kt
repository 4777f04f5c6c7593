/*
 * Timeout error, code 2001; the localized message uses the resource text, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelConnectionTimeoutException : ZenvevelException(ExceptionData.CONNECTION_TIMEOUT.code, ExceptionData.CONNECTION_TIMEOUT.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.networkConnectionTimeoutMessage ?: super.getLocalizedMessage()
}
