/*
 * Unexpected error, code -1; the localized message uses the resource text, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelUnexpectedException : ZenvevelException(ExceptionData.UNEXPECTED_ERROR.code,ExceptionData.UNEXPECTED_ERROR.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.unexpectedErrorMessage ?: super.getLocalizedMessage()
}
