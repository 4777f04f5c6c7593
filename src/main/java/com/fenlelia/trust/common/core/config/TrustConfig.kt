package com.fenlelia.trust.common.core.config

import android.content.Context

import com.fenlelia.trust.common.core.config.tls.enableTls12OnPreLollipop
import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.http.OkHttp3HttpClient
import com.fenlelia.trust.common.core.util.TrustFormatUtils
import com.fenlelia.trust.common.core.util.logger.DebugLogWorker
import com.fenlelia.trust.common.core.util.logger.RemoteLogWorker
import com.fenlelia.trust.common.core.util.logger.TrustLogger
import com.google.gson.Gson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.Cache
import okhttp3.OkHttpClient

/**
 * TrustConfig class must be used to feed your customization and supply tools for the SDK.
 *
 * By providing these information, you can personnalize the SDK to your needs.
 *
 * To create an instance use [TrustConfig.Builder.newBuilder] and then call the method [TrustConfig.Builder.build]
 *
 * @property httpClient HttpClient instance for making http request, the SDK uses the okhttp3 client send
 * tracking headers
 * @property gson which is used for serialize and deserialize objects
 * @property imageLoadCallback image loader callback for load the profile picture
 * @property defaultAvatarResId drawable resource to use as a default avatar
 * @property dateFormatter which is used for format dations
 * @property trustLogger which is used for print messages to the debug log and the remote log
 *
 */
class TrustConfig private constructor(
    val httpClient: HttpClient,
    val gson: Gson,
    val imageLoadCallback: ImageLoadCallback?,
    val defaultAvatarResId: Int?,
    val dateFormatter: DateFormatter,
    val trustLogger: TrustLogger
) {
    /**
     * Helper class for building a [TrustConfig]
     */
    class Builder private constructor() {

        companion object {
            /**
             * 500_000_000 bytes, about 500 MB, for the default client's HTTP cache.
             */
            private const val HTTP_CACHE_SIZE = 500_000_000L

            @JvmStatic
            fun newBuilder() = Builder()
        }

        /**
         * Every field stays null until its setter is called; build() substitutes defaults for
         * okHttpClient and dateFormatter.
         */
        private var okHttpClient: OkHttpClient? = null
        private var imageLoadCallback: ImageLoadCallback? = null
        private var defaultAvatarResId: Int? = null
        private var globalHeaders: Map<String, String>? = null
        private var dateFormatter: DateFormatter? = null

        /**
         * Set the http client if supplied, for using the trust services.
         *
         * @param okHttpClient
         *  A client configured to communicate with Trust API's.
         *  If this property is missing, a generic okhttp3 client is used for making all http request.
         */
        fun httpClient(okHttpClient: OkHttpClient): Builder {
            this.okHttpClient = okHttpClient
            return this
        }

        /**
         * Set the image loader callback, which is called whenever the SDK wants to paint an image.
         *
         * @param imageLoadCallback Optional Image loader callback
         */
        fun imageLoadCallback(imageLoadCallback: ImageLoadCallback): Builder {
            this.imageLoadCallback = imageLoadCallback
            return this
        }

        /**
         * A drawable resource id to be used as the default avatar when the actual is not available.
         */
        fun defaultAvatar(defaultAvatarResId: Int): Builder {
            this.defaultAvatarResId = defaultAvatarResId
            return this
        }

        /**
         * Add default headers to every http request made by the SDK.
         */
        fun headers(headers: Map<String, String>): Builder {
            // Replaces any map set earlier instead of merging with it.
            globalHeaders = headers
            return this
        }

        /**
         * Set the date formatter to use in the SDK,
         *
         */
        fun dateFormatter(dateFormatter: DateFormatter): Builder {
            this.dateFormatter = dateFormatter
            return this
        }

        /**
         * Create an instance of the configured [TrustConfig]
         */
        fun build(context: Context): TrustConfig {
            val gson = Gson()
            // Tracking headers are created first so globalHeaders can be put on top; a client
            // header with the same key overwrites a tracking header.
            val trackingHeaders = makeTrackingHeader(context, gson)
            globalHeaders?.let { trackingHeaders.putAll(it) }

            // A client-supplied OkHttpClient is used as given, without the default cache or TLS
            // setup.
            val client = okHttpClient ?: makeOkHttp3Client(context)
            val httpClient: HttpClient = OkHttp3HttpClient(client, gson, trackingHeaders)
            // Fallback formatter, used only when no dateFormatter was set. The locale is read once
            // when build() runs. A fresh format object is made on each call, so none is shared
            // between threads.
            val tmpDateFormatter = object : DateFormatter {
                val locale = TrustFormatUtils.getLocale(context)
                override fun formatFullDate(date: Date?): String? = date?.let {
                    DateFormat.getDateInstance(DateFormat.SHORT, locale).format(it)
                }

                override fun formatYear(date: Date?): String? = date?.let {
                    SimpleDateFormat("yyyy", locale).format(it)
                }
            }

            // Each log message goes to both workers; the remote one sends through the same
            // httpClient, so it carries the same headers.
            val logWorkers: List<TrustLogger.LogWorker> = listOf(
                DebugLogWorker(),
                RemoteLogWorker(httpClient, gson)
            )

            return TrustConfig(
                httpClient,
                gson,
                imageLoadCallback,
                defaultAvatarResId,
                dateFormatter ?: tmpDateFormatter,
                TrustLogger(logWorkers)
            )
        }

        /** Make okhttp3 client **/
        private fun makeOkHttp3Client(context: Context): OkHttpClient =
            OkHttpClient.Builder()
                .cache(Cache(context.applicationContext.cacheDir, HTTP_CACHE_SIZE))
                .enableTls12OnPreLollipop()
                .build()

        /**
         * @return A map where the keys are the SDK tracking headers and the values are serialize
         * to the [TrackingInfo] pojo
         */
        private fun makeTrackingHeader(context: Context, gson: Gson): HashMap<String, String> {
            // The same JSON string is sent under both header names.
            val trustFormatTrackingInfo =
                gson.toJson(TrackingInfo(appName = getApplicationName(context)))
            return hashMapOf(
                "X-Trust-SDK" to trustFormatTrackingInfo,
                "X-Adv-Sdk-Info" to trustFormatTrackingInfo
            )
        }

        /** @return the target application name **/
        private fun getApplicationName(context: Context): String {
            val applicationInfo = context.applicationInfo
            val stringId = applicationInfo.labelRes
            return when {
                // A labelRes of 0 means no resource label, so the non-localized label is tried
                // next, then "undefined".
                stringId != 0 -> context.getString(stringId)
                applicationInfo.nonLocalizedLabel != null ->
                    applicationInfo.nonLocalizedLabel.toString()
                else -> "undefined"
            }
        }
    }
}
