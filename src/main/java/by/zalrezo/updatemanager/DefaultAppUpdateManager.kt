/*
 * Provides the single app-wide update manager. It picks the update type by comparing the installed
 * version code with the given thresholds, treats the installed build as the latest version, and
 * passes any requested update type straight back to the caller's listener.
 */
package by.zalrezo.updatemanager

import android.app.Activity
import android.app.Application
import android.content.Context
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager.UpdateListener
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager.UpdateType

class DefaultAppUpdateManager(private val app: Application) :
    ZalrezoAppUpdateManager(AppUpdateReminderPreferences(app)) {

    companion object {
        private lateinit var instance: DefaultAppUpdateManager
        /**
         * The instance is created from the application context on the first call and returned
         * afterwards, so its dismissal flag and cached version check are shared by every caller.
         */
        fun obtain(context: Context): DefaultAppUpdateManager {
            if (!::instance.isInitialized) {
                instance = DefaultAppUpdateManager(context.applicationContext as Application)
            }
            return instance
        }
    }

    override fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {

    }

    /**
     * Because this returns true, isLastVersion is true and every isCanShow check in the base class
     * returns false.
     */
    override suspend fun checkLastVersion(): Boolean {
        return true
    }

    override fun startUpdate(activity: Activity, updateType: UpdateType, listener: UpdateListener) {
        listener.onUpdateTypeSelected(updateType)
    }

    override fun getUpdateType(softUpdateVersion: Long, forceUpdateVersion: Long): UpdateType? {
        return determineUpdateType(app, softUpdateVersion, forceUpdateVersion)
    }

    fun onUpdateCanceled() {

    }


    fun onUpdateAccepted() {

    }
}
