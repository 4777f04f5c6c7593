package by.zalrezo.core.common

import kotlinx.coroutines.flow.Flow

/**
 * Tells the app when the user logs in or out (implemented by app.auth.AuthEventBus).
 */
interface AuthEvents {

    fun getEvents(): Flow<Event>

    fun logout()

    fun login()

    enum class Event {
        LOGIN,
        LOGOUT
    }
}
