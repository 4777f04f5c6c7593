package com.oblera.domain.messaging.ui.attachmentprovider

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore

import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.PermissionChecker
import com.oblera.domain.messaging.ui.utils.RequestCodes
import com.oblera.domain.messaging.utils.TemporaryFileProvider
import com.oblera.domain.messaging.utils.UriProvider

import io.reactivex.Single

import timber.log.Timber

import java.io.File
import java.io.IOException

/**
 * Camera attachment (type 3): the picker is the camera app, which writes the photo into a temporary
 * file of this app (shared through the FileProvider [authority]); that file is the attachment.
 */
class MessagingCameraAttachmentProvider(
    private val uriProvider: UriProvider,
    private val authority: String,
    private val temporaryFileProvider: TemporaryFileProvider,
    private val cameraExtension: String,
    private val generateMessage: GenerateMessage,
    private val permissionChecker: PermissionChecker
) : AttachmentProvider {

    override val type: Int = 3

    override val requestCode: Int = RequestCodes.CAMERA_ATTACHMENT_REQUEST_CODE

    /**
     * The file the camera app was asked to write the last photo to.
     */
    private var photoFile: File? = null

    override fun needValidation(): Boolean = true

    override fun provideOptionToDisplay(context: Context?): String? =
        context?.resources?.getString(R.string.mes_attachment_actions_photo)

    /**
     * Null when there is no activity, no camera app or the temporary file can't be created.
     */
    override fun provideIntentToOpenPicker(activity: Activity?): Intent? {
        activity ?: return null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) == null) return null
        val file = try {
            temporaryFileProvider.provideTemporaryFileWithExtension(cameraExtension)
        } catch (e: IOException) {
            Timber.e(e, "provideIntentToOpenPicker: no temporary file for the camera")
            return null
        }
        photoFile = file
        return intent
            .putExtra(MediaStore.EXTRA_OUTPUT, uriProvider.provideUriForFile(activity, authority, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * The camera permission is asked only when the app declares it: an app that does not declare
     * it may start the camera app without it.
     */
    override fun getRequiredPermissions(context: Context): Array<String>? =
        if (permissionChecker.execute(context, Manifest.permission.CAMERA)) arrayOf(Manifest.permission.CAMERA)
        else arrayOf()

    override fun generateMessage(
        messageText: String,
        data: Intent?,
        file: File?,
        request: ConversationRequest,
        createConversationData: CreateConversationData?
    ): Single<Optional<MessageModel>> =
        generateMessage.execute(messageText, file ?: photoFile, request, createConversationData)

    /**
     * The photo the camera app wrote; null when it wrote nothing (e.g. the user went back).
     */
    override fun extractAttachment(context: Context?, data: Intent?): File? =
        photoFile?.takeIf { it.exists() && it.length() > 0 }
}
