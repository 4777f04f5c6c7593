/*
 * Code 0 with a fixed English message and no localized override.
 */
package com.zenvevel.common.exception

class ZenvevelInitializationException : ZenvevelException(ExceptionData.INITIALIZATION_EXCEPTION.code, ExceptionData.INITIALIZATION_EXCEPTION.description)
