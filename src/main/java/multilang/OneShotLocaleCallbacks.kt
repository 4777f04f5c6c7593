/*
 * Defers applying a saved locale list until an activity exists. ListMultiLang registers it at
 * startup, and the first onActivityCreated passes the list to AppCompatDelegate, then unregisters
 * so later activities are left alone.
 */
package multilang

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat

/**
 * LifecycleCallbacks that apply the given locale list on first activity creation and then detach themselves.
 */
internal class OneShotLocaleCallbacks(private val locales: LocaleListCompat) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppCompatDelegate.setApplicationLocales(locales)
        // Unregistering inside the callback makes the list apply once per registration, even when
        // more activities are created afterwards.
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

}
