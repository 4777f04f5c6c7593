/*
 * Factory that builds ForwardMessageViewModel from dependencies and message details fixed at
 * construction. Every argument is passed through unchanged, so each created view model forwards
 * the same message from the same source conversation.
 */
package com.oblera.domain.messaging.ui.forwardmessage

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.oblera.domain.messaging.model.SenderType
import integrations.IconForIntegration
import integrations.IntegrationByName
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.actions.GenerateMessage
import com.oblera.domain.messaging.actions.GetConfiguration
import usecases.LoadConversationAndPartnerListFromDatabase

/**
 * Requires a non-null Context even though the view model accepts null. originalMessageText becomes
 * both the initial editable text and the baseline for detecting edits.
 */
internal class ForwardMessageViewModelProvider(private val context: Context,
                                               private val loadConversationAndPartnerListFromDatabase: LoadConversationAndPartnerListFromDatabase,
                                               private val generateMessage: GenerateMessage,
                                               private val getConfiguration: GetConfiguration,
                                               private val integrationByName: IntegrationByName,
                                               private val iconForIntegration: IconForIntegration,
                                               private val integrationIconUrlExtension: String,
                                               private val gson: Gson,
                                               private val trackerManager: TrackerManager,
                                               private val messageId: String,
                                               private val originalMessageText: String,
                                               private val isUserMessage: Boolean,
                                               private val partnerId: String,
                                               private val conversationId: String,
                                               private val itemId: String,
                                               private val senderType: SenderType) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds ForwardMessageViewModel. Because of erasure the cast to
     * T is unchecked, so asking for another class fails only where the result is used. Each call
     * creates a new instance.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
            ForwardMessageViewModel(context,
                    loadConversationAndPartnerListFromDatabase,
                    generateMessage,
                    getConfiguration,
                    integrationByName,
                    iconForIntegration,
                    integrationIconUrlExtension,
                    gson,
                    trackerManager,
                    messageId,
                    originalMessageText,
                    isUserMessage,
                    partnerId,
                    conversationId,
                    itemId,
                    senderType) as T
}
