package com.fenlelia.trust.common.config

import android.content.Context

import com.fenlelia.trust.common.core.http.HttpClient
import com.fenlelia.trust.common.core.http.OkHttp3HttpClient
import com.fenlelia.trust.common.util.TrustFormatUtils
import com.google.gson.Gson

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.Cache
import okhttp3.OkHttpClient

class TrustConfig private constructor(
    val httpClient: HttpClient,
    val gson: Gson,
    val imageLoadCallback: ImageLoadCallback?,
    val defaultAvatarResId: Int?,
    val dateFormatter: DateFormatter
) {
    class Builder private constructor() {
        private var okHttpClient: OkHttpClient? = null
        private var imageLoadCallback: ImageLoadCallback? = null
        private var defaultAvatarResId: Int? = null
        private var globalHeaders: Map<String, String>? = null
        private  var dateFormatter: DateFormatter? = null

        /**
         * [OkHttpClient] to be used by the trust library. By default a client with a disk cache
         * in the application cache directory is created.
         */
        fun httpClient(okHttpClient: OkHttpClient): Builder = apply {
            this.okHttpClient = okHttpClient
        }

        /**
         * Callback to trigger ImageView library call.
         */
        fun imageLoadCallback(imageLoadCallback: ImageLoadCallback): Builder = apply {
            this.imageLoadCallback = imageLoadCallback
        }

        /**
         * Default avatar for users. Will be used when avatar is not found.
         *
         * @param [defaultAvatarResId] a drawable resource
         */
        fun defaultAvatar(defaultAvatarResId: Int): Builder = apply {
            this.defaultAvatarResId = defaultAvatarResId
        }

        /**
         * Headers to be used in requests to send to backend.
         *
         * @param [headers] A map with the headers to be added to the requests made by the library.
         */
        fun headers(headers: Map<String, String>): Builder = apply {
            this.globalHeaders = headers
        }

        /**
         * Date format for library strings. Dates are passed as java.util.Date objects and may be
         * null. By default a short locale date format and a "yyyy" year format are used.
         *
         * @param [dateFormatter] formatter for dates showed in profile card and item card.
         */
        fun dateFormatter(dateFormatter: DateFormatter) = apply {
            this.dateFormatter = dateFormatter
        }

        /**
         * If no OkHttpClient or date formatter was given, build creates defaults here.
         */
        fun build(context: Context): TrustConfig {
            val gson = Gson()

            // Tracking headers go in first, so a caller header with the same name ("X-Trust-SDK")
            // overwrites them.
            val trackingHeaders = makeTrackingHeader(context)
            globalHeaders?.let { trackingHeaders.putAll(it) }

            val httpClient: HttpClient = OkHttp3HttpClient(
                okhttp = okHttpClient ?: makeOkHttp3Client(context),
                gson = gson,
                globalHeaders = trackingHeaders
            )

            val trustDateFormatter = object: DateFormatter {
                // The locale is fixed once, when build runs, so a later locale change won't affect
                // this formatter.
                val locale: Locale = TrustFormatUtils.getLocale(context)

                override fun formatFullDate(date: Date?): String? {
                        return date?.let {
                            // The date format is recreated on each call; SimpleDateFormat is not
                            // thread-safe, so a shared instance would need locking.
                            DateFormat.getDateInstance(
                                DateFormat.SHORT, locale
                            )
                                .format(it)
                        }
                    }

                override fun formatYear(date: Date?): String? {
                        return date?.let {
                            SimpleDateFormat("yyyy", locale)
                                .format(it)
                        }
                    }
            }

            return TrustConfig(
                httpClient,
                gson,
                imageLoadCallback,
                defaultAvatarResId,
                dateFormatter ?: trustDateFormatter
            )
        }

        /**
         * The cache lives in the application cache dir, so the system can clear it under low
         * storage.
         */
        private fun makeOkHttp3Client(contex: Context): OkHttpClient = OkHttpClient.Builder()
            .cache(Cache(contex.applicationContext.cacheDir, HTTP_CACHE_SIZE))
            .build()

        private fun makeTrackingHeader(context: Context): HashMap<String, String> {
            return hashMapOf(
                "X-Trust-SDK" to "{ " +
                        "\"appName\": \"${getApplicationName(context)}\", " +
                        "\"sdkName\": \"trust-android-sdk\", " +
                        "\"sdkVersion\": \"1.1.0\" " +
                        "}"
            )
        }

        /**
         * Uses the label string resource if there is one; otherwise the non-localized label, then
         * "undefined".
         */
        private fun getApplicationName(context: Context): String {
            val packageManager = context.applicationInfo
            val stringId = packageManager.labelRes
            // A labelRes of 0 means there is no label resource, and getString cannot resolve 0.
            return if (stringId == 0) packageManager.nonLocalizedLabel?.toString()
                ?: "undefined" else context.getString(stringId)
        }

        companion object {
            /**
             * 500 * 1000 * 1000 = 500,000,000 bytes (500 MB, decimal); the L suffix keeps this a
             * Long to match the Cache size parameter.
             */
            private const val HTTP_CACHE_SIZE = 500 * 1000 * 1000L

            @JvmStatic
            fun newBuilder() = Builder()
        }
    }
}
