package model

import app.messaging.model.MessageTemplateData

/**
 * The ready answers offered in a conversation. Compared by value, so an unchanged list is not
 * emitted twice by distinctUntilChanged.
 */
data class MessageTemplates(val templates: List<MessageTemplateData>)
