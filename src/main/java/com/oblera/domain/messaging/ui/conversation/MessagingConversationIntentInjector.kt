/*
 * Fills a caller-supplied Intent with extras for opening a conversation. One overload takes an
 * existing conversation and partner details, the other a CreateConversationData, and both add
 * tracking data. Each returns null for a null intent; otherwise it changes and returns the same
 * instance and replaces its action with TimeProvider's current time as text.
 */
package com.oblera.domain.messaging.ui.conversation

import android.content.Intent
import android.os.Parcelable

import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.model.CreateConversationData
import com.oblera.domain.messaging.ui.base.ConversationIntentInjector

class MessagingConversationIntentInjector(
    private val timeProvider: TimeProvider
) : ConversationIntentInjector {

    override fun execute(
        intent: Intent?,
        conversationId: String?,
        partnerId: String?,
        partnerName: String?,
        partnerProfilePictureUrl: String?,
        trackingData: String?
    ): Intent? {
        // A null intent returns before any extra is written or the time is read.
        if (intent == null) return null

        intent.putExtra("CONVERSATION_ID", conversationId)
        intent.putExtra("PARTNER_ID", partnerId)
        intent.putExtra("PARTNER_USERNAME", partnerName)
        intent.putExtra("PARTNER_PROFILE_PICTURE_URL", partnerProfilePictureUrl)
        intent.putExtra("CONVERSATION_EXTRA_TRACKING_DATA", trackingData)
        intent.action = timeProvider.getTime().toString()

        return intent
    }

    override fun execute(
        intent: Intent?,
        createConversationData: CreateConversationData?,
        trackingData: String?
    ): Intent? {
        if (intent == null) return null

        // The cast selects the Parcelable overload of putExtra; null passes through, but a
        // non-Parcelable value would throw.
        intent.putExtra("CREATE_CONVERSATION_DATA", createConversationData as Parcelable?)
        intent.putExtra("CONVERSATION_EXTRA_TRACKING_DATA", trackingData)
        intent.action = timeProvider.getTime().toString()

        return intent
    }
}
