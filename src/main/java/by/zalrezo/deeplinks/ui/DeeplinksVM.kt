/*
 * Turns an incoming link into a screen state: handleUrl posts Loading, reports the UTM parameters
 * of web links to analytics, then asks the repository for the matching action and posts Data or
 * Error to state. postError swaps a backend failure carrying code "DPLNK001" for a
 * DeeplinkMapException, and every other failure passes through unchanged.
 */
package by.zalrezo.deeplinks.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.network.exceptions.BackendException
import by.zalrezo.deeplinks.base.DeeplinksRepository
import by.zalrezo.deeplinks.exceptions.DeeplinkMapException
import by.zalrezo.sharedmodels.entity.ActionData
import kotlinx.coroutines.launch
import result.fold
import app.analytics3.PromoDeeplinkEvent
import url.DeeplinkUrlChecker

class DeeplinksVM(private val repository: DeeplinksRepository, private val tracker: AnalyticsTracker, private val urlChecker: DeeplinkUrlChecker) : BaseViewModel() {
    private val actions = MutableLiveData<Resource<ActionData>>()
    val state = MutableLiveData<State>()

    private fun postError(exception: Throwable) {
        // The safe cast makes any non-backend exception compare null against the code, so it falls
        // to the else branch.
        if ((exception as? BackendException)?.code == "DPLNK001")
            state.postValue(State.Error(exception = DeeplinkMapException()))
        else
            state.postValue(State.Error(exception = exception))
    }

    fun trackUtm(url: String) {
        // Both checks must pass, so a web link with no UTM parameters sends no event.
        if (urlChecker.isWebUrl(url) && urlChecker.hasUtmParams(url)) {
            val map = urlChecker.getQueryParams(url)
            tracker.track(analyticsEvent = PromoDeeplinkEvent(
                    source = map["utm_source"],
                    medium = map["utm_medium"],
                    campaign = map["utm_campaign"],
                    content = map["utm_content"],
                    term = map["utm_term"]
            ))
        }
    }

    fun handleUrl(uri: String?) {
        scope.launch {
            state.postValue(State.Loading)
            // A null uri skips tracking but is still handed to the repository.
            uri?.run { trackUtm(this) }
            repository.getActionByUrl(uri)
                .fold(
                    onSuccess = { state.postValue(State.Data(actionData = it)) },
                    onFailure = { postError(it) }
                )
        }
    }

    /**
     * Loading is a singleton, while Data may carry a null action when the repository returns none.
     */
    sealed class State {
        data class Data(val actionData: ActionData?) : State()
        data class Error(val exception: Throwable) : State()
        object Loading : State()
    }
}
