/*
 * Logs launches that come from notifications. Only onActivityCreated acts: it passes each created
 * activity to Firebase intent logging and the ActivityHandler, then reports a Mindbox notification
 * click when the intent carries one.
 */
package analytics.setup

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.activity.ActivityHandler
import by.zalrezo.analytics.mindbox.MindboxTracker
import analytics.firebase.FirebaseAnalyticsImpl

class NotificationActivityCallbacks(
	private val mindboxAnalytics: MindboxTracker,
	private val notificationsLifecycleAnalyticsTracker: ActivityHandler
) : Application.ActivityLifecycleCallbacks {
	override fun onActivityPaused(activity: Activity) {
	}

	override fun onActivityResumed(activity: Activity) {
	}

	override fun onActivityStarted(activity: Activity) {
	}

	override fun onActivityDestroyed(activity: Activity) {
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
	}

	override fun onActivityStopped(activity: Activity) {
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		FirebaseAnalyticsImpl.logActivityIntent(activity)
		notificationsLifecycleAnalyticsTracker.handle(activity)
		activity.apply {
			// Without a notification id the whole callback returns here, since this return leaves
			// the inline apply; the button id may be null.
			val notificationId = intent.getStringExtra("mindbox_notification_id") ?: return
			val buttonId = intent.getStringExtra("mindbox_button_id")
			mindboxAnalytics.logNotificationClick(notificationId, buttonId)
			// Removing both extras keeps a later pass over the same intent from counting the click
			// twice.
			intent.removeExtra("mindbox_notification_id")
			intent.removeExtra("mindbox_button_id")
		}
	}
}
