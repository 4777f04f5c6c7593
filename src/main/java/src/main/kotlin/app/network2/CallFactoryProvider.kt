package app.network2

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface CallFactoryProvider {

    fun getClientBuilder(): OkHttpClient.Builder

    /**
     * Creates a [Call.Factory] with the given interceptors
     */
    fun createCallFactory(vararg interceptors: Interceptor?): Call.Factory

    fun getCallFactory(): Call.Factory

    fun getDefaultCallFactory(): Call.Factory

    fun getAuthCallFactory(): Call.Factory

    fun getNoAuthCallFactory(): Call.Factory
}
