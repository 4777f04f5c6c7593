/*
 * Sets the Accept-Language header on each OkHttp request from the app's current locale, then
 * passes the request on down the chain.
 */
package by.zalrezo.adview.interceptors

import by.zalrezo.re.core.locale.AppLocale
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class TrustInterceptor(private val appLocale: AppLocale) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Accept-Language value already on the request instead of adding a
        // second one.
        val request = chain.request().newBuilder()
                .header("Accept-Language", locale())
                .build()
        return chain.proceed(request)
    }

    // Belarusian when the app runs in the BY locale, Russian otherwise
    private fun locale(): String =
            if (appLocale.currentLocale().language == AppLocale.Locales.BY.language) "be_BY" else "ru_RU"
}
