/*
 * Runs the splash startup flow and reports progress through three LiveData streams. setUp launches
 * one coroutine that publishes Loading and starts loading app settings in parallel. For a
 * logged-in user it then refreshes the account info, and it stops with Error if that info is
 * missing. Otherwise it awaits the settings: a failure becomes Error, and a success either emits
 * an update type or completes the splash.
 */
package by.zalrezo.splash.ui

import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import app.news4.AppNewsProvider
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.splash.data.AppSettingsRepository
import by.zalrezo.splash.data.AppSettingsRepository.AppSettingsResult
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.LoggedUserInfoRepository
import analytics.SplashTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenVM(
    private val appSettingsRepository: AppSettingsRepository,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
    private val dispatchers: DispatcherProvider,
    private val appNewsRepository: AppNewsProvider,
    private val splashTracker: SplashTracker,
    private val loggedUserInfoRepository: LoggedUserInfoRepository,
    private val authorizationApi: LoginHandler,
) : BaseViewModel() {

    /**
     * Holds the current setUp run, so that a repeated setUp cancels the earlier flow before
     * starting a new one.
     */
    private var job: Job? = null

    sealed class ViewState {

        object Loading : ViewState()

        object Completed : ViewState()

        data class Error(val error: Throwable) : ViewState()

    }

    val viewState = MutableLiveData<ViewState>()
    val updateTypeEvent = MutableLiveData<Resource<ZalrezoAppUpdateManager.UpdateType>>()
    val navigateEvent = MutableLiveData<Resource<Unit>>()

    /**
     * Returns null when either version is absent or does not parse as a Long (for example "12a"),
     * which skips the update check; otherwise it asks the update manager on the io dispatcher.
     */
    private suspend fun getAppUpdateType(settingsResult: AppSettingsResult.Success): ZalrezoAppUpdateManager.UpdateType? {
        val softUpdateVersion = settingsResult.settings.softUpdateVersion?.toLongOrNull()
        val forceUpdateVersion = settingsResult.settings.forceUpdateVersion?.toLongOrNull()
        if (softUpdateVersion == null || forceUpdateVersion == null) return null
        return withContext(dispatchers.io) {
            zalrezoAppUpdateManager.getUpdateType(
                softUpdateVersion,
                forceUpdateVersion,
            )
        }
    }

    private suspend fun handleAppSettingsResponse(isActionPresent: Boolean, settingsResult: AppSettingsResult) {
        // A Failure that carries no error still becomes an Error state, using a fallback
        // exception.
        when (settingsResult) {
            is AppSettingsResult.Failure -> viewState.value = ViewState.Error(settingsResult.error ?: IllegalStateException("App settings should be loaded."))
            is AppSettingsResult.Success -> {
                splashTracker.trackAppSettingsSuccess()
                val updateType = getAppUpdateType(settingsResult)
                // When an update type is found, viewState stays Loading and only updateTypeEvent
                // fires, so the update flow decides what happens next.
                if (updateType != null) {
                    updateTypeEvent.value = Resource(updateType)
                } else {
                    splashTracker.trackSplashFinished()
                    viewState.value = ViewState.Completed
                }
            }
        }
    }

    fun setUp(isActionPresent: Boolean) {
        job?.cancel()
        job = scope.launch {
            viewState.value = ViewState.Loading
            splashTracker.trackStart()
            // The settings load is started before the account check, so both requests run at once
            // rather than one after the other.
            val settingsResultDeferred = async {
                val result = appSettingsRepository.loadAndSaveAppSettings()
                splashTracker.trackAppSettingsLoaded(result is AppSettingsResult.Success)
                result
            }

            // An authorized user needs the account info before the splash can finish
            if (authorizationApi.isLoggedIn()) {
                val loggedUserInfo = loggedUserInfoRepository.refreshUserInfo()
                val accountInfo = loggedUserInfo.getOrNull()
                if (accountInfo == null) {
                    viewState.value = ViewState.Error(IllegalStateException("Account info should be loaded."))
                    // The async settings child still runs to completion and is tracked, because
                    // the launched job waits for its children, but its result is never handled.
                    return@launch
                }
            }
            // A guest user, or one whose account info loaded, reaches this point and waits for the
            // settings result.
            val settingsResult = settingsResultDeferred.await()
            handleAppSettingsResponse(isActionPresent, settingsResult)
        }
    }
}
