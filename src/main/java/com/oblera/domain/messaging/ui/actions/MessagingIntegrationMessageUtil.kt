/*
 * Reads the display fields of an integration message from the Message's typeAttributes map, each
 * field under one fixed key. Each extension is null-safe on the receiver and returns null when the
 * message or its map is null or the key is absent. Callers can therefore call these on an optional
 * message without checks.
 */
package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.model.message.Message

internal const val INTEGRATION_MESSAGE_IMAGE = "image"
internal const val INTEGRATION_MESSAGE_HEADER = "header"
internal const val INTEGRATION_MESSAGE_TEXT = "text"
internal const val INTEGRATION_MESSAGE_SUB_TEXT = "subText"
internal const val INTEGRATION_MESSAGE_LINK_LABEL = "label"
/**
 * The URL sits under "link", while the text shown for it sits under "label".
 */
internal const val INTEGRATION_MESSAGE_LINK_URL = "link"
/**
 * The integration's name is stored under the "scope" key.
 */
internal const val INTEGRATION_MESSAGE_INTEGRATION_NAME = "scope"

internal fun Message?.extractIntegrationMessageImage(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_IMAGE)

internal fun Message?.extractIntegrationMessageHeader(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_HEADER)

internal fun Message?.extractIntegrationMessageText(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_TEXT)

internal fun Message?.extractIntegrationMessageSubText(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_SUB_TEXT)

internal fun Message?.extractIntegrationMessageLinkLabel(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_LINK_LABEL)

internal fun Message?.extractIntegrationMessageLinkUrl(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_LINK_URL)

internal fun Message?.extractIntegrationMessageIntegrationName(): String?
    = this?.typeAttributes?.get(INTEGRATION_MESSAGE_INTEGRATION_NAME)
