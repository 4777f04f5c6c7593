/*
 * Gates the highlight: the agent is consulted only when the partner is unblocked and there are no
 * integration contexts; otherwise a single false is emitted.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.HighlightAgent
import com.fenlelia.messaging.core.integration.data.model.IntegrationContext

import io.reactivex.Observable

class HasToShowHighlight(
    private val highlightAgent: HighlightAgent
) {
    fun execute(
        isPartnerUnblocked: Boolean,
        integrationContextList: List<IntegrationContext>
    ): Observable<Boolean> {
        return if (isPartnerUnblocked && integrationContextList.isEmpty()) {
            highlightAgent.hasToShowHighlight()
        } else {
            Observable.just(false)
        }
    }
}
