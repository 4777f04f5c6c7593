/*
 * Adapts MultiLang to LocaleSource, reading the current locale on every access, and shares one
 * instance created lazily on first read.
 */
package app.locale

import app.device.LocaleSource
import java.util.Locale
import multilang.MultiLang

class AppLanguage(private val multilang: MultiLang) :
    LocaleSource {

    override val locale: Locale
        get() = multilang.getCurrentLocale()

    override val code: String
        get() = if (multilang.getCurrentLocale() == LocaleSource.LocaleConstants.beLocale) "by" else "ru"

    companion object {
        val instance: LocaleSource
            get() = cached

        val cached: LocaleSource
            get() = lazyInstance.value

        private val lazyInstance = lazy {
            AppLanguage(MultiLang.requireInstance)
        }
    }
}
