/*
 * Holds the advert history screen state. init loads the history and subscribes to repository
 * changes, and each change reloads without showing progress. A load publishes Empty as a loading
 * marker, then Data for a non-empty list, Placeholder when logged out or the list is empty, or
 * Error when the data is missing. Any auth event triggers a full reload, so logging in or out
 * refreshes the screen.
 */
package by.zalrezo.adverts.history.ui

import androidx.lifecycle.MutableLiveData
import auth4.LoginHandler
import by.zalrezo.adverts.base.history.data.AdvertHistory
import by.zalrezo.adverts.base.history.data.AdvertsHistoryRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.arch.ViewModelWithAuthEvents
import by.zalrezo.core.common.AuthEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AdvertsHistoryVM(
    private val advertsHistoryRepository: AdvertsHistoryRepository,
    private val authorizationApi: LoginHandler,
    authEvents: AuthEvents,
) : ViewModelWithAuthEvents(authEvents) {

    sealed class ViewState {
        data class Data(val adverts: List<AdvertHistory>) : ViewState()
        data class Placeholder(val isNeedAuthorization: Boolean) : ViewState()
        data class Error(val error: Throwable?) : ViewState()
        object Empty : ViewState()
    }

    private val stateLiveData = MutableLiveData<ViewState>()
    private val eventsLiveData = MutableLiveData<Resource<Unit>>()
    /**
     * Keeps the change subscription so that a repeated init does not start a second collector.
     */
    private var changesJob: Job? = null

    fun getEvents(): MutableLiveData<Resource<Unit>> = eventsLiveData
    fun getState(): MutableLiveData<ViewState> = stateLiveData

    fun init() {
        loadAdverts()
        setUpEvents()
    }

    /**
     * With false, background refreshes keep the current state on screen instead of flashing Empty.
     */
    private fun loadAdverts(isShowProgress: Boolean = true) {
        scope.launch {
            if (isShowProgress) {
                showLoading()
            }

            if (authorizationApi.isLoggedIn()) {
                // A null data field is treated as failure, and its error, possibly null, goes to
                // the Error state. The history screen belongs to no search, so the search id is empty.
                val result = advertsHistoryRepository.getAdverts(searchId = "")
                val adverts = result.getOrNull()
                if (adverts != null) {
                    publishAdverts(adverts)
                } else {
                    publishError(result.exceptionOrNull())
                }
            } else {
                getState().value = ViewState.Placeholder(true)
            }
        }
    }

    private fun setUpEvents() {
        if (changesJob?.isActive == true) return
        changesJob = scope.launch {
            advertsHistoryRepository.getChanges().collect {
                loadAdverts(isShowProgress = false)
            }
        }
    }

    private fun publishAdverts(adverts: List<AdvertHistory>) {
        if (adverts.isNotEmpty()) {
            getState().value = ViewState.Data(adverts)
        } else {
            // For an empty list the flag is read again from the login state, which may have
            // changed while the request ran.
            getState().value = ViewState.Placeholder(!authorizationApi.isLoggedIn())
        }
    }

    private fun publishError(error: Throwable?) {
        getState().value = ViewState.Error(error)
    }

    private fun showLoading() {
        // Empty serves as the loading state.
        getState().value = ViewState.Empty
    }

    override fun onAuthEvent(state: AuthEvents.Event) {
        // The event's kind is ignored, and every auth change reloads with progress.
        loadAdverts(true)
    }
}
