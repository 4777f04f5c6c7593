/*
 * Reports the JVM default locale, read again on each access, together with a fixed language code.
 */
package app.priratro.render

import app.device.LocaleSource
import java.util.Locale

class DefaultLocaleProvider(

) : LocaleSource {

    override val locale: Locale
        get() = Locale.getDefault()

    override val code: String
        get() = "ru"
}
