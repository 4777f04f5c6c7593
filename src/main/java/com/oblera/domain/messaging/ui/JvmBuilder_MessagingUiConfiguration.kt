/*
 * Builds a MessagingUiConfiguration step by step through chained setters, for callers that cannot
 * use Kotlin named and default arguments. Each setter stores its value in a nullable field and
 * returns the same builder, so the fields stay null until set. build() needs the object locator to
 * have been set first and then fills in every other value. It uses the caller's value where one
 * was set and otherwise the default that MessagingUiConfiguration gives when built with only that
 * locator. Apart from the locator rule, setter order does not matter, and a later call to the same
 * setter replaces the earlier value.
 */
package com.oblera.domain.messaging.ui

import com.oblera.domain.messaging.tracking.MessagingTracker
import com.oblera.domain.messaging.ui.conversation.ConversationRouting
import com.oblera.domain.messaging.ui.inbox.InboxRouting
import com.oblera.domain.messaging.ui.inbox.InboxToolbarRouting
import com.oblera.domain.messaging.ui.integration.IntegrationRequestAuthorizerProvider
import com.oblera.domain.messaging.ui.utils.MessagingImageResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingInboxTypefaceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationIconProvider
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationProviderResourceProvider
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageResourceProvider
import com.oblera.domain.messaging.utils.MessagingHighlightProvider

/**
 * Only Kotlin code in the same module can call this constructor. A null field means "not set", and
 * build() then replaces it with the configuration default.
 */
class JvmBuilder_MessagingUiConfiguration internal constructor() {

    /**
     * This is the one required value. If it is still null when build() runs, the !! throws a
     * NullPointerException.
     */
    private var objectLocator: MessagingUIObjectLocator? = null

    /**
     * An empty set is not null, so it replaces the default trackers rather than falling back to
     * them. The result is a configuration with no trackers from this builder.
     */
    private var trackers: Set<MessagingTracker<*>>?= null

    private var imageResourceProvider: MessagingImageResourceProvider?= null

    private var integrationIconProvider: MessagingIntegrationIconProvider?= null

    private var highlightProvider: MessagingHighlightProvider?= null

    private var inboxTypefaceProvider: MessagingInboxTypefaceProvider?= null

    private var inboxRouting: InboxRouting?= null

    private var inboxToolbarRouting: InboxToolbarRouting?= null

    private var conversationRouting: ConversationRouting?= null

    private var integrationsRequestAuthorizer: IntegrationRequestAuthorizerProvider?= null

    private var systemMessageResourceProvider: MessagingSystemMessageResourceProvider?= null

    private var integrationActionResourceProvider: MessagingIntegrationActionResourceProvider?= null

    /**
     * Like every field except objectLocator, this one may stay null. The result then keeps the
     * default for it.
     */
    private var integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider?= null

    /**
     * Sets the [MessagingUIObjectLocator] used
     */
    fun objectLocator(
        objectLocator: MessagingUIObjectLocator
    ): JvmBuilder_MessagingUiConfiguration {
        // Setting the locator again before build() replaces the earlier one, and only the last
        // locator reaches the configuration.
        this.objectLocator = objectLocator
        // Returning the builder lets calls chain, e.g.
        // builder.objectLocator(locator).inboxRouting(routing).build().
        return this
    }

    /**
     * Sets the set of [MessagingTracker] used
     */
    fun trackers(
        trackers: Set<MessagingTracker<*>>
    ): JvmBuilder_MessagingUiConfiguration {
        this.trackers = trackers
        // The set is stored as given and passed to the configuration unchanged.
        return this
    }

    /**
     * Sets the [MessagingImageResourceProvider] used
     */
    fun imageResourceProvider(
        imageResourceProvider: MessagingImageResourceProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.imageResourceProvider = imageResourceProvider
        return this
    }

    /**
     * Sets the [MessagingIntegrationIconProvider] used
     */
    fun integrationIconProvider(
        integrationIconProvider: MessagingIntegrationIconProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.integrationIconProvider = integrationIconProvider
        return this
    }

    /**
     * Sets the [MessagingHighlightProvider] used
     */
    fun highlightProvider(
        highlightProvider: MessagingHighlightProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.highlightProvider = highlightProvider
        return this
    }

    /**
     * Sets the [MessagingInboxTypefaceProvider] used
     */
    fun inboxTypefaceProvider(
        inboxTypefaceProvider: MessagingInboxTypefaceProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.inboxTypefaceProvider = inboxTypefaceProvider
        return this
    }

    /**
     * Sets the [InboxRouting] used
     */
    fun inboxRouting(
        inboxRouting: InboxRouting
    ): JvmBuilder_MessagingUiConfiguration {
        this.inboxRouting = inboxRouting
        return this
    }

    /**
     * Sets the [InboxToolbarRouting] used
     */
    fun inboxToolbarRouting(
        inboxToolbarRouting: InboxToolbarRouting
    ): JvmBuilder_MessagingUiConfiguration {
        this.inboxToolbarRouting = inboxToolbarRouting
        return this
    }

    /**
     * Sets the [ConversationRouting] used
     */
    fun conversationRouting(
        conversationRouting: ConversationRouting
    ): JvmBuilder_MessagingUiConfiguration {
        this.conversationRouting = conversationRouting
        return this
    }

    /**
     * Sets the [IntegrationRequestAuthorizerProvider] used
     */
    fun integrationsRequestAuthorizer(
        integrationsRequestAuthorizer: IntegrationRequestAuthorizerProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.integrationsRequestAuthorizer = integrationsRequestAuthorizer
        return this
    }

    /**
     * Sets the [MessagingSystemMessageResourceProvider] used
     */
    fun systemMessageResourceProvider(
        systemMessageResourceProvider: MessagingSystemMessageResourceProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.systemMessageResourceProvider = systemMessageResourceProvider
        return this
    }

    /**
     * Sets the [MessagingIntegrationActionResourceProvider] used
     */
    fun integrationActionResourceProvider(
        integrationActionResourceProvider: MessagingIntegrationActionResourceProvider
    ): JvmBuilder_MessagingUiConfiguration {
        this.integrationActionResourceProvider = integrationActionResourceProvider
        return this
    }

    /**
     * Sets the [MessagingIntegrationProviderResourceProvider] used
     */
    fun integrationProviderResourceProvider(
        integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider
    ): JvmBuilder_MessagingUiConfiguration {
        // Like the other setters, this takes a non-null value, so it cannot be used to clear a
        // value back to null.
        this.integrationProviderResourceProvider = integrationProviderResourceProvider
        // Each setter returns this, so all of them can appear in a single chain in any order
        // before build().
        return this
    }

    /**
     * Builds the configuration for Java
     */
    fun build(): MessagingUiConfiguration {
        // Defaults come from a configuration built with only the object locator
        val _MessagingUiConfiguration = MessagingUiConfiguration(objectLocator = objectLocator!!)
        // copy keeps objectLocator from the base instance, and each ?: picks the stored value or
        // the base default. For example, if only the locator and inboxRouting were set, the result
        // equals the default configuration except for inboxRouting. build() leaves the fields
        // unchanged, so calling it twice gives two configurations with the same values.
        return _MessagingUiConfiguration.copy(
            trackers = trackers ?: _MessagingUiConfiguration.trackers,
            imageResourceProvider = imageResourceProvider ?: _MessagingUiConfiguration.imageResourceProvider,
            integrationIconProvider = integrationIconProvider ?: _MessagingUiConfiguration.integrationIconProvider,
            highlightProvider = highlightProvider ?: _MessagingUiConfiguration.highlightProvider,
            inboxTypefaceProvider = inboxTypefaceProvider ?: _MessagingUiConfiguration.inboxTypefaceProvider,
            inboxRouting = inboxRouting ?: _MessagingUiConfiguration.inboxRouting,
            inboxToolbarRouting = inboxToolbarRouting ?: _MessagingUiConfiguration.inboxToolbarRouting,
            conversationRouting = conversationRouting ?: _MessagingUiConfiguration.conversationRouting,
            integrationsRequestAuthorizer = integrationsRequestAuthorizer ?: _MessagingUiConfiguration.integrationsRequestAuthorizer,
            systemMessageResourceProvider = systemMessageResourceProvider ?: _MessagingUiConfiguration.systemMessageResourceProvider,
            integrationActionResourceProvider = integrationActionResourceProvider ?: _MessagingUiConfiguration.integrationActionResourceProvider,
            integrationProviderResourceProvider = integrationProviderResourceProvider ?: _MessagingUiConfiguration.integrationProviderResourceProvider
        )
    }

}
