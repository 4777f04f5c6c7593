package by.zalrezo.re.core.locale

import java.util.Locale
import multilang.MultiLang

/**
 * AppLocale read from MultiLang, which keeps the selected language (application locales on API 33+,
 * preferences below). Each call reads the current choice, so a language change is seen at once.
 * MultiLang must be initialised first (MultilangInitializer runs at startup).
 */
class AndroidAppLocale private constructor() : AppLocale {

    override fun currentLocale(): Locale = MultiLang.requireInstance.getCurrentLocale()

    companion object {
        private val instance by lazy { AndroidAppLocale() }

        fun get(): AndroidAppLocale = instance
    }
}
