/*
 * Reads the display fields of an integration message from a Message's typeAttributes map, and
 * style settings from an IntegrationAction's extraInfo map, each by a fixed string key. Every
 * accessor accepts a null receiver. It returns null when the receiver, its map or the key is
 * missing, so callers can chain calls without checks.
 */
package com.oblera.domain.messaging.ui.actions

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.model.message.Message

const val INTEGRATION_MESSAGE_IMAGE = "image"
const val INTEGRATION_MESSAGE_HEADER = "header"
const val INTEGRATION_MESSAGE_TEXT = "text"
const val INTEGRATION_MESSAGE_SUB_TEXT = "subText"
const val INTEGRATION_MESSAGE_LINK_LABEL = "label"
const val INTEGRATION_MESSAGE_LINK_URL = "link"
/**
 * The key "scope" is the one read by extractIntegrationMessageIntegrationName.
 */
const val INTEGRATION_MESSAGE_INTEGRATION_NAME = "scope"
const val INTEGRATION_ACTION_STYLE = "style"
const val INTEGRATION_PRESENTATION_STYLE = "presentationStyleMobile"

fun Message?.extractIntegrationMessageImage(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_IMAGE)
}

fun Message?.extractIntegrationMessageHeader(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_HEADER)
}

fun Message?.extractIntegrationMessageText(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_TEXT)
}

fun Message?.extractIntegrationMessageSubText(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_SUB_TEXT)
}

fun Message?.extractIntegrationMessageLinkLabel(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_LINK_LABEL)
}

fun Message?.extractIntegrationMessageLinkUrl(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_LINK_URL)
}

fun Message?.extractIntegrationMessageIntegrationName(): String? {
    return this?.typeAttributes?.get(INTEGRATION_MESSAGE_INTEGRATION_NAME)
}

/**
 * Uses the same key as the IntegrationAction overload below, but reads it from the message's
 * typeAttributes.
 */
fun Message?.extractPresentationStyle(): String? {
    return this?.typeAttributes?.get(INTEGRATION_PRESENTATION_STYLE)
}


/**
 * Action accessors read extraInfo, not typeAttributes, so the same key can hold different values
 * on an action and on its message.
 */
fun IntegrationAction?.extractStyle(): String? {
    return this?.extraInfo?.get(INTEGRATION_ACTION_STYLE)
}

fun IntegrationAction?.extractPresentationStyle(): String? {
    return this?.extraInfo?.get(INTEGRATION_PRESENTATION_STYLE)
}
