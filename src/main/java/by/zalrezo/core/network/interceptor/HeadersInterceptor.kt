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

    /**
     * The Belarusian locale is sent as "by" instead of its language code; every other language
     * passes through unchanged.
     */
    private fun getAcceptLanguage(): String {
        return if (appLocale.getLocale().language == LocaleSource.LocaleConstants.getBeLocale().language) "by"
        else appLocale.getLocale().language
    }

    private fun getUserAgent(): String {
        val version = appInfo.getVersionName()
        val deviceName = deviceInfo.getDeviceName()
        val manufacturer = deviceInfo.getManufacturer()
        val model = deviceInfo.getModel()

        // Example: "Marketly/1.2.3/name/maker/model".
        return "Marketly/$version/$deviceName/$manufacturer/$model"
    }

    /**
     * header() replaces any existing value of the same name, so these override headers set earlier
     * in the chain.
     */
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
                .header("X-Device-ID", deviceInfo.getDeviceId())
                .header("User-Agent", getUserAgent())
                .build()
        )
    }

    companion object

    interface AnonymousIdProvider {
        fun getAnonymousId(): String
    }
}
