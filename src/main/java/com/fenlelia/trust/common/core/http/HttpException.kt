/*
 * Open HTTP failure, extended by ApiException; its message reads "Http error: code ->
 * errorMessage".
 */
package com.fenlelia.trust.common.core.http

open class HttpException(val code: Int, val errorMessage: String?) :
    Exception("Http error: $code -> $errorMessage")
