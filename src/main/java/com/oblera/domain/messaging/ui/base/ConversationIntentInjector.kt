/*
 * Declares two ways to put conversation details into an Intent: from separate conversation and
 * partner fields, or from a CreateConversationData object. Both ways also take tracking data, and
 * every argument and the result may be null.
 */
package com.oblera.domain.messaging.ui.base

import android.content.Intent

import com.oblera.domain.messaging.model.CreateConversationData

interface ConversationIntentInjector {
    fun execute(
        intent: Intent?,
        conversationId: String?,
        partnerId: String?,
        partnerName: String?,
        partnerProfilePictureUrl: String?,
        trackingData: String?
    ): Intent?

    fun execute(
        intent: Intent?,
        createConversationData: CreateConversationData?,
        trackingData: String?
    ): Intent?
}
