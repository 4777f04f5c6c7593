/*
 * Pairs a Locale with a short string code. LocaleSources offers Russian and Belarusian instances
 * backed by the shared Locale objects in LocaleConstants.
 */
package app.device

import java.util.Locale

interface LocaleSource {

    val locale: Locale
    val code: String

    object LocaleSources {
        /**
         * The getters read LocaleConstants on every access, so each read returns the same Locale
         * instance.
         */
        val russian: LocaleSource = object : LocaleSource {
            override val locale: Locale get() = LocaleConstants.ruLocale
            override val code: String get() = "ru"
        }

        val belarusian: LocaleSource = object : LocaleSource {
            override val locale: Locale get() = LocaleConstants.beLocale
            override val code: String get() = "by"
        }
    }

    object LocaleConstants {
        val ruLocale = Locale("ru")
        val beLocale = Locale("be")
    }
}
