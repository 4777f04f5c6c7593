/*
 * Runs as a started, unbound service that waits for the shared ZalrezoAppUpdateManager to report
 * how a flexible update ends. A start request registers the service as an install-state listener.
 * On DOWNLOADED it either opens DialogActivity with the info dialog, when ZalrezoApp reports the
 * app in the foreground, or completes the update at once. On FAILED it opens the error dialog.
 * DOWNLOADED and FAILED unregister the listener before stopSelf, CANCELED and INSTALLED only stop
 * the service, and the in-progress statuses are only logged.
 */
package by.zalrezo.updatereminder.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import by.zalrezo.core.android.app.ZalrezoApp
import by.zalrezo.updatereminder.ZalrezoAppUpdateManager
import by.zalrezo.updatereminder.ui.DialogActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import timber.log.Timber

class FlexibleUpdateService : Service(), InstallStateUpdatedListener {

    /**
     * Set in onCreate, which the platform runs before any onStartCommand, so it is in place by the
     * time the listener is registered.
     */
    private var appUpdateManager: ZalrezoAppUpdateManager? = null

    override fun onCreate() {
        super.onCreate()
        appUpdateManager = ZalrezoAppUpdateManager.getInstance(this)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Registration happens on each start request rather than once in onCreate, so every call
        // to start registers this service with the manager again.
        appUpdateManager?.registerUpdateListener(this)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onStateUpdate(state: InstallState) {
        val status = state?.installStatus()
        // An application class other than ZalrezoApp makes the foreground check false, so the
        // update is then completed without asking.
        if (status == InstallStatus.DOWNLOADED) {
            // Ask the user only while the app is visible, otherwise install right away
            if ((applicationContext as? ZalrezoApp)?.isForeground() == true) {
                showInfoDialog(this)
            } else {
                appUpdateManager?.completeUpdate()
            }
            // The listener is removed before stopSelf so the manager no longer calls back into a
            // service that is shutting down.
            appUpdateManager?.unregisterUpdateListener(this)
            stopSelf()
        } else if (status == InstallStatus.FAILED) {
            appUpdateManager?.unregisterUpdateListener(this)
            showErrorDialog(this)
            stopSelf()
        } else if (status == InstallStatus.CANCELED || status == InstallStatus.INSTALLED) {
            stopSelf()
        } else if (status == InstallStatus.UNKNOWN || status == InstallStatus.DOWNLOADING ||
                status == InstallStatus.INSTALLING || status == InstallStatus.PENDING) {
            Timber.i("Install status: ${state?.installStatus()}")
        }
    }

    private fun showInfoDialog(context: Context) {
        // The activity is started from the application context of a service, which is not an
        // activity, so FLAG_ACTIVITY_NEW_TASK is required.
        context.applicationContext.startActivity(DialogActivity.info(context.applicationContext).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    private fun showErrorDialog(context: Context) {
        context.applicationContext.startActivity(DialogActivity.error(context.applicationContext).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    }

    companion object {

        fun start(context: Context) {
            context.startService(Intent(context,FlexibleUpdateService::class.java))
        }

        fun stop(context: Context) {
            context.stopService(Intent(context,FlexibleUpdateService::class.java))
        }
    }
}
