package by.zalrezo.lanvomex.data

import android.content.Context
import androidx.core.content.edit
import app.core.ApplicationProvider

/**
 * The last safe deal state the backend reported, kept on the device so the screen can show it at
 * once while the current state loads. Null until the state has been loaded once.
 */
class LanvoMexStore(private val provider: ApplicationProvider) {

    private val prefs by lazy(LazyThreadSafetyMode.NONE) {
        provider.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    var isLanvoMexOn: Boolean?
        get() = if (prefs.contains(KEY_ACTIVATED)) prefs.getBoolean(KEY_ACTIVATED, false) else null
        set(value) = prefs.edit {
            if (value == null) remove(KEY_ACTIVATED) else putBoolean(KEY_ACTIVATED, value)
        }

    private companion object {
        const val PREFS_NAME = "lanvomex"
        const val KEY_ACTIVATED = "activated"
    }
}
