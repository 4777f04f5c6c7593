package app.auth

import by.zalrezo.core.common.AuthEvents
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Default implementation of [AuthEvents] interface.
 * The [getEvents] flow is used to notify the app about the auth event.
 * The [logout] method is used to update the event flow with [AuthEvents.Event.LOGOUT] event.
 * The [login] method is used to update the event flow with [AuthEvents.Event.LOGIN] event.
 */
class AuthEventBus : AuthEvents {

    /**
     * With no replay and one extra slot, tryEmit never suspends or fails; an event sent while
     * nobody collects is not delivered later, and DROP_OLDEST keeps only the newest pending event.
     */
    private val events = MutableSharedFlow<AuthEvents.Event>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Every collector gets its own distinctUntilChanged, so two LOGIN events in a row reach it
     * once.
     */
    private val eventsFlow: Flow<AuthEvents.Event> = events.asSharedFlow().distinctUntilChanged()

    override fun getEvents(): Flow<AuthEvents.Event> = eventsFlow

    override fun logout() {
        events.tryEmit(AuthEvents.Event.LOGOUT)
    }

    override fun login() {
        events.tryEmit(AuthEvents.Event.LOGIN)
    }
}
