/*
 * Holds the one MessagingUiConfiguration that initializeSdk stores and exposes its parts through
 * read-only properties. It also creates conversation renderer builders from that configuration.
 * Every getter reads the stored configuration on each access, so initializeSdk must run before any
 * of them is used. While it runs, initializeSdk also registers the configured trackers, plus an
 * optional event tracker from the object locator, with the locator's tracker manager.
 */
package com.oblera.domain.messaging.ui

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.bumptech.glide.RequestManager
import com.oblera.domain.messaging.ui.conversation.ConversationRouting
import com.oblera.domain.messaging.ui.inbox.InboxRouting
import com.oblera.domain.messaging.ui.inbox.InboxToolbarRouting
import com.oblera.domain.messaging.ui.inbox.renderers.ConversationRenderer
import com.oblera.domain.messaging.ui.integration.IntegrationRequestAuthorizerProvider
import com.oblera.domain.messaging.ui.presenters.InboxItemPresenterBinder
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingInboxTypefaceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationIconProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationProviderResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.utils.MessagingHighlightProvider

object MessagingUI {

    /**
     * lateinit: any read before initializeSdk throws UninitializedPropertyAccessException.
     */
    private lateinit var messagingUiConfiguration: MessagingUiConfiguration

    /**
     * These getters have no backing field, so after a second initializeSdk call they return values
     * from the new configuration.
     */
    val inboxTypefaceProvider: MessagingInboxTypefaceProvider
        get() = messagingUiConfiguration.inboxTypefaceProvider

    val objectLocator: MessagingUIObjectLocator
        get() = messagingUiConfiguration.objectLocator

    val conversationRouting: ConversationRouting
        get() = messagingUiConfiguration.conversationRouting

    val inboxRouting: InboxRouting
        get() = messagingUiConfiguration.inboxRouting

    val imageResourceProvider: MessagingImageResourceProvider
        get() = messagingUiConfiguration.imageResourceProvider

    val integrationIconProvider: MessagingIntegrationIconProvider
        get() = messagingUiConfiguration.integrationIconProvider

    val messagingHighlightProvider: MessagingHighlightProvider
        get() = messagingUiConfiguration.highlightProvider

    val inboxToolbarRouting: InboxToolbarRouting
        get() = messagingUiConfiguration.inboxToolbarRouting

    val integrationsRequestAuthorizer: IntegrationRequestAuthorizerProvider
        get() = messagingUiConfiguration.integrationsRequestAuthorizer

    val systemMessageResourceProvider: MessagingSystemMessageResourceProvider
        get() = messagingUiConfiguration.systemMessageResourceProvider

    val integrationActionResourceProvider: MessagingIntegrationActionResourceProvider
        get() = messagingUiConfiguration.integrationActionResourceProvider

    val integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider
        get() = messagingUiConfiguration.integrationProviderResourceProvider

    fun provideInboxItemRendererBuilder(
        binder: InboxItemPresenterBinder,
        context: Context,
        requestManager: RequestManager
    ): ConversationRenderer.Builder {
        // The presenter lambda reads objectLocator only when the renderer calls it. The
        // selected-conversation cache and the avatar flag are read once, when this builder is
        // created. The image resource provider is passed as uiOptions.
        return ConversationRenderer.Builder(
            inboxPresenterProvider = { ui ->
                objectLocator.provideInboxItemPresenter(ui, binder, context)
            },
            memCacheSelectedConversation = messagingUiConfiguration.objectLocator.provideMemCacheSelectedConversation(),
            uiOptions = messagingUiConfiguration.imageResourceProvider,
            requestManager = requestManager,
            avatarActive = objectLocator.provideMessagingAgentConfiguration().activeDisplayAvatars
        )
    }

    fun initializeSdk(
        messagingUiConfigurationLocal: MessagingUiConfiguration
    ) {

        // The configuration is stored first, so it stays set even if a later step in this method
        // throws.
        this.messagingUiConfiguration = messagingUiConfigurationLocal

        val objectLocator = messagingUiConfigurationLocal.objectLocator
        // The configured trackers and the optional event tracker below both go to this one
        // manager, in that order.
        val trackerManger = objectLocator.provideTrackerManager()

        trackerManger.addTrackers(
            messagingUiConfigurationLocal.trackers
        )

        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The locator may return null, and then no extra tracker is added.
        objectLocator.provideMessagingEventTracker()?.let(trackerManger::addTracker)
    }

    /**
     * Returns the singleton itself, for callers that want an instance reference rather than
     * static-style access.
     */
    val instance: MessagingUI
        get() = this
}
