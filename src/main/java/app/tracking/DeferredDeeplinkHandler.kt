/*
 * Runs a deep link that the analytics library left in its own preferences file, and records which
 * one ran in a separate app file. checkDeeplink tries the stored link at once. If nothing new is
 * found, it listens for the "deeplink" key to change and tries again then. A link counts as new
 * while its stored timestamp differs from the last executed timestamp, so a link whose timestamp
 * was already recorded is not handed to the LinkHandler again.
 */
package app.tracking

import android.content.Context
import android.content.SharedPreferences
import app.links.LinkHandler

class DeferredDeeplinkHandler(context: Context, private val deeplinksExecutor: LinkHandler) {
    private val appPrefs: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences("zalrezo_google_deeplinks_prefs", Context.MODE_PRIVATE)
    }
    private val analyticsPrefs: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE)
    }

    fun checkDeeplink() {
        if (!executePendingDeeplink()) {
            registerPrefsListener()
        }
    }

    fun executePendingDeeplink(): Boolean {
        val deeplinkString = analyticsPrefs.getString("deeplink", null)
        val newDeeplinkTimestamp = analyticsPrefs.getLong("timestamp", 0L)
        val isDeeplinkNew = isDeeplinkNew()

        // A missing or empty link never runs, even if its timestamp changed. Both timestamps
        // default to 0, so with nothing stored the link is not new.
        return if (!deeplinkString.isNullOrEmpty() && isDeeplinkNew) {
            // The marker is written before the link is handled, so a later change event for the
            // same timestamp sees the link as already run.
            appPrefs.edit()
                .putLong("deeplink_executed_timestamp", newDeeplinkTimestamp)
                .apply()
            appPrefs.edit()
                .putString("deeplink_executed_url", deeplinkString)
                .apply()
            deeplinksExecutor.handleLink(deeplinkString)
            true
        } else {
            false
        }
    }

    private fun isDeeplinkNew(): Boolean {
        val newDeeplinkTimestamp = analyticsPrefs.getLong("timestamp", 0L)
        val oldDeeplinkTimestamp = appPrefs.getLong("deeplink_executed_timestamp", 0L)
        return newDeeplinkTimestamp != oldDeeplinkTimestamp
    }

    private val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
        onPrefsChanged(prefs, key)
    }

    private fun registerPrefsListener() {
        // SharedPreferences keeps listeners weakly and the caller keeps no handler, so the
        // listener is held in a static field to keep it alive.
        registeredListener = prefsListener
        analyticsPrefs.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    private fun onPrefsChanged(prefs: SharedPreferences, key: String?) {
        // Changes to other keys are ignored, and the listener stays registered after a link runs.
        if (key == "deeplink") executePendingDeeplink()
    }

    private companion object {
        /**
         * Only the most recent listener is held here, so a second handler replaces the first one's
         * reference.
         */
        var registeredListener: SharedPreferences.OnSharedPreferenceChangeListener? = null
    }
}
