package by.zalrezo.updatemanager

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The Play in-app update manager as [FlexibleUpdateService] uses it: it follows the install state
 * of a flexible update and completes the install once it is downloaded.
 */
class UpdateManager private constructor(private val appUpdateManager: AppUpdateManager) {

    /**
     * Registers [listener] for install state changes, so the download started on the update
     * screen reports its progress to it.
     */
    fun checkForUpdates(listener: InstallStateUpdatedListener) {
        appUpdateManager.registerListener(listener)
    }

    /** Installs the downloaded update (the app restarts). */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun unregisterListener(listener: InstallStateUpdatedListener) {
        appUpdateManager.unregisterListener(listener)
    }

    companion object {
        fun create(context: Context): UpdateManager = UpdateManager(AppUpdateManagerFactory.create(context))
    }
}
