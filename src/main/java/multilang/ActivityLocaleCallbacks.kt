/*
 * Registered by PrefsMultiLang, it applies the current locale to each newly created activity's
 * resources and to the application's resources. The other lifecycle callbacks do nothing.
 */
package multilang

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * LifecycleCallbacks for pre-Tiramisu that apply the active locale to new activities and their context.
 */
internal class ActivityLocaleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // requireInstance throws if init() has not run, but these callbacks are only registered
        // during that initialization.
        applyLocaleToContext(activity, MultiLang.requireInstance.getCurrentLocale())
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

}
