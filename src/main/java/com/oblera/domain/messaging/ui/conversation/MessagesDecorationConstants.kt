package com.oblera.domain.messaging.ui.conversation

/**
 * Extra padding for the first node of a message group, empty space which visually separate different groups
 */
internal const val GROUP_PADDING = 8
