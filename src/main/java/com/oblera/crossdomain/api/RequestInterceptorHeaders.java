/*
 * Request interceptor that rebuilds each request with every registered header appended in
 * registration order. The list starts empty, so by default requests pass through with the same
 * headers.
 */
package com.oblera.crossdomain.api;

import com.oblera.domain.messaging.base.api.RequestHeader;
import com.oblera.crossdomain.api.interceptors.RequestInterceptor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class RequestInterceptorHeaders implements RequestInterceptor {

  private final List<RequestHeader> globalHeaders;

  public RequestInterceptorHeaders() {
    globalHeaders = new ArrayList<>();
  }

  public void addHeader(RequestHeader header) {
    globalHeaders.add(header);
  }

  private void addGlobalHeaders(Request.Builder newRequestBuilder) {
    for(RequestHeader header : globalHeaders){
      // OkHttp's addHeader appends rather than replaces. A header already on the request, or one
      // registered twice, therefore ends up with several values.
      newRequestBuilder.addHeader(header.getName(), header.getValue());
    }
  }

  @Override public Request intercept(Request request) {
    Request.Builder newRequestBuilder = request.newBuilder();
    addGlobalHeaders(newRequestBuilder);
    return newRequestBuilder.build();
  }
}
