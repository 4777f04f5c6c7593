package com.oblera.domain.messaging.ui.attachmentprovider

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest

import io.reactivex.Single

import java.io.File

/**
 * One kind of attachment offered in the reply bar: the option shown, the picker it opens, the
 * permissions it needs and the message it builds from the picker's result.
 */
interface AttachmentProvider {
    val type: Int

    /**
     * Matches the picker's result to this provider.
     */
    val requestCode: Int

    fun needValidation(): Boolean

    fun provideOptionToDisplay(context: Context?): String?

    fun provideIntentToOpenPicker(activity: Activity?): Intent?

    fun getRequiredPermissions(context: Context): Array<String>?

    fun generateMessage(
        messageText: String,
        data: Intent?,
        file: File?,
        request: ConversationRequest,
        createConversationData: CreateConversationData?
    ): Single<Optional<MessageModel>>

    fun extractAttachment(context: Context?, data: Intent?): File?
}
