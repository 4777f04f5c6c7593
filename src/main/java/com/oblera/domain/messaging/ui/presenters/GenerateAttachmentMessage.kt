/*
 * Turns a validated attachment file into the provider's message, taking the text and intent from
 * the wrapped SendAttachmentMessageMapper and the request and creation data from its presenter.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.base.Function
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel

import io.reactivex.Single

import java.io.File

internal class GenerateAttachmentMessage(private val mapper: SendAttachmentMessageMapper)
	: Function<File, Single<Optional<MessageModel>>> {
	override fun apply(file: File): Single<Optional<MessageModel>> {
		return mapper.attachmentProvider.generateMessage(mapper.messageText,
			mapper.data,
			file,
			mapper.presenter.request, mapper.presenter.createConversationData)
	}


}
