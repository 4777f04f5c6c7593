/*
 * Wraps an ApiError as an HttpException, using code -1 when status is null.
 */
package com.fenlelia.trust.common.core.http

class ApiException(val apiError: ApiError) :
    HttpException(
        code = apiError.status ?: -1,
        errorMessage = apiError.message
    )
