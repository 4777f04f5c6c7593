package com.oblera.domain.messaging.ui.attachmentprovider

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.utils.RequestCodes
import com.oblera.domain.messaging.utils.TemporaryFileProvider

import io.reactivex.Single

import timber.log.Timber

import java.io.File
import java.io.IOException

/**
 * Photo/document attachment (type 1): the system picker returns a content uri; its content is
 * copied into a temporary file of this app, which becomes the attachment. The conversation shows
 * a preview before it is sent.
 */
class MessagingFileAttachmentProvider(
    private val temporaryFileProvider: TemporaryFileProvider,
    private val generateMessage: GenerateMessage
) : AttachmentProvider {

    override val type: Int = 1

    override val requestCode: Int = RequestCodes.FILE_PICKER_ATTACHMENT_REQUEST_CODE

    override fun needValidation(): Boolean = true

    override fun provideOptionToDisplay(context: Context?): String? =
        context?.resources?.getString(R.string.mes_attachment_actions_document)

    override fun provideIntentToOpenPicker(activity: Activity?): Intent? = activity?.let {
        Intent(Intent.ACTION_GET_CONTENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
    }

    /**
     * The system picker grants access to the picked uri, so no permission is needed.
     */
    override fun getRequiredPermissions(context: Context): Array<String>? = arrayOf()

    override fun generateMessage(
        messageText: String,
        data: Intent?,
        file: File?,
        request: ConversationRequest,
        createConversationData: CreateConversationData?
    ): Single<Optional<MessageModel>> =
        generateMessage.execute(messageText, file, request, createConversationData)

    /**
     * Copies the picked content into a temporary file typed by its mime type; null when nothing
     * was picked or it can't be read.
     */
    override fun extractAttachment(context: Context?, data: Intent?): File? {
        val uri = data?.data ?: return null
        val resolver = context?.contentResolver ?: return null
        return try {
            val file = temporaryFileProvider.provideTemporaryFileWithMimeType(resolver.getType(uri))
            resolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            } ?: return null
            file
        } catch (e: IOException) {
            Timber.e(e, "extractAttachment: can't copy %s", uri)
            null
        } catch (e: SecurityException) {
            Timber.e(e, "extractAttachment: no access to %s", uri)
            null
        }
    }
}
