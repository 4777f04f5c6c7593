/*
 * Offers location sharing as a message attachment. It supplies the menu label, the location
 * permissions and an Intent that opens LocationActivity as the picker. generateMessage passes the
 * picker's result Intent and the conversation request to GenerateLocationMessage. No file is
 * involved, so extractAttachment gives null.
 */
package com.oblera.domain.messaging.ui.attachmentprovider

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent

import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.MessageModel
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.GenerateLocationMessage
import com.oblera.domain.messaging.ui.location.LocationActivity

import io.reactivex.Single

import java.io.File

class MessagingLocationAttachmentProvider(private val generateLocationMessage: GenerateLocationMessage) :
    AttachmentProvider {
    override val type: Int = 2
    override val requestCode: Int = 303

    override fun needValidation(): Boolean = false

    /**
     * A null context gives a null label.
     */
    override fun provideOptionToDisplay(context: Context?): String? =
        context?.resources?.getString(R.string.mc_location_attachment_provider_message)

    /**
     * A null activity gives a null Intent instead of throwing.
     */
    override fun provideIntentToOpenPicker(activity: Activity?): Intent? = activity?.run {
        Intent(this, LocationActivity::class.java)
    }

    /**
     * Both fine and coarse location are requested, whatever context is passed.
     */
    override fun getRequiredPermissions(context: Context): Array<String>? =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

    override fun generateMessage(
        messageText: String,
        data: Intent?,
        file: File?,
        request: ConversationRequest,
        createConversationData: CreateConversationData?
    ): Single<Optional<MessageModel>> {
        // messageText and file are ignored; the location comes only from the result Intent.
        return generateLocationMessage.execute(data, request, createConversationData)
    }

    /**
     * Location messages carry no file, so this is always null.
     */
    override fun extractAttachment(context: Context?, data: Intent?): File? = null
}
