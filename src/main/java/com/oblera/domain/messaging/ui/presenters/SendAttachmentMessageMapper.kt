/*
 * Maps the Optional file from attachment validation to the message to send. A present file goes
 * through GenerateAttachmentMessage, which reads the provider, text and intent held here; an
 * absent file yields EmptyAttachmentMessage's Single of an empty Optional, so nothing is sent.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Intent

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider

import io.reactivex.Single
import io.reactivex.functions.Function

import java.io.File

internal class SendAttachmentMessageMapper(val presenter: ConversationPresenter,
	val attachmentProvider: AttachmentProvider,
	val messageText: String,
	val data: Intent?) : Function<Optional<File>, Single<Optional<MessageModel>>> {
	override fun apply(optionalFile: Optional<File>) = optionalFile
		.map(GenerateAttachmentMessage(this))
		.orElse(EmptyAttachmentMessage)
}
