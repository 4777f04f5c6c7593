/*
 * Records, per activity class name, whether that activity is visible, once registered as an
 * application's activity lifecycle callbacks. The create, start, resume and pause callbacks mark
 * an entry true, stop marks it false, and destroy removes it.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityVisibilityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * The key is the simple class name, so two live instances of one activity class share one
     * entry and the latest callback decides its value.
     */
    val visibleActivities = mutableMapOf<String, Boolean>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        visibleActivities[activity::class.java.simpleName] = true
    }

    override fun onActivityStarted(activity: Activity) {
        visibleActivities[activity::class.java.simpleName] = true
    }

    override fun onActivityResumed(activity: Activity) {
        visibleActivities[activity::class.java.simpleName] = true
    }

    override fun onActivityPaused(activity: Activity) {
        visibleActivities[activity::class.java.simpleName] = true
    }

    override fun onActivityStopped(activity: Activity) {
        visibleActivities[activity::class.java.simpleName] = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        visibleActivities.remove(activity::class.simpleName)
    }
}
