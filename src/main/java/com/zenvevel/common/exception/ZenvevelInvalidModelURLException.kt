/*
 * Code 178; the localized message comes from LocalizedExceptionMessage, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelInvalidModelURLException : ZenvevelException(ExceptionData.INVALID_MODEL_URL.code, ExceptionData.INVALID_MODEL_URL.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.invalidModelUrlMessage ?: super.getLocalizedMessage()
}
