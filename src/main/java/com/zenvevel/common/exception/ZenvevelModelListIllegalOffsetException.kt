/*
 * Negative offset, code 1000; the localized message uses the resource text, else the English
 * description.
 */
package com.zenvevel.common.exception

class ZenvevelModelListIllegalOffsetException : ZenvevelException(ExceptionData.ILLEGAL_LIST_OFFSET.code, ExceptionData.ILLEGAL_LIST_OFFSET.description) {
    override fun getLocalizedMessage(): String = LocalizedExceptionMessage.modelListIllegalOffsetMessage ?: super.getLocalizedMessage()
}
