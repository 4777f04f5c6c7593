package by.zalrezo.re.core.locale

import java.util.Locale

/**
 * The language the user has chosen for the app: Russian or Belarusian.
 */
interface AppLocale {

    fun currentLocale(): Locale

    /** The two languages the app ships with; compare by language, as Locale("be") is Belarusian. */
    object Locales {
        val RU: Locale = Locale("ru")
        val BY: Locale = Locale("be")
    }

    companion object {
        /** The process-wide instance, reading the language chosen through MultiLang. */
        fun get(): AppLocale = AndroidAppLocale.get()
    }
}
