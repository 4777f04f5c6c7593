/*
 * Turns a throwable into string resource ids for an error screen, and logs it and reports it to an
 * optional tracker along the way. Every toErrorInfo call runs trackError first, so mapping an
 * error also logs it. The tracker is shared object state: setTracker sets it, and the calls are
 * skipped while it is unset.
 */
package app.util

import androidx.annotation.StringRes
import by.zalrezo.core.network.exceptions.BackendSpanException
import by.zalrezo.core.network.exceptions.ZalrezoNetworkException
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.SpanContent
import callback.Listener
import logging.ErrorLogger
import retrofit2.HttpException

object ErrorMapper {

    private var tracker: Listener? = null

    fun toErrorInfo(throwable: Throwable?): ErrorInfo {
        trackError(throwable)

        // Only the two network exception types get their own strings. Backend span errors reuse
        // the generic strings plus their label, and anything else, null included, gets the generic
        // set.
        return when (throwable) {
            is ZalrezoNetworkException.NoInternetException -> ErrorInfo(
                titleRes = R.string.no_internet_title,
                subtitleRes = R.string.no_internet_subtitle,
                retryRes = R.string.no_internet_retry,
                generalInfoRes = R.string.no_internet_general
            )
            is ZalrezoNetworkException.InternetConnectionException -> ErrorInfo(
                titleRes = R.string.bad_internet_title,
                subtitleRes = R.string.bad_internet_subtitle,
                retryRes = R.string.bad_internet_retry,
                generalInfoRes = R.string.bad_internet_general
            )
            is BackendSpanException -> ErrorInfo(
                titleRes = R.string.error_title,
                subtitleRes = R.string.error_subtitle,
                retryRes = R.string.error_retry,
                generalInfoRes = R.string.error_general,
                spanContent = throwable.label
            )
            else -> ErrorInfo(
                titleRes = R.string.error_title,
                subtitleRes = R.string.error_subtitle,
                retryRes = R.string.error_retry,
                generalInfoRes = R.string.error_general
            )
        }
    }

    /**
     * Holds resource ids for the title, subtitle, retry action and general text, plus optional
     * span content from a backend error.
     */
    class ErrorInfo(
        @StringRes val titleRes: Int,
        @StringRes val subtitleRes: Int,
        @StringRes val retryRes: Int,
        @StringRes val generalInfoRes: Int,
        val spanContent: SpanContent? = null
    )

    fun trackError(throwable: Throwable?) {
        throwable?.let { ErrorLogger.logError(it) }

        /**
         * Each exception kind triggers a different tracker callback. HTTP errors pass their status
         * code, and null or unmatched throwables call onStarted.
         */
        when (throwable) {
            is ZalrezoNetworkException.NoInternetException -> {
                tracker?.onRetry()
            }
            is ZalrezoNetworkException.InternetConnectionException -> {
                tracker?.onFinished()
            }
            is HttpException -> {
                tracker?.onError(throwable.code())
            }
            else -> {
                tracker?.onStarted()
            }
        }
    }

    fun setTracker(tracker: Listener) {
        this.tracker = tracker
    }

}
