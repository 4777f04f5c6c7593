/*
 * Turns the SDK's callback-based suggest listener into a coroutine continuation, so a suggest
 * request can be awaited.
 */
package by.zalrezo.geo.data

import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.SuggestResponse
import com.yandex.mapkit.search.SuggestSession
import com.yandex.runtime.Error
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class SuggestCallback(private val continuation: Continuation<List<SuggestItem>>) :
    SuggestSession.SuggestListener {

    override fun onError(error: Error) {
        // The SDK error is wrapped in a plain Exception built from its string form and thrown at
        // the suspension point.
        continuation.resumeWithException(Exception(error.toString()))
    }

    override fun onResponse(suggestResponse: SuggestResponse) {
        continuation.resume(suggestResponse.items)
    }
}
