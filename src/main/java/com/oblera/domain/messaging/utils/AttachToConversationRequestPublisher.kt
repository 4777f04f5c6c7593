package com.oblera.domain.messaging.utils

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase

import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Keeps a presenter's conversation request current: every request the publisher emits that differs
 * from [conversationRequestValue] (the one the presenter holds) is passed to [onUpdateRequired]
 * (a new conversation gets its id once it is created). The subscription lives in the presenter's
 * composite disposable.
 */
fun <T : Presenter.Ui> Presenter<T>.attachToConversationRequestPublisher(
    conversationRequestPublisher: ConversationRequestPublisher,
    conversationRequestValue: ConversationRequest?,
    onUpdateRequired: (ConversationRequest) -> Unit
): Disposable = executeUseCase(
    conversationRequestPublisher.conversationRequest()
        .filter { it != conversationRequestValue }
        .distinctUntilChanged(),
    { onUpdateRequired(it) },
    { Timber.e(it, "attachToConversationRequestPublisher") }
)
