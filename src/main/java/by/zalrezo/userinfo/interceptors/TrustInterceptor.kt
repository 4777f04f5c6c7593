/*
 * Adds an Accept-Language header, picked from the app's current locale, to each request passing
 * through this OkHttp interceptor.
 */
package by.zalrezo.userinfo.interceptors

import by.zalrezo.re.core.locale.AppLocale
import okhttp3.Interceptor
import okhttp3.Response

class TrustInterceptor(private val appLocale: AppLocale) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request()
            .newBuilder()
            .header("Accept-Language", locale())
            .build()
        )
    }

    private fun locale(): String {
        // Any language other than the BY locale's maps to ru-RU.
        return if (appLocale.currentLocale().language == AppLocale.Locales.BY.language) "be-BY" else "ru-RU"
    }

}
