package analytics

import app.analytics.PhaseTimer
import app.analytics.ScreenLoadTracker
import app.analytics12.EventTracker

/**
 * Splash screen analytics: the page view and shortcut launches go to Pulse; the screen's phases
 * (the activity setup, the app settings load, and the show phase from the settings answer until
 * the splash hands over) go to the screen performance tracker.
 */
class SplashTracker(
    private val pulseAnalytics: EventTracker,
    private val screenPerformanceTracker: ScreenLoadTracker,
) {

    /**
     * Each trace is set when started and cleared when finished, so a second finish does nothing.
     */
    private var sessionTrace: PhaseTimer? = null
    private var appSettingsTrace: PhaseTimer? = null

    fun startSession() {
        sessionTrace = screenPerformanceTracker.startInit()
        sessionTrace?.start()
    }

    fun endSession() {
        sessionTrace?.finish(true)
        sessionTrace = null
    }

    fun trackScreenView() {
        pulseAnalytics.logPageViewEvent(PAGE_NAME)
    }

    fun trackShortcut(shortcutId: String?) {
        pulseAnalytics.logUIClick(PAGE_NAME, SHORTCUT_EVENT, shortcutId)
    }

    /**
     * A repeated start replaces the running trace without reporting it.
     */
    fun trackStart() {
        appSettingsTrace = screenPerformanceTracker.startLoad(APP_SETTINGS_CONTENT)
        appSettingsTrace?.start()
    }

    fun trackAppSettingsLoaded(isSuccess: Boolean) {
        appSettingsTrace?.finish(isSuccess)
        appSettingsTrace = null
    }

    fun trackAppSettingsSuccess() {
        screenPerformanceTracker.startShow()
    }

    fun trackSplashFinished() {
        screenPerformanceTracker.finish(true)
    }

    private companion object {
        const val PAGE_NAME = "splash"
        const val SHORTCUT_EVENT = "shortcut"
        const val APP_SETTINGS_CONTENT = "app_settings"
    }
}
