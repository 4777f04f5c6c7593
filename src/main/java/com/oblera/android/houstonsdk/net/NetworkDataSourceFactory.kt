/*
 * Builds the coroutine data source from three parts: a Gson instance that parses each Config with
 * ConfigJsonDeserializer, an OkHttp client with a disk cache and timeouts, and a Retrofit adapter
 * that implements HoustonApiV2 on top of them. Callers go through the companion's createV2, which
 * delegates to one shared factory instance. Each call still builds a new client, cache and
 * adapter.
 */
package com.oblera.android.houstonsdk.net

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.oblera.android.houstonsdk.HoustonSDKSettings
import com.oblera.android.houstonsdk.model.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * Factory class creating the [NetworkDataSourceV2]
 */
class NetworkDataSourceFactory {

    private val DEFAULT_TIMEOUT_SECONDS: Long = 3

    private val API_VERSION = "v1"
    private val HOUSTON_API_PATH = "houston"

    private val CACHE_NAME = "houston-http-cache"
    /**
     * 10 * 1024 * 1024 = 10485760 bytes, the maximum size of the HTTP response cache.
     */
    private val CACHE_SIZE: Long = 10 * 1024 * 1024

    companion object {

        private val instance = NetworkDataSourceFactory()

        @JvmStatic
        @Throws(URISyntaxException::class)
        internal fun createV2(houstonSDKSettings: HoustonSDKSettings,
                              cacheDir: File): NetworkDataSourceV2 {

            return getInstance().innerCreateV2(houstonSDKSettings, cacheDir)
        }

        fun getInstance(): NetworkDataSourceFactory {
            return instance
        }
    }

    private fun createRestAdapter(baseUrl: String,
                                  gson: Gson,
                                  cacheDir: File,
                                  timeoutMilliseconds: Long): Retrofit {

        val cache = Cache(File(cacheDir, CACHE_NAME), CACHE_SIZE)

        // The same timeout value is applied separately to connecting, writing and reading.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMilliseconds, TimeUnit.MILLISECONDS)
            .cache(cache)
            .build()


        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    @Throws(URISyntaxException::class)
    internal fun innerCreateV2(houstonSDKSettings: HoustonSDKSettings,
                               cacheDir: File): NetworkDataSourceV2 {
        val gson = GsonBuilder()
            .registerTypeAdapter(Config::class.java, ConfigJsonDeserializer())
            .create()

        // The trailing slash keeps Retrofit's relative "configs/{application}" path under
        // houston/, and normalize resolves any "." or ".." segments. A malformed url makes URI
        // throw URISyntaxException.
        val baseUrlPath = houstonSDKSettings.url + "/" + API_VERSION + "/" + HOUSTON_API_PATH + "/"
        val baseUrl = URI(baseUrlPath).normalize().toASCIIString()
        // The setting is in milliseconds while the default constant is in seconds, so with no
        // setting the timeout is 3 * 1000 = 3000 ms.
        val timeout = houstonSDKSettings.httpTimeoutMillis ?: DEFAULT_TIMEOUT_SECONDS * 1000

        val houstonApiV2 = createRestAdapter(baseUrl, gson, cacheDir, timeout).create(HoustonApiV2::class.java)
        return NetworkDataSourceV2(houstonApiV2, houstonSDKSettings)
    }
}
