package com.oblera.domain.messaging.ui.actions

import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.ConfigurationAgent
import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.attachment.ContentTypeProvider
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.model.Configuration
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider

import io.reactivex.Single

import java.io.File

/**
 * Extracts the attachment a picker returned (through its provider) and checks it against the
 * messaging configuration: its mime type must be one of the supported picture or document types.
 * Empty when the picker returned nothing; fails with [FileNotSupportedException] otherwise.
 */
open class ValidateAttachments(
    private val configurationAgent: ConfigurationAgent,
    private val contentTypeProvider: ContentTypeProvider
) {

    open fun execute(attachmentProvider: AttachmentProvider, context: Context?, data: Intent?): Single<Optional<File>> =
        configurationAgent.configuration()
            .firstOrError()
            .map { configuration ->
                val file = attachmentProvider.extractAttachment(context, data)
                when {
                    file == null -> Optional.empty()
                    isSupported(configuration, contentTypeProvider.getMimeTypeFromExtension(file.absolutePath)) ->
                        Optional.of(file)
                    else -> throw FileNotSupportedException()
                }
            }

    private fun isSupported(configuration: Configuration, mimeType: String?): Boolean =
        mimeType != null &&
            ((configuration.isSupportImages && configuration.mimeTypesPictures.contains(mimeType)) ||
                (configuration.isSupportDocuments && configuration.mimeTypesDocuments.contains(mimeType)))

    /**
     * The picked file's type is not one the messaging configuration accepts.
     */
    class FileNotSupportedException : MessagingException("File type not supported")
}
