package by.zalrezo.core.android.arch

import by.zalrezo.core.common.AuthEvents
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A view model that hears when the user logs in or out: each event of [authEvents] reaches
 * [onAuthEvent] on the main thread for as long as the view model lives. Without an AuthEvents
 * source it receives nothing.
 */
open class ViewModelWithAuthEvents(authEvents: AuthEvents? = null) : BaseViewModel() {

    init {
        authEvents?.getEvents()
            ?.onEach { onAuthEvent(it) }
            ?.launchIn(viewModelScope)
    }

    /** Called for every login and logout; does nothing unless overridden. */
    open fun onAuthEvent(state: AuthEvents.Event) {}
}
