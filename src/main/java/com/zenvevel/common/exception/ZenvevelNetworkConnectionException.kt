/*
 * No-network error, code 2000; the localized message uses the resource text, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelNetworkConnectionException : ZenvevelException(ExceptionData.NO_NETWORK.code, ExceptionData.NO_NETWORK.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.networkConnectionMessage ?: super.getLocalizedMessage()
}
