/*
 * Holds one process-wide locale manager. init() picks the application-locales implementation on
 * API 33+ and the preferences implementation below it. init() must run before requireInstance or
 * any other use.
 */
package multilang

import android.app.Application
import android.content.Context
import java.util.Locale

abstract class MultiLang {

    companion object {

        private var instance: MultiLang? = null

        val requireInstance: MultiLang
            get() = instance ?: throw RuntimeException("instance must be initialized with call to MultiLang.init() first!")

        fun init(app: Application, localesResId: Int) {
            // only init if uninitialized
            if (instance == null) {
                instance = if (isAtLeastTiramisu()) ListMultiLang() else PrefsMultiLang()
                // The resource id passed to a later init() call is never read.
                instance?.initLocales(app, localesResId)
            }
        }
    }

    abstract fun initLocales(app: Application, localesResId: Int)

    abstract fun getCurrentLocale(): Locale

    abstract fun setLanguage(context: Context?, languageName: String)

}
