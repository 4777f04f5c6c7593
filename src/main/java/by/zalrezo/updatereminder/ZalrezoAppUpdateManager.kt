/*
 * Decides whether the app should prompt for an update and drives the Google Play in-app update
 * flow for it. updateInfo ranks a newer server API version first, where a major bump forces and a
 * minor bump is soft, then falls back to a downloaded or flexible Play update, limited to once per
 * PERIOD_NOTIFY_DAYS through AppPreferences. startUpdateFlow stores the requested type and
 * listener, fetches AppUpdateInfo, and then reports a download in progress, offers to finish a
 * downloaded update, or launches an immediate or flexible flow. A flexible flow also starts
 * FlexibleUpdateService. The calling activity must forward its onActivityResult here so results
 * reach the listener, and call cancelUpdateFlow when done to drop the stored listener and type.
 */
package by.zalrezo.updatereminder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context

import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.utils.Actions
import by.zalrezo.updatereminder.service.FlexibleUpdateService
import by.zalrezo.updatereminder.ui.dialog.FinishSoftUpdateDialog

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Tasks

import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

import timber.log.Timber

class ZalrezoAppUpdateManager private constructor(
        private val appUpdateManager: AppUpdateManager,
        private val currentApiVersion: String,
        private val prefs: AppPreferences
) {

    // Какой тип обновления был запрошен
    private var requestedUpdateType: UpdateType? = null

    /**
     * Set by startUpdateFlow and cleared by cancelUpdateFlow; the finish dialog, onActivityResult
     * and retries read it, so after cancel they stop reporting.
     */
    internal var listener: UpdateFlowListener? = null

    companion object {
        private const val REQUEST_FORCE_UPDATE = 1000
        private const val REQUEST_SOFT_UPDATE = 1010

        // Количество дней, раз в которе пользователь может быть проинформирован о том, что у него
        // доступна гибкое обновление.
        private const val PERIOD_NOTIFY_DAYS = 31

        @SuppressLint("StaticFieldLeak")
        private lateinit var instance: ZalrezoAppUpdateManager

        /**
         * The first call builds the single instance from the application context and the bundled
         * API version string; later calls return that instance whatever context they pass.
         */
        fun getInstance(context: Context): ZalrezoAppUpdateManager {
            if (!this::instance.isInitialized) {
                val updateManager = AppUpdateManagerFactory.create(context.applicationContext)
                val desiredApiVersion = context.getString(R.string.update_reminder_api_version)
                val prefs = AppPreferences.getInstance(context.applicationContext)
                instance = ZalrezoAppUpdateManager(updateManager, desiredApiVersion, prefs)
            }
            return instance
        }
    }

    /**
     * Return information about update. api version update has priority. Otherwise
     * check it is available for Google Play.
     *
     * @param newApiVersion api using minor. Like: "1.1"
     */
    fun updateInfo(newApiVersion: String): UpdateType? {
        // Обновление API имеет приоритет над остальными
        val apiUpdate = getTypeUpdateByApiVersion(newApiVersion)
        // An API version bump returns at once, so Google Play is not queried at all.
        if (apiUpdate != null) return apiUpdate

        return try {
            // Blocks the calling thread until the update info task finishes; any exception from it
            // or from the checks below yields null.
            val updateInfo = Tasks.await(appUpdateManager.appUpdateInfo)
            // A downloaded update is always reported as SOFT, while an available flexible update
            // is reported only when the notification period has passed.
            when (isUpdateDownloaded(updateInfo) || (isAvailableUpdateOnGooglePlay(updateInfo) && isCanNotifyAboutUpdate())) {
                true -> UpdateType.SOFT
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Start update flow.
     *
     * All call to startUpdateFlowForResult should be in activity context.
     *
     * [cancelUpdateFlow] should be called after end dialog or in onPause/onDestroy.
     */
    fun startUpdateFlow(activity: Activity, updateType: UpdateType, listener: UpdateFlowListener) {
        requestedUpdateType = updateType
        this.listener = listener

        // These callbacks use the listener parameter rather than the field, so they still fire
        // after cancelUpdateFlow.
        appUpdateManager.appUpdateInfo.also {
            it.addOnSuccessListener { info ->
                startInternalUpdateFlow(activity, updateType, info, listener)
            }
            it.addOnFailureListener {
                // If the update info cannot be fetched, the caller is told to fall back to its own
                // update path.
                listener.onBackwardUpdateFlowStart(updateType)
            }
        }
    }

    fun cancelUpdateFlow() {
        listener = null
        requestedUpdateType = null
    }

    internal fun registerUpdateListener(listener: InstallStateUpdatedListener) {
        appUpdateManager.registerListener(listener)
    }

    internal fun unregisterUpdateListener(listener: InstallStateUpdatedListener) {
        appUpdateManager.unregisterListener(listener)
    }

    internal fun completeUpdate() {
        // Installs an update that a flexible flow has already downloaded; the finish dialog's
        // confirm button calls it.
        appUpdateManager.completeUpdate()
    }

    private fun showFinishSoftUpdateDialog(context: Context) {
        // Both buttons do nothing once cancelUpdateFlow has cleared the requested type; the
        // confirm button installs the update before reporting it.
        FinishSoftUpdateDialog(context, {
            requestedUpdateType?.also { updateType ->
                listener?.onCancel(updateType)
            }
        }, {
            requestedUpdateType?.also { updateType ->
                completeUpdate()
                listener?.onInstallUpdate(updateType)
            }
        }).show()
    }

    private fun getTypeUpdateByApiVersion(newApiVersion: String): UpdateType? {
        // Non-numeric parts are dropped and the first two remaining integers are compared, so each
        // version string needs two numeric parts. With a current version of "1.5", "2.0" gives
        // FORCE, "1.6" gives SOFT, and "1.5" or "0.9" give null.
        val newVersionComponents = newApiVersion.split(".").mapNotNull { it.toIntOrNull() }
        val newMajor = newVersionComponents[0]
        val newMinor = newVersionComponents[1]

        val currentVersionComponents = currentApiVersion.split(".").mapNotNull { it.toIntOrNull() }
        val currentMajor = currentVersionComponents[0]
        val currentMinor = currentVersionComponents[1]

        return when {
            // Force if major rev more.
            newMajor > currentMajor -> UpdateType.FORCE
            // Soft if minor rev more.
            newMajor == currentMajor && newMinor > currentMinor -> UpdateType.SOFT
            else -> null
        }
    }

    // Пользователь может быть проинформирован о доступном обновлении не чаще, чем раз в PERIOD_NOTIFY_DAYS дней
    private fun isCanNotifyAboutUpdate(): Boolean {
        val currentDate = ZonedDateTime.now()
        val lastNotifyDate = prefs.getLastNotifiedUpdate()

        // Only whole days count and the test is strict, so 31 days after the last notification is
        // still too soon and 32 days allows it again.
        return when {
            (lastNotifyDate == null) -> true
            (Duration.between(lastNotifyDate, currentDate).toDays() > PERIOD_NOTIFY_DAYS) -> true
            else -> false
        }
    }

    private fun setNotifiedAboutUpdate() {
        // Called just before a flexible flow is launched, so the period counts from that launch,
        // not from when updateInfo reported the update.
        prefs.setLastNotifiedUpdate(ZonedDateTime.now())
    }

    /**
     * Обновление загружено
     */
    private fun isUpdateDownloaded(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED
    }

    /**
     * Обновление доступно в Google Play и у пользователя поддерживается гибкое обновление
     */
    private fun isAvailableUpdateOnGooglePlay(appUpdateInfo: AppUpdateInfo): Boolean {
        return appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
    }

    /**
     * Начинает процесс обновления в зависимости от параметров пользователя с GMS
     */
    private fun startInternalUpdateFlow(activity: Activity, requestedUpdateType: UpdateType, appUpdateInfo: AppUpdateInfo, listener: UpdateFlowListener) {
        val soft = AppUpdateType.FLEXIBLE
        val force = AppUpdateType.IMMEDIATE

        val update: Int
        val request: Int

        // Branch order matters: a download in progress is reported only for SOFT requests, a
        // finished download shows the install dialog for either type, and only then is the type
        // mapped to FLEXIBLE or IMMEDIATE with its request code.
        when {
            (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING
                    && requestedUpdateType == UpdateType.SOFT) -> {

                listener.onDownloadingUpdate(requestedUpdateType)
                return
            }
            (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) -> {
                showFinishSoftUpdateDialog(activity)
                return
            }
            requestedUpdateType == UpdateType.FORCE -> {
                update = force
                request = REQUEST_FORCE_UPDATE
            }
            else -> {
                update = soft
                request = REQUEST_SOFT_UPDATE
            }
        }

        // Can update
        if (!(appUpdateInfo.isUpdateTypeAllowed(update) && appUpdateInfo.updateAvailability() == 2)) {
            // When the chosen type is not allowed or the availability check fails, the listener is
            // sent to its fallback instead of Google Play.
            return listener.onBackwardUpdateFlowStart(requestedUpdateType)
        }

        // Start update flow
        when (update) {
            // Both launches run inside Actions.postUi; an exception from startUpdateFlowForResult
            // is logged and sent to the fallback callback.
            force -> Actions.postUi {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, update, activity, request)
                } catch (e: Exception) {
                    Timber.e(e)
                    listener.onBackwardUpdateFlowStart(requestedUpdateType)
                }
            }
            soft -> Actions.postUi {
                try {
                    setNotifiedAboutUpdate()
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, update, activity, request)
                    // The service starts only after the flexible flow launched without throwing;
                    // onActivityResult stops it again if the user cancels.
                    startListenFlexibleUpdateEvents(activity)
                } catch (e: Exception) {
                    Timber.e(e)
                    listener.onBackwardUpdateFlowStart(requestedUpdateType)
                }
            }
        }
    }

    private fun startListenFlexibleUpdateEvents(context: Context) {
        FlexibleUpdateService.start(context)
    }

    private fun stopListenFlexbileUpdateEvents(context: Context) {
        FlexibleUpdateService.stop(context)
    }

    private fun repeatUpdateFlow(activity: Activity, requestCode: Int, listener: UpdateFlowListener?) {
        // A retry needs a listener, so once it has been cleared a failed flow is dropped silently.
        // Request code 1000 retries as FORCE and any other code as SOFT.
        when {
            (listener == null) -> return
            (requestCode == REQUEST_FORCE_UPDATE) -> startUpdateFlow(activity, UpdateType.FORCE, listener)
            else -> startUpdateFlow(activity, UpdateType.SOFT, listener)
        }
    }

    /**
     * Receives results of flows launched with REQUEST_FORCE_UPDATE or REQUEST_SOFT_UPDATE; result
     * codes other than the three handled below are ignored.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Acceptance is reported only for SOFT; an accepted FORCE flow produces no
                // callback here.
                if (requestedUpdateType == UpdateType.SOFT) {
                    listener?.onAcceptSoftUpdateDownload()
                }
            }
            Activity.RESULT_CANCELED -> {
                if (requestedUpdateType == UpdateType.SOFT) {
                    stopListenFlexbileUpdateEvents(activity)
                }
                requestedUpdateType?.also { updateType ->
                    listener?.onCancel(updateType)
                }
            }
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                repeatUpdateFlow(activity, requestCode, listener)
            }
        }
    }

    /**
     * Callbacks through which the flow reports its outcomes; most carry the requested type, so one
     * listener can serve both flows.
     */
    interface UpdateFlowListener {
        fun onCancel(updateType: UpdateType)
        fun onDownloadingUpdate(updateType: UpdateType)
        fun onInstallUpdate(updateType: UpdateType)

        // Will be called, if occurred errors on start flow updating.
        fun onBackwardUpdateFlowStart(updateType: UpdateType)
        fun onAcceptSoftUpdateDownload()

        // Rare methods.
        fun onLaterInstallUpdate(updateType: UpdateType)
        fun onError(updateType: UpdateType)
    }

    enum class UpdateType {
        FORCE, SOFT // See also: AppUpdateType.IMMEDIATE / AppUpdateType.FLEXIBLE
    }
}
