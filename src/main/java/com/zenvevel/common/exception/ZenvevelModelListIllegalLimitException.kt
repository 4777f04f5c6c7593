/*
 * Limit outside 1..100, code 1001; the localized message uses the resource text, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelModelListIllegalLimitException : ZenvevelException(ExceptionData.ILLEGAL_LIST_LIMIT.code, ExceptionData.ILLEGAL_LIST_LIMIT.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.modelListIllegalLimitMessage ?: super.getLocalizedMessage()
}
