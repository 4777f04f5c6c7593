package app.network2

import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.network.interceptor.AuthInterceptor
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * The HTTP clients the backend APIs are built on: one client with the app's interceptors (auth,
 * errors, headers, taxonomy), taken once at construction. Debug builds also log each exchange
 * to [networkLogger]. Clients made from it share its connection pool and dispatcher.
 */
class NetworkClientFactory(
    private val appInfo: AppInfo,
    private val interceptors: Array<Interceptor>,
    private val networkLogger: NetworkLogger,
) : CallFactoryProvider {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .apply {
                interceptors.forEach { addInterceptor(it) }
                if (appInfo.isDebugBuild) {
                    addInterceptor(
                        HttpLoggingInterceptor { networkLogger.log(it) }
                            .setLevel(HttpLoggingInterceptor.Level.BODY)
                    )
                }
            }
            .build()
    }

    /** The same client without the auth interceptor: requests go out unsigned. */
    private val noAuthClient: OkHttpClient by lazy {
        client.newBuilder()
            .apply { interceptors().removeAll { it is AuthInterceptor } }
            .build()
    }

    override val clientBuilder: OkHttpClient.Builder
        get() = client.newBuilder()

    /** This client with the given interceptors added after the app's own ones. */
    override fun createCallFactory(vararg interceptors: Interceptor?): Call.Factory =
        client.newBuilder()
            .apply { interceptors.filterNotNull().forEach { addInterceptor(it) } }
            .build()

    override val callFactory: Call.Factory
        get() = client

    override val defaultCallFactory: Call.Factory
        get() = client

    override val authCallFactory: Call.Factory
        get() = client

    override val noAuthCallFactory: Call.Factory
        get() = noAuthClient
}
