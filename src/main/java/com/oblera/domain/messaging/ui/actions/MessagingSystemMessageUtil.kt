package com.oblera.domain.messaging.ui.actions

import com.oblera.domain.messaging.model.message.Message

const val SYSTEM_MESSAGE_IMAGE = "image"
const val SYSTEM_MESSAGE_HEADER = "header"
const val SYSTEM_MESSAGE_TEXT = "text"
const val SYSTEM_MESSAGE_SUB_TEXT = "subText"
const val SYSTEM_MESSAGE_LINK_LABEL = "label"
const val SYSTEM_MESSAGE_LINK_URL = "link"
const val SYSTEM_MESSAGE_SUBTYPE = "subtype"

fun Message?.extractSystemMessageImage(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_IMAGE)
}

fun Message?.extractSystemMessageHeader(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_HEADER)
}

fun Message?.extractSystemMessageText(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_TEXT)
}

fun Message?.extractSystemMessageSubText(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_SUB_TEXT)
}

fun Message?.extractSystemMessageLinkLabel(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_LINK_LABEL)
}

fun Message?.extractSystemMessageLinkUrl(): String? {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_LINK_URL)
}

/**
 * Unlike the other accessors, this returns "" instead of null, so callers can compare the subtype
 * without a null check.
 */
fun Message?.extractSystemMessageSubtype(): String {
    return this?.typeAttributes?.get(SYSTEM_MESSAGE_SUBTYPE) ?: ""
}
