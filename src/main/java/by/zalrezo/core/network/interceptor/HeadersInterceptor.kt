/*
 * Stamps every request with locale, app, device and anonymous-id headers, replacing any values
 * already set under the same names. Values are read from the injected sources on each request, so
 * a changed locale or id shows up on the next call.
 */
package by.zalrezo.core.network.interceptor

import by.zalrezo.core.common.AppInfo
import app.device.DeviceInfo
import app.device.LocaleSource
import okhttp3.Interceptor
import okhttp3.Response

open class HeadersInterceptor(
    private val appLocale: LocaleSource,
    private val appInfo: AppInfo,
    private val deviceInfo: DeviceInfo,
    private val rudderAnonymousIdProvider: AnonymousIdProvider
) : Interceptor {

    private fun getAcceptLanguage(): String {
        // A locale whose language matches beLocale's is sent as "by"; any other language code
        // passes through as is, e.g. "ru" stays "ru".
        return if (appLocale.locale.language == LocaleSource.LocaleConstants.beLocale.language) "by"
        else appLocale.locale.language
    }

    private fun getUserAgent(): String {
        val version = appInfo.getVersionName()
        val deviceName = deviceInfo.deviceName
        val manufacturer = deviceInfo.manufacturer
        val model = deviceInfo.model

        // Joins a fixed app prefix, the version name and three device fields with slashes.
        return "Marketly/$version/$deviceName/$manufacturer/$model"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .header(
                    "Accept-Language",
                    getAcceptLanguage()
                )
                .header("X-App-Name", "Android Marketly")
                .header("X-App-Version", appInfo.getVersionName())
                .header("X-App-Mode", appInfo.getMode().value)
                .header(
                    "X-Pulse-Environment-Id",
                    rudderAnonymousIdProvider.getAnonymousId()
                )
                .header(
                    "X-Rudder-Anonymous-Id",
                    rudderAnonymousIdProvider.getAnonymousId()
                )
                .header("X-Device-ID", deviceInfo.deviceId)
                .header("User-Agent", getUserAgent())
                .build()
        )
    }

    companion object

    interface AnonymousIdProvider {
        fun getAnonymousId(): String
    }
}
