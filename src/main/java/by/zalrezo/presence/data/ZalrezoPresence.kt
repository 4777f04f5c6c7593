/*
 * Keeps the user's presence alive by POSTing a 60-second ttl about every 60 seconds while the app
 * is in the foreground and the user is logged in. init subscribes to foreground changes and auth
 * events, and each change starts or stops one shared job. It then starts the job at once if both
 * conditions already hold. start does nothing while a job exists, and stop cancels and clears it,
 * so two start calls in a row never run two loops.
 */
package by.zalrezo.presence.data

import auth4.LoginHandler
import by.zalrezo.core.common.AuthEvents
import by.zalrezo.presence.be.PresenceApi
import by.zalrezo.presence.be.PresenceBody
import app.foreground.ForegroundObserver
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ZalrezoPresence(
    private val presenceApi: PresenceApi,
    private val scope: CoroutineScope,
    private val foregroundInfo: ForegroundObserver,
    private val authEvents: AuthEvents,
    private val authorizationApi: LoginHandler
) {

    private var job: Job? = null

    fun init() {
        // Skips the first emitted state. The direct check at the end of init covers the starting
        // condition instead.
        foregroundInfo.state.drop(1).onEach {
            if (it.value && authorizationApi.isLoggedIn()) start() else stop()
        }.launchIn(scope)

        authEvents.getEvents().onEach {
            // Every event other than LOGIN stops the loop, whatever the foreground state.
            if (it == AuthEvents.Event.LOGIN && foregroundInfo.isInForeground()) start() else stop()
        }.launchIn(scope)

        if (authorizationApi.isLoggedIn() && foregroundInfo.isInForeground()) start()
    }

    private fun start() {
        if (job != null) return

        job = scope.launch {
            // Refresh presence periodically; failed requests are ignored
            while (true) {
                runCatching { presenceApi.updatePresence(PresenceBody(ttl = Ttl)) }
                // The delay matches the ttl, so each refresh lands about when the previous one's
                // 60 seconds run out, plus the request time.
                delay(Ttl.toDuration(DurationUnit.SECONDS))
            }
        }
    }

    private fun stop() {
        job?.cancel()
        job = null
    }

    companion object {
        private const val Ttl = 60
    }
}
