package com.oblera.domain.messaging.base.api

import com.google.gson.Gson
import com.oblera.crossdomain.api.interceptors.RequestInterceptor
import com.oblera.crossdomain.api.interceptors.ResponseInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Basic class for Rest API builders in order to create the [T] implementation.
 *
 * This builder automatically includes interceptors, and Gson and loggers configuration
 *
 * @property baseUrl base url for the REST Module
 * @property apiInterceptor Interceptors wrapper for the request flow
 * @property interceptorHeaders Request interceptors for Headers
 */


abstract class RestBuilder(
    private val baseUrl: String,
    private val apiInterceptor: ApiInterceptor = ApiInterceptor(),
    private val interceptorHeaders: RequestInterceptorHeaders = RequestInterceptorHeaders(),
    private var logLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.NONE
) {

    private var gson: Gson? = null

    /**
     * Registers the header interceptor first, so headers are in place before any interceptor added
     * later sees the request.
     */
    init {
        apiInterceptor.addRequestInterceptor(interceptorHeaders)
    }

    /**
     * Global header to be used in every request executed
     *
     * @param name Text string with the key
     * @param value Text string with the value that will be associated to this key
     * @return Modified builder instance.
     */
    fun addHeader(name: String, value: String): RestBuilder {
        // Empty names or values are rejected straight away with IllegalArgumentException instead
        // of being sent.
        if (name.isNotEmpty() && value.isNotEmpty()) {
            interceptorHeaders.addHeader(RequestHeader(name, value))
        } else {
            throw IllegalArgumentException("A header can not contain empty key or value")
        }
        return this
    }

    /**
     * Interceptor for request flow
     *
     * @param interceptor Interceptor for requests
     * @return Modified builder instance.
     */
    fun addRequestInterceptor(interceptor: RequestInterceptor): RestBuilder {
        apiInterceptor.addRequestInterceptor(interceptor)
        return this
    }

    /**
     * Interceptor for response flow
     *
     * @param interceptor interceptor for responses
     * @return Modified builder instance.
     */
    fun addResponseInterceptor(interceptor: ResponseInterceptor): RestBuilder {
        apiInterceptor.addResponseInterceptor(interceptor)
        return this
    }

    /**
     * Logs data from the request and response flow and headers
     * @see HttpLoggingInterceptor.Level.BODY
     * @return Modified builder instance.
     */
    fun fullLog(): RestBuilder {
        logLevel = HttpLoggingInterceptor.Level.BODY
        return this
    }

    /**
     * Include [com.google.gson.Gson] for reflection
     * @param gsonInstance Configured [com.google.gson.Gson] to set up the reflection mapper
     * @return Modified builder instance.
     */
    fun withGson(gsonInstance: Gson): RestBuilder {
        gson = gsonInstance
        return this
    }

    /**
     * Creates the API Rest implementation that corresponds to the [apiRestClass] configuration
     * @return Instance for the Rest API to consume.
     */
    fun <T> build(apiRestClass: Class<T>): T {
        val builder = Retrofit.Builder()

        // A client from the subclass is copied through newBuilder, so its settings are kept and
        // the added interceptors do not change the original instance.
        val okHttpClientBuilder = provideOkHttpClient()?.newBuilder() ?: OkHttpClient.Builder()

        // The logging interceptor is added after the api interceptor, so the log shows the
        // requests with global headers and changes already applied.
        okHttpClientBuilder.addInterceptor(apiInterceptor)
        if (logLevel != HttpLoggingInterceptor.Level.NONE) {
            val logging = HttpLoggingInterceptor()
            logging.level = logLevel
            okHttpClientBuilder.addInterceptor(logging)
        }

        // Falls back to a default Gson when withGson was never called.
        val gsonFactory = gson?.let { GsonConverterFactory.create(it) } ?: GsonConverterFactory.create()

        // Each call builds a fresh client and Retrofit, so settings changed later only affect
        // later builds.
        return builder
            .addConverterFactory(gsonFactory)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClientBuilder.build())
            .build()
            .create(apiRestClass)
    }

    /**
     * OkHTTPClient provider for the integration
     * @return OkHttpClient instance, or null to use a default one.
     */
    protected abstract fun provideOkHttpClient(): OkHttpClient?
}
