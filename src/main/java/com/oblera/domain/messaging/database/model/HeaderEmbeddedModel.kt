package com.oblera.domain.messaging.database.model

import java.util.Date

/**
 * updatedAt defaults to the time the object is created.
 */
data class HeaderEmbeddedModel(
    val title: String? = null,
    val content: String? = null,
    val showMoreText: String? = null,
    val icon: Int? = null,
    val updatedAt: Date = Date()
)
