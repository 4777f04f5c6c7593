/*
 * Decides which update type applies and whether each reminder may appear. The installed version
 * code is compared with the force and soft thresholds. Each reminder may appear only when the app
 * is not the latest version and enough whole days have passed since the time stored in the
 * preferences. The day counts come from a feature-toggle config and default to 31. Subclasses
 * supply the version check, whose result is cached per instance. The mark methods stamp the
 * current time.
 */
package by.zalrezo.updatemanager

import android.app.Activity
import android.content.Context
import by.zalrezo.core.android.utils.Android
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.feature.toggles.entities.UpdateReminderConfig
import java.time.Duration
import java.time.ZonedDateTime

abstract class ZalrezoAppUpdateManager(val updateReminderPreferences: UpdateReminderPreferences) {
    enum class UpdateType {FORCE, SOFT}

    interface UpdateListener {
        fun onUpdateTypeSelected(updateType: UpdateType)
    }

    abstract fun startUpdate(activity: Activity, updateType: UpdateType, listener: UpdateListener)
    abstract fun getUpdateType(softUpdateVersion: Long, forceUpdateVersion: Long): UpdateType?

    abstract fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int)

    abstract suspend fun checkLastVersion(): Boolean

    /**
     * Force takes priority over soft. With build 10, force 12 and soft 15, the result is FORCE.
     * With force 8 and soft 15, it is SOFT. With both at or below 10, it is null.
     */
    fun determineUpdateType(
        context: Context,
        softUpdateVersion: Long,
        forceUpdateVersion: Long
    ): UpdateType? {
        val buildVersion = Android.getVersionCode(context)
        return when {
            buildVersion < forceUpdateVersion -> UpdateType.FORCE
            buildVersion < softUpdateVersion -> UpdateType.SOFT
            else -> null
        }
    }

    fun loadReminderConfig(): UpdateReminderConfig? = FeatureToggles.UPDATE_REMINDER_CONFIG.value

    open class EmptyUpdateListener : UpdateListener {
        override fun onUpdateTypeSelected(updateType: UpdateType) {
            // do nothing
        }
    }

    companion object

    /**
     * Changed only by dismissUpdate and never reset in this class.
     */
    var isUpdateDismissed: Boolean = false
        private set

    private var isLastVersionCache: Boolean? = null

    /**
     * Counts whole days only, because toDays truncates. With periodDays 31, a reminder shown 30
     * days and 23 hours ago is still blocked. A null time always passes.
     */
    fun isPeriodElapsed(lastTimeShown: ZonedDateTime?, periodDays: Int): Boolean {
        return if (lastTimeShown == null) true else Duration.between(lastTimeShown, ZonedDateTime.now()).toDays() >= periodDays
    }

    suspend fun isCanShowPopup(): Boolean {
        // A dismissal blocks the popup for the life of this instance; it is kept in memory and not
        // in the preferences.
        if (isUpdateDismissed) return false
        val isPopupTimeElapsed = isPeriodElapsed(
            lastTimeShown = updateReminderPreferences.getPopupTime(),
            periodDays = loadReminderConfig()?.notifyVersionPopupDays ?: 31
        )
        return !isLastVersion() && isPopupTimeElapsed
    }

    suspend fun isCanShowRedMessage(): Boolean {
        val isRedMessageTimeElapsed = isPeriodElapsed(
            lastTimeShown = updateReminderPreferences.getRedMessageTime(),
            periodDays = loadReminderConfig()?.notifyVersionRedMessageDays ?: 31
        )
        return !isLastVersion() && isRedMessageTimeElapsed
    }

    /**
     * The dot uses the red message's day count and also requires the red message itself to be
     * allowed.
     */
    suspend fun isCanShowRedMessageDot(): Boolean {
        val isCanShowMessage = isCanShowRedMessage()
        val isRedMessageDotTimeElapsed = isPeriodElapsed(
            lastTimeShown = updateReminderPreferences.getRedMessageDotTime(),
            periodDays = loadReminderConfig()?.notifyVersionRedMessageDays ?: 31
        )
        return isCanShowMessage && isRedMessageDotTimeElapsed
    }

    suspend fun isCanShowYellowMessage(): Boolean {
        val isYellowMessageTimeElapsed = isPeriodElapsed(
            lastTimeShown = updateReminderPreferences.getYellowMessageTime(),
            periodDays = loadReminderConfig()?.notifyVersionYellowMessageDays ?: 31
        )
        // Yellow is blocked whenever red is allowed, so the two messages are never allowed at the
        // same moment.
        return if (!isYellowMessageTimeElapsed) false else !isLastVersion() && !isCanShowRedMessage()
    }

    suspend fun isCanShowYellowMessageDot(): Boolean {
        val isCanShowMessage = isCanShowYellowMessage()
        val isYellowMessageDotTimeElapsed = isPeriodElapsed(
            lastTimeShown = updateReminderPreferences.getYellowMessageDotTime(),
            periodDays = loadReminderConfig()?.notifyVersionYellowMessageDays ?: 31
        )
        return isCanShowMessage && isYellowMessageDotTimeElapsed
    }

    suspend fun isLastVersion(): Boolean {
        // The first result is cached, so later checks skip checkLastVersion.
        if (isLastVersionCache == null)
            isLastVersionCache = checkLastVersion()
        return isLastVersionCache ?: checkLastVersion()
    }

    fun markPopupShown() {
        updateReminderPreferences.setPopupTime(ZonedDateTime.now())
    }

    /**
     * Showing the red message also stamps the yellow dot time, which restarts the yellow dot's
     * waiting period.
     */
    fun markRedMessageShown() {
        markYellowMessageDotShown()
        updateReminderPreferences.setRedMessageTime(ZonedDateTime.now())
    }

    fun markRedMessageDotShown() {
        updateReminderPreferences.setRedMessageDotTime(ZonedDateTime.now())
    }

    fun markYellowMessageShown() {
        updateReminderPreferences.setYellowMessageTime(ZonedDateTime.now())
    }

    fun markYellowMessageDotShown() {
        updateReminderPreferences.setYellowMessageDotTime(ZonedDateTime.now())
    }

    fun dismissUpdate() {
        isUpdateDismissed = true
    }
}
