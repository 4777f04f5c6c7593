/*
 * Handles conversation load failures for a ConversationPresenter. A ConversationNotFoundException
 * is not shown as an error: the login view is hidden, the partner name from the creation data is
 * shown if present, and with a known conversation id the cache is checked so that a deleted
 * conversation closes the screen. Any other failure is wrapped as a non-offline MessagingException
 * and displayed.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.exceptions.ConversationNotFoundException
import com.oblera.domain.messaging.ui.base.executeUseCase

private class ErrorLoadingConversationsHandler(
	private val presenter: ConversationPresenter
)
	: (Throwable) -> Unit {
	override fun invoke(throwable: Throwable) {
		if (throwable is ConversationNotFoundException) {
			presenter.ui.hideLoginViewIfVisible()

			presenter.createConversationData?.partner?.name?.let { presenter.ui.showPartnerName(it) }

			presenter.request.conversationId?.let {

				presenter.executeUseCase(
					SingleExecutor.paramBuilderK(
						presenter.checkCacheConversations.execute(it),
						presenter::closeConversationIfDeleted
					)
				)
			}

		} else {
			presenter.errorResolver.displayError(MessagingException(throwable, false),
				presenter.ui)
		}

	}
}
