/*
 * Returns the OkHttp response to pass on in place of the received one.
 */
package com.oblera.crossdomain.api.interceptors;

import okhttp3.Response;

public interface ResponseInterceptor {
    Response intercept(Response response);
}
