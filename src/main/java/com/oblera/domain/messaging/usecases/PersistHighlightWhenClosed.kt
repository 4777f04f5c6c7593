package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.HighlightAgent
import io.reactivex.Observable

/**
 * Remembers that the user closed the reply bar's highlight, so HasToShowHighlight no longer shows
 * it (HighlightAgent.persistHighlight, stored in the shared preferences).
 */
class PersistHighlightWhenClosed private constructor(private val highlightAgent: HighlightAgent) {

    fun execute(): Observable<Void> = highlightAgent.persistHighlight()

    companion object {
        @JvmStatic
        fun create(highlightAgent: HighlightAgent) = PersistHighlightWhenClosed(highlightAgent)
    }
}
