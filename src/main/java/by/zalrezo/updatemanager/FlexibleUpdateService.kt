/*
 * Runs a started, unbound Android service that drives a flexible in-app update. When created, it
 * builds an UpdateManager. On each start command it asks that manager to check for updates, and it
 * reacts to Play Core install-state callbacks. A downloaded update is either confirmed through a
 * dialog while the app is in the foreground or completed at once, and a failure opens a dialog in
 * a new task. Terminal statuses end the service with stopSelf, and the companion start and stop
 * helpers are how other code starts or stops it.
 */
package by.zalrezo.updatemanager

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import by.zalrezo.core.android.app.ZalrezoApp
import com.google.android.play.core.install.InstallStateUpdatedListener
import logging.Logger

class FlexibleUpdateService : Service(), InstallStateUpdatedListener {
    /**
     * Stays null until onCreate runs; each use goes through a safe call, so a missing manager
     * turns those calls into no-ops.
     */
    var updateManager: UpdateManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        updateManager = UpdateManager.create(this)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Runs on every startService call, so repeated starts repeat the check; the service itself
        // is passed as the argument.
        updateManager?.checkForUpdates(this)
        return super.onStartCommand(intent, flags, startId)
    }

    @SuppressLint("SwitchIntDef")
    override fun onStateUpdate(state: InstallState) {
        // Any status value not matched below is ignored.
        when (state.installStatus()) {
            InstallStatus.CANCELED -> {
                stopSelf()
            }
            InstallStatus.PENDING,
            InstallStatus.DOWNLOADING,
            InstallStatus.INSTALLING,
            InstallStatus.UNKNOWN -> {
                Logger.info("Install status: ${state.installStatus()}")
            }
            InstallStatus.DOWNLOADED -> {
                // Let the user confirm the restart while the app is visible, otherwise finish the update directly
                val foregroundAware = applicationContext as? ZalrezoApp
                if (foregroundAware != null && foregroundAware.isForeground()) {
                    launchDialog(this)
                } else {
                    updateManager?.completeUpdate()
                }
                updateManager?.unregisterListener(this)
                stopSelf()
            }
            InstallStatus.INSTALLED -> {
                stopSelf()
            }
            InstallStatus.FAILED -> {
                // Failure is logged with its status and error code before the user is shown the
                // dialog.
                Logger.warn("IAU ${state.installStatus()} ${state.installErrorCode()}")
                updateManager?.unregisterListener(this)
                launchNewTaskDialog(this)
                stopSelf()
            }
        }
    }

    fun launchNewTaskDialog(context: Context) {
        context.applicationContext.startActivity(
            DialogActivity.createNewTaskIntent(context.applicationContext).apply {
                // The application context has no task of its own, so the new-task flag is added
                // here too, whatever createNewTaskIntent already sets.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    /**
     * Starts the dialog from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is added to the flags createDialogIntent sets.
     */
    fun launchDialog(context: Context) {
        context.applicationContext.startActivity(
            DialogActivity.createDialogIntent(context.applicationContext).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        )
    }

    companion object {
        fun start(context: Context){
            context.startService(Intent(context, FlexibleUpdateService::class.java))
        }

        fun stop(context: Context){
            context.stopService(Intent(context, FlexibleUpdateService::class.java))
        }
    }
}
