/*
 * Adds Accept-Language, X-App-Name and X-App-Version headers to each request passing through
 * OkHttp, replacing any earlier values of those headers, and forwards the rebuilt request down the
 * chain.
 */
package by.zalrezo.re.core.network.interceptor

import by.zalrezo.re.core.app.AppProvider
import by.zalrezo.re.core.locale.AppLocale
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor(
    private val appLocale: AppLocale,
    private val appProvider: AppProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header("Accept-Language", locale())
            .header("X-App-Name", "Android Zalrezo")
            .header("X-App-Version", appProvider.versionName())
            .build()
    )

    /**
     * Sends "by" when the current locale's language equals that of AppLocale.Locales.BY; otherwise
     * it sends the current language code unchanged.
     */
    private fun locale(): String = if (appLocale.currentLocale().language == AppLocale.Locales.BY.language) "by"
                                    else appLocale.currentLocale().language
}
