/*
 * Supplies, on each call, a Single holding an empty Optional; SendAttachmentMessageMapper uses it
 * when there is no file to build a message from.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.base.Callable
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.utils.emptySingleOptional

import io.reactivex.Single

internal object EmptyAttachmentMessage :
	Callable<Single<Optional<MessageModel>>> {
	override fun call() = emptySingleOptional<MessageModel>()
}
