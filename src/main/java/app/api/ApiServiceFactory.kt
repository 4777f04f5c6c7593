/*
 * Builds API service implementations from one shared client that is created lazily.
 */
package app.api

import com.zenvevel.obfuscated.api2.RetrofitClientProvider

object ApiServiceFactory {

    /**
     * Kotlin's default lazy is synchronized, so the client is created at most once, on first use.
     */
    private val retrofit by lazy { RetrofitClientProvider.instance() }

    fun <T : Any> createService(service: Class<T>): T = retrofit.create(service)
}
