/*
 * Creates named timing traces for messaging work, each bound to the same account and built through
 * the injected factory. The sync and inbox helpers reuse one metric name per syncer and tell load
 * from apply by a phase tag, and the sync traces also tag whether this is the first sync. The
 * other traces take fixed names with no tags.
 */
package analytics.tracking2

import app.account.AccountInfo
import app.analytics.PhaseTimer
import app.analytics.StatsdTrackerFactory
import app.analytics.TimingReporter

class ConversationLocalStore(
    private val factory: StatsdTrackerFactory,
    private val accountInfo: AccountInfo
) {
    fun applySyncTrace(isFirstSync: Boolean): PhaseTimer =
        createSyncTrace("messaging.conversation_syncer", isFirstSync, "apply")

    fun loadSyncTrace(isFirstSync: Boolean): PhaseTimer =
        createSyncTrace("messaging.conversation_syncer", isFirstSync, "load")

    /**
     * isFirstSync is tagged as the text "true" or "false", so one metric name splits into first
     * and later syncs per phase.
     */
    fun createSyncTrace(name: String, isFirstSync: Boolean, phase: String): PhaseTimer {
        return factory.createPhaseTimer(
            name,
            accountInfo,
            listOf("is_first_sync" to "$isFirstSync", "phase" to phase)
        )
    }

    fun createConversationTrace(): PhaseTimer {
        return factory.createPhaseTimer("messaging.conversation_create_conversation", accountInfo)
    }

    fun pauseUnpauseInboxTrace(): PhaseTimer {
        return factory.createPhaseTimer("messaging.inbox_pause_unpause_syncer", accountInfo)
    }

    fun applyInboxTrace(): PhaseTimer =
        createTrace("messaging.inbox_syncer", "apply")

    fun loadInboxTrace(): PhaseTimer =
        createTrace("messaging.inbox_syncer", "load")

    fun createTrace(name: String, phase: String): PhaseTimer {
        return factory.createPhaseTimer(
            name,
            accountInfo,
            listOf("phase" to phase)
        )
    }

    fun sendMessageTrace(): PhaseTimer {
        return factory.createPhaseTimer("messaging.conversation_send_message", accountInfo)
    }

    /**
     * Unlike the other methods this returns a TimingReporter, with the close code tagged as its
     * decimal text, e.g. 1000 becomes "1000".
     */
    fun webSocketCloseTrace(code: Short): TimingReporter {
        return factory.createTimingReporter(
            "messaging.web_socket_close",
            accountInfo,
            listOf("close_code" to "$code")
        )
    }

    fun webSocketConnectionTrace(): PhaseTimer {
        return factory.createPhaseTimer("messaging.web_socket_connection", accountInfo)
    }

    companion object
}
