package com.oblera.domain.messaging.repositories.source.message

/**
 * Query parameter names shared by the message API requests; the values must match what the server
 * expects.
 */
const val PARAM_START_MESSAGE_ID = "pageHash"
const val PARAM_NEXT = "next"
const val PARAM_REVERSE = "reverse"
const val PARAM_EXPANDED = "expanded"
const val PARAM_PRESENCE = "presenceStatus"

/**
 * Boolean query values sent as literal strings.
 */
const val TRUE_STRING = "true"
const val FALSE_STRING = "false"

const val CREATE_CONVERSATION_NOT_FOUND_STATUS = 404
