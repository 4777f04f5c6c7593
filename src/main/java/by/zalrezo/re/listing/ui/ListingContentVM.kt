package by.zalrezo.re.listing.ui

import by.zalrezo.re.listing.ui.data.ListingItem
import logging.ErrorLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ListingContentVM {
    /**
     * Matches only stories items, so any other value, including null, yields false.
     */
    class ListingItemPredicate : (Any?) -> Boolean {
        override fun invoke(p1: Any?): Boolean {
            return p1 is ListingItem.StoriesItem
        }

        companion object {
            /**
             * One shared instance suffices because the predicate holds no state.
             */
            internal val instance = ListingItemPredicate()
        }
    }

    /**
     * Logs only the exception message, so the stack trace is dropped and a null message logs as
     * "error=null".
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLogger.logMessage("error=${exception.message}")
        }
    }
}
