/*
 * Applies the stored night-mode setting to AppCompat at startup. On Android 10 and later, a first
 * launch first resets the stored mode to follow the system.
 */
package by.zalrezo.app.initializers

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import by.zalrezo.app.ZalrezoApplication
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Android
import javax.inject.Inject
import rateus.RateUsManager

class ThemeInitializer : Initializer<Unit> {

    @Inject
    lateinit var appPreferences: AppPreferences

    override fun create(context: Context) = initialize(context)

    fun initialize(applicationContext: Context) {
        println("init -> ThemeInitializer")
        (applicationContext as ZalrezoApplication).appComponent().inject(this)
        // The default must be written before uiMode is read on the next line, otherwise a first
        // launch would apply the old value.
        applyDefaultUiMode(applicationContext as Application)
        AppCompatDelegate.setDefaultNightMode(appPreferences.uiMode.value)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DaggerInitializer::class.java
        )
    }

    /**
     * Only first launches on Android 10 or later change the preference; older versions and later
     * launches keep the stored mode.
     */
    private fun applyDefaultUiMode(app: Application) {
        if (Android.isAndroid10OrLater()) {
            val isFirstLaunch = RateUsManager.isFirstLaunch(app)
            if (isFirstLaunch) {
                appPreferences.uiMode = AppPreferences.UiMode.SYSTEM
            }
        }
    }
}
