/*
 * Declares a source of OkHttp call factories: a shared client builder, a factory built from
 * caller-supplied interceptors, and four ready-made factory properties.
 */
package app.network2

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient

interface CallFactoryProvider {

    val clientBuilder: OkHttpClient.Builder

    /**
     * Creates a [Call.Factory] with the given interceptors
     */
    fun createCallFactory(vararg interceptors: Interceptor?): Call.Factory

    val callFactory: Call.Factory

    val defaultCallFactory: Call.Factory

    val authCallFactory: Call.Factory

    val noAuthCallFactory: Call.Factory
}
