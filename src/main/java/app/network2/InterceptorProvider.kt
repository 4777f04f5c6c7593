package app.network2

import okhttp3.Interceptor

/**
 * The interceptors every backend client is built with, in the order they run.
 */
interface InterceptorProvider {

    val interceptors: Array<Interceptor>
}
