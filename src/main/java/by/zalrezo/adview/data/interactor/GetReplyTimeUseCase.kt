/*
 * Fetches a user's reply time text. On a failed or empty API result, it logs a
 * ZalrezoBackendException and returns an empty string instead.
 */
package by.zalrezo.adview.data.interactor

import by.zalrezo.adview.backend.advert.ReplyTimeApi
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import logging.ErrorLogger
import app.result.valueOrNull

class GetReplyTimeUseCase(
    private val replyTimeApi: ReplyTimeApi
) {
    suspend fun loadReplyTime(userId: String): ReplyTimeResult {
        val result = replyTimeApi.getReplyTime(userId)
        val backendException = result.exceptionOrNull() as? ZalrezoBackendException
        // A backend exception takes priority, so the value is read only when the failure is not a
        // ZalrezoBackendException.
        val response = if (backendException == null) result.valueOrNull() else null
        if (response != null) {
            return ReplyTimeResult(replyTime = response.replyTime)
        }
        // Every failure is logged as ZalrezoBackendException: other errors are wrapped, and a
        // missing value with no error is wrapped around a NullPointerException.
        val exception = backendException
            ?: ZalrezoBackendException(cause = result.exceptionOrNull() ?: NullPointerException())
        ErrorLogger.error(exception)
        // An empty replyTime is the only sign of failure this method gives to its caller.
        return ReplyTimeResult("")
    }

    data class ReplyTimeResult(
        val replyTime: String
    ) {
        override fun toString() = "Data(replyTime=$replyTime)"
    }
}
