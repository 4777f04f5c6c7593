/*
 * Collects optional overrides for eight MessagingAgentConfiguration flags and builds a
 * configuration from them. Each setter stores its flag and returns the same builder, so calls
 * chain and a repeated call keeps the last value. build starts from a default
 * MessagingAgentConfiguration and copies in only the flags that were set, leaving the rest at that
 * class's defaults. The builder stays mutable, so each build call reflects the flags set up to
 * that point.
 */
package com.oblera.domain.messaging

/**
 * The internal constructor limits creating builders to this module.
 */
class JvmBuilder_MessagingAgentConfiguration internal constructor() {
    /**
     * A null flag means its setter was never called, which tells build to keep the default for
     * that field.
     */
    private var activeUserTypingIndicator: Boolean? = null
    private var activeUserPresenceIndicator: Boolean? = null
    private var activeSendMessageAttachments: Boolean? = null
    private var activeDisplayAvatars: Boolean? = null
    private var activeDisplayMessageStatus: Boolean? = null
    private var activeLocationMessage: Boolean? = null
    private var activeItemTypeIdAdInfo: Boolean? = null
    private var activeMessageTemplate: Boolean? = null

    /**
     * Enables or disables the "User is typing" indicator.
     */
    fun activeUserTypingIndicator(activeUserTypingIndicator: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {
        // Passing false is stored as an explicit override, unlike never calling the setter.
        this.activeUserTypingIndicator = activeUserTypingIndicator
    }

    /**
     * Enables or disables the "User Presence" indicator.
     */
    fun activeUserPresenceIndicator(activeUserPresenceIndicator: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {
        this.activeUserPresenceIndicator = activeUserPresenceIndicator
    }

    /**
     * Enables or disables the possibility to send
     * attachments/Media in messages.
     */
    fun activeSendMessageAttachments(activeSendMessageAttachments: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {
        this.activeSendMessageAttachments = activeSendMessageAttachments
    }

    /**
     * Enables or disables avatars visibility.
     */
    fun activeDisplayAvatars(activeDisplayAvatars: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {this.activeDisplayAvatars = activeDisplayAvatars}

    /**
     * Enables or disables the display of the current message status.
     */
    fun activeDisplayMessageStatus(activeDisplayMessageStatus: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {
        this.activeDisplayMessageStatus = activeDisplayMessageStatus
    }

    /**
     * Enables or disables Location Messages.
     */
    fun activeLocationMessage(activeLocationMessage: Boolean): JvmBuilder_MessagingAgentConfiguration = apply {this.activeLocationMessage = activeLocationMessage}

    /**
     * Enables or disables the activeItemTypeIdAdInfo flag.
     */
    fun activeItemTypeIdAdInfo(activeItemTypeIdAdInfo: Boolean): JvmBuilder_MessagingAgentConfiguration = apply { this.activeItemTypeIdAdInfo = activeItemTypeIdAdInfo}

    /**
     * Enables or disables Pre-Filled Message.
     */
    fun activeMessageTemplate(activeMessageTemplate: Boolean): JvmBuilder_MessagingAgentConfiguration = apply { this.activeMessageTemplate = activeMessageTemplate }

    fun build(): MessagingAgentConfiguration {
        // Starts from the no-argument defaults; each set flag replaces one field through copy.
        var configuration = MessagingAgentConfiguration()

        // Copying the mutable property into a local value lets the null check smart-cast it to
        // Boolean, which a var property cannot be.
        val activeUserTypingIndicator = activeUserTypingIndicator
        // For example, a builder where only activeDisplayAvatars(false) was called skips every
        // other branch and returns the default configuration with activeDisplayAvatars set to
        // false.
        if (activeUserTypingIndicator != null) configuration = configuration.copy(activeUserTypingIndicator = activeUserTypingIndicator)
        val activeUserPresenceIndicator = activeUserPresenceIndicator
        if (activeUserPresenceIndicator != null) configuration = configuration.copy(activeUserPresenceIndicator = activeUserPresenceIndicator)
        val activeSendMessageAttachments = activeSendMessageAttachments
        if (activeSendMessageAttachments != null) configuration = configuration.copy(activeSendMessageAttachments = activeSendMessageAttachments)
        val activeDisplayAvatars = activeDisplayAvatars
        if (activeDisplayAvatars != null) configuration = configuration.copy(activeDisplayAvatars = activeDisplayAvatars)
        val activeDisplayMessageStatus = activeDisplayMessageStatus
        if (activeDisplayMessageStatus != null) configuration = configuration.copy(activeDisplayMessageStatus = activeDisplayMessageStatus)
        val activeLocationMessage = activeLocationMessage
        if (activeLocationMessage != null) configuration = configuration.copy(activeLocationMessage = activeLocationMessage)
        val activeItemTypeIdAdInfo = activeItemTypeIdAdInfo
        if (activeItemTypeIdAdInfo != null) configuration = configuration.copy(activeItemTypeIdAdInfo = activeItemTypeIdAdInfo)
        val activeMessageTemplate = activeMessageTemplate
        if (activeMessageTemplate != null) configuration = configuration.copy(activeMessageTemplate = activeMessageTemplate)
        // Each call returns a new configuration, so later setter calls on this builder do not
        // change one already built.
        return configuration
    }
}
