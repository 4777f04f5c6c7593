/*
 * Bundles the messaging UI's settings into one immutable value: a required object locator, plus
 * trackers, resource and icon providers, highlight and typeface providers, routing handlers and an
 * integration request authorizer. Callers change one setting through the generated copy function
 * and leave the others untouched.
 */
package com.oblera.domain.messaging.ui

import com.oblera.domain.messaging.tracking.MessagingTracker
import com.oblera.domain.messaging.ui.conversation.ConversationRouting
import com.oblera.domain.messaging.ui.inbox.InboxRouting
import com.oblera.domain.messaging.ui.inbox.InboxToolbarRouting
import com.oblera.domain.messaging.ui.inbox.MessagingInboxToolbarRouting
import com.oblera.domain.messaging.ui.inbox.NullInboxRouting
import com.oblera.domain.messaging.ui.integration.IntegrationRequestAuthorizerProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingHighlightProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingInboxTypefaceProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationActionResourceProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationIconProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingIntegrationProviderResourceProvider
import com.oblera.domain.messaging.ui.utils.DefaultMessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingInboxTypefaceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationIconProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationProviderResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.utils.MessagingHighlightProvider

import io.github.torrelia.builder.JvmBuilder

/**
 * Only objectLocator must be supplied. Every other parameter falls back to a default, and each
 * default expression is evaluated anew at each construction, so two configurations built without
 * explicit providers hold separate provider instances. Because data class equality compares every
 * property, two such configurations compare equal only if those provider types define their own
 * equals. The trackers Set drops entries that are equal to one another, so adding the same tracker
 * twice leaves one.
 */
@JvmBuilder
public data class MessagingUiConfiguration(
    val objectLocator: MessagingUIObjectLocator,
    val trackers: Set<MessagingTracker<*>> = emptySet(),
    val imageResourceProvider: MessagingImageResourceProvider = DefaultMessagingImageResourceProvider(),
    val integrationIconProvider: MessagingIntegrationIconProvider = DefaultMessagingIntegrationIconProvider(),
    val highlightProvider: MessagingHighlightProvider = DefaultMessagingHighlightProvider(),
    val inboxTypefaceProvider: MessagingInboxTypefaceProvider = DefaultMessagingInboxTypefaceProvider(),
    val inboxRouting: InboxRouting = NullInboxRouting,
    val inboxToolbarRouting: InboxToolbarRouting = MessagingInboxToolbarRouting(),
    val conversationRouting: ConversationRouting = ConversationRouting.NullConversationRouting(),
    val integrationsRequestAuthorizer: IntegrationRequestAuthorizerProvider = IntegrationRequestAuthorizerProvider(),
    val systemMessageResourceProvider: MessagingSystemMessageResourceProvider = DefaultMessagingSystemMessageResourceProvider(),
    val integrationActionResourceProvider: MessagingIntegrationActionResourceProvider = DefaultMessagingIntegrationActionResourceProvider(),
    val integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider = DefaultMessagingIntegrationProviderResourceProvider()
)
