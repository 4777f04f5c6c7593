/*
 * Exposes two signals to the favorites screen: whether subscriptions have new ads, and a GDPR
 * prompt event. The counter subscription is evaluated at construction and again on every login
 * state change. While authorized, one collection job passes counters through
 * NotificationsCollector. On logout the job is cancelled and the flag is reset to false.
 */
package by.zalrezo.favorites.ui

import androidx.lifecycle.MutableLiveData
import b7.AuthEvents
import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import gq.AccountInfo
import k6.AuthorizationApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import op.NewAdsFollowingsInteractor

class FavoritesVM(
    private val newAdsFollowingsInteractor: NewAdsFollowingsInteractor,
    private val authorizationApi: AuthorizationApi,
    private val accountInfo: AccountInfo,
    authEvents: AuthEvents
) : ViewModelWithAuthEvents(authEvents) {

    val newFavoritesSubscriptionNotifications = MutableLiveData<Boolean>()
    val showGdpr = MutableLiveData<Event<Unit>>()
    private var countersJob: Job? = null

    init {
        subscribeNotifications()
    }

    override fun onLoginStateChanged(state: AuthEvents.LoginState) {
        subscribeNotifications()
    }

    // Counters are observed only while the user is authorized.
    private fun subscribeNotifications() {
        if (authorizationApi.isAuthorized()) {
            // An active job or one that finished normally is kept, so repeated authorized events
            // do not start duplicate collectors.
            if (countersJob == null || countersJob?.isCancelled == true) {
                countersJob = viewModelScope.launch {
                    newAdsFollowingsInteractor.observeCounters().collect(NotificationsCollector(vm = this@FavoritesVM))
                }
            }
        } else {
            countersJob?.cancel()
            // Clears the badge after logout, since the cancelled collector will post nothing
            // further.
            newFavoritesSubscriptionNotifications.postValue(false)
        }
    }

    fun checkGdpr() {
        if (!accountInfo.isGdprAccepted())
            // Each call made while GDPR is not accepted posts a fresh event.
            showGdpr.postValue(Event(Unit))
    }
}
