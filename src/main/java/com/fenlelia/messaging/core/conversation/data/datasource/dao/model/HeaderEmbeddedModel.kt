/*
 * Plain holder for a header's title, content, show-more text and optional icon; updatedAt defaults
 * to construction time.
 */
package com.fenlelia.messaging.core.conversation.data.datasource.dao.model

import java.util.Date

data class HeaderEmbeddedModel(
    val title: String? = null,
    val content: String? = null,
    val showMoreText: String? = null,
    val icon: Int? = null,
    val updatedAt: Date = Date()
)
