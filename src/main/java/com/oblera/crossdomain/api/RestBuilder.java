/*
 * Fluent builder for Retrofit service clients against one base URL. Static headers and request and
 * response interceptors are collected into a single ApiInterceptor created in the constructor.
 * build takes the subclass's OkHttpClient, or a fresh builder when that is null, adds the
 * ApiInterceptor and optional body logging, and wires Gson conversion with RxJava 2 call adapters.
 * The Gson choice and log level are read when build runs, so set them before calling it.
 */
package com.oblera.crossdomain.api;

import com.oblera.domain.messaging.base.api.ApiInterceptor;
import com.oblera.domain.messaging.base.api.RequestHeader;
import com.google.gson.Gson;
import com.oblera.crossdomain.StringUtils;
import com.oblera.crossdomain.api.interceptors.RequestInterceptor;
import com.oblera.crossdomain.api.interceptors.ResponseInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RestBuilder {

    private final RequestInterceptorHeaders interceptorHeaders;
    private final ApiInterceptor apiInterceptor;
    protected final String endPoint;

    private Gson gson;

    private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.NONE;

    public RestBuilder(String endPoint) {
        if (endPoint == null) {
            throw new IllegalArgumentException("The url can not be null");
        }
        this.endPoint = endPoint;
        this.interceptorHeaders = new RequestInterceptorHeaders();
        this.apiInterceptor = new ApiInterceptor();
        // The header interceptor is registered in the constructor, so it is already in place when
        // a subclass constructor adds its own interceptors.
        apiInterceptor.addRequestInterceptor(interceptorHeaders);
    }

    public final RestBuilder addHeader(String headerName, String headerValue) {
        // A null or empty name or value is rejected here, so a bad header fails during
        // configuration rather than on the first request.
        if (StringUtils.isEmpty(headerName) || StringUtils.isEmpty(headerValue)) {
            throw new IllegalArgumentException("A header can not contain empty header key or value");
        }
        RequestHeader header = new RequestHeader(headerName, headerValue);
        this.interceptorHeaders.addHeader(header);
        return this;
    }

    public final RestBuilder addRequestInterceptor(RequestInterceptor interceptor) {
        this.apiInterceptor.addRequestInterceptor(interceptor);
        return this;
    }

    public final RestBuilder addResponseInterceptor(ResponseInterceptor interceptor) {
        this.apiInterceptor.addResponseInterceptor(interceptor);
        return this;
    }

    /**
     * Level BODY logs request and response lines, headers and bodies. The default NONE adds no
     * logging interceptor at all.
     */
    public final RestBuilder fullLog() {
        this.logLevel = HttpLoggingInterceptor.Level.BODY;
        return this;
    }

    public final RestBuilder withGson(Gson gson) {
        this.gson = gson;
        return this;
    }

    public final <T> T build(Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("You must provide a class for building the client");
        }

        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient okHttpClient = provideOkHttpClient();
        // newBuilder keeps the provided client's settings and shares its connection pool and
        // dispatcher. Adding interceptors to the derived builder leaves the original client
        // unchanged.
        OkHttpClient.Builder okBuilder = okHttpClient == null ?
                new OkHttpClient.Builder() : okHttpClient.newBuilder();

        if (apiInterceptor != null) {
            okBuilder.addInterceptor(this.apiInterceptor);
        }

        // The logging interceptor is added after the ApiInterceptor, so in OkHttp's chain it runs
        // later and logs the request as that interceptor passes it on.
        if (this.logLevel != HttpLoggingInterceptor.Level.NONE) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(logLevel);
            okBuilder.addInterceptor(logging);
        }

        // A supplied Gson lets callers set naming policies or type adapters. Otherwise a default
        // Gson instance is used.
        if (gson != null) {
            builder.addConverterFactory(GsonConverterFactory.create(gson));
        } else {
            builder.addConverterFactory(GsonConverterFactory.create());
        }

        // Retrofit's baseUrl throws IllegalArgumentException for an unparsable URL or for one
        // whose path does not end in a slash. Such endPoint problems therefore surface here, not
        // in the constructor. The RxJava 2 adapter lets service methods return reactive types.
        builder
                .baseUrl(endPoint)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okBuilder.build());

        Retrofit retrofit = builder.build();

        // Each build call produces a new Retrofit instance and a new client built from the current
        // configuration.
        return retrofit.create(clazz);
    }

    /**
     * Subclasses supply the base client. Returning null makes build start from default
     * OkHttpClient settings.
     */
    protected abstract OkHttpClient provideOkHttpClient();
}
