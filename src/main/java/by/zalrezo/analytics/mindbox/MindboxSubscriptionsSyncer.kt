package by.zalrezo.analytics.mindbox

import auth4.LoginHandler
import by.zalrezo.core.common.coroutines.DispatcherProvider
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.ErrorLogger

class MindboxSubscriptionsSyncer(
    private val notificationCenterApi: NotificationCenterApi,
    private val mindboxPrefs: ActivityTimeStore,
    private val dispatchers: DispatcherProvider,
    private val authorizationApi: LoginHandler,
    private val clock: Clock
) {
    companion object {
        /**
         * Compared with whole days from Duration.toDays(), which truncates, so 39 days 23 hours
         * still counts as 39 and no sync is due.
         */
        private val SYNC_INTERVAL_DAYS = 40L
        private val MAX_OPERATION_TIME = TimeUnit.SECONDS.toMillis(10)
    }

    private suspend fun internalSyncSubscriptions() =
        withContext(dispatchers.io) { notificationCenterApi.sendSubscriptions() }

    private fun isSyncDue(): Boolean {
        // No stored time means no sync has succeeded yet, so one is due.
        val lastSeenDate = mindboxPrefs.recentActivityTime ?: return true

        return Duration
            .between(lastSeenDate, ZonedDateTime.now(clock)).toDays() >= SYNC_INTERVAL_DAYS
    }


    fun onUserLogin() {
        // when user logins, we have to sync subscriptions in any case
        // just drop last sync time and run sync
        runGlobally {
            // Cleared first so that if this sync fails, the next syncSubscriptionsIfNeed finds no
            // time and retries.
            mindboxPrefs.recentActivityTime = null
            val response = internalSyncSubscriptions()

            if (response.isSuccessful) {
                mindboxPrefs.recentActivityTime = ZonedDateTime.now(clock)
            }
        }
    }

    fun syncSubscriptionsIfNeed() {
        runGlobally {
            // Logged-out users get neither a sync nor a timestamp update.
            if (!authorizationApi.isLoggedIn()) return@runGlobally

            // if it has been at least 40 days since the last check
            // then check saved preferences now and send it to mindbox
            if (isSyncDue()) {
                val response = internalSyncSubscriptions()
                // A failed response keeps the old time, so the next call tries again.
                if (response.isSuccessful) {
                    mindboxPrefs.recentActivityTime = ZonedDateTime.now(clock)
                }
            } else {
                // otherwise, upd recent check time and wait for next do-cycle
                mindboxPrefs.recentActivityTime = ZonedDateTime.now(clock)
            }
        }
    }

    private fun runGlobally(block: suspend CoroutineScope.() -> Unit) {
        GlobalScope.launch(dispatchers.io) {
            withTimeout(MAX_OPERATION_TIME) {
                // The try sits inside withTimeout, so failures in block, including the 10-second
                // timeout, are logged here rather than propagated.
                try {
                    block()
                } catch (e: Throwable) {
                    ErrorLogger.error(e)
                }
            }
        }
    }
}
