/*
 * Code is the HTTP status; message is the server text if given, else e.g. "404 Not Found".
 */
package com.zenvevel.common.exception

class ZenvevelApiException(httpCode: Int, responseMessage: String, serverErrorMessage: String? = null) :
        ZenvevelException(httpCode, serverErrorMessage ?: "$httpCode $responseMessage")
