/*
 * Code 103 with the fixed English alias message and no localized override.
 */
package com.zenvevel.common.exception

class ZenvevelNeedSignInException : ZenvevelException(ExceptionData.NEED_SIGN_IN.code,ExceptionData.NEED_SIGN_IN.description)
