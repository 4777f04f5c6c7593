/*
 * Update listener that runs the base handling for a selected update type, then opens the app
 * gallery from the held activity whatever type was chosen.
 */
package app.update2

import android.app.Activity
import analytics.AnalyticsTracker
import by.zalrezo.core.android.utils.Android
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager

class AppUpdateListener(
    private val activity: Activity,
    private val tracker: AnalyticsTracker
) : ZalrezoAppUpdateManager.EmptyUpdateListener() {

    override fun onUpdateTypeSelected(updateType: ZalrezoAppUpdateManager.UpdateType) {
        super.onUpdateTypeSelected(updateType)

        Android.openAppGallery(activity)
    }
}
