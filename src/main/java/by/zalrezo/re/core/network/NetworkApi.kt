package by.zalrezo.re.core.network

import by.zalrezo.re.auth.interceptors.LegacyCompatibleAuthInterceptor
import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.backend.BackendUrls
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.re.core.network.interceptor.HeadersInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The HTTP clients the backend APIs are built on. Every client sends the app headers (language,
 * app name and version) and signs requests through the auth interceptor; the clients of all
 * instances share one connection pool and dispatcher.
 *
 * Callers name the same client in several ways (callFactory, defaultCallFactory,
 * authCallFactory, httpClient()); uploads get their own client with longer timeouts.
 */
class NetworkApi private constructor(
    appLocale: AppLocale,
    appProvider: AppProvider,
    authInterceptor: Interceptor,
) {

    private val client: OkHttpClient = SHARED_CLIENT.newBuilder()
        .addInterceptor(HeadersInterceptor(appLocale, appProvider))
        .addInterceptor(authInterceptor)
        .build()

    /** A builder preset with this instance's interceptors, for APIs that add their own. */
    val clientBuilder: OkHttpClient.Builder
        get() = client.newBuilder()

    val callFactory: Call.Factory
        get() = client

    fun callFactory(): Call.Factory = client

    @get:JvmName("defaultCallFactoryValue")
    val defaultCallFactory: Call.Factory
        get() = client

    fun defaultCallFactory(): Call.Factory = client

    fun getDefaultCallFactory(): Call.Factory = client

    val authCallFactory: Call.Factory
        get() = client

    /** Image uploads send large multipart bodies, so they get longer timeouts. */
    val uploadCallFactory: Call.Factory by lazy {
        client.newBuilder()
            .writeTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(UPLOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    fun httpClient(): OkHttpClient = client

    /** This client with the given interceptors added after the app's own ones. */
    fun createCallFactory(vararg interceptors: Interceptor): Call.Factory =
        client.newBuilder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()

    /** The backend's API host (cre-api), the base of the Retrofit services built on these clients. */
    val baseUrl: String
        get() = app.network2.ApiUrls.creApiUrl

    fun baseUrl(): String = baseUrl

    companion object {
        private const val UPLOAD_TIMEOUT_SECONDS = 60L

        private val SHARED_CLIENT: OkHttpClient by lazy { OkHttpClient() }

        /**
         * A new instance for the given locale and app; without an auth interceptor the legacy
         * compatible one is used, signing requests for the default session.
         */
        @JvmOverloads
        fun get(
            appLocale: AppLocale,
            appProvider: AppProvider,
            authInterceptor: Interceptor = LegacyCompatibleAuthInterceptor(),
        ): NetworkApi = NetworkApi(appLocale, appProvider, authInterceptor)
    }
}
