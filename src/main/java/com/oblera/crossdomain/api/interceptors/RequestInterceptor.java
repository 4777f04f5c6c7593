/*
 * Returns the OkHttp request to send in place of the given one.
 */
package com.oblera.crossdomain.api.interceptors;

import okhttp3.Request;

public interface RequestInterceptor {

    Request intercept(Request request);
}
