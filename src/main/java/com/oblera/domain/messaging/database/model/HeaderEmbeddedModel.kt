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
) {
    // The form Room's generated DAO builds (the header has no icon column).
    constructor(title: String?, content: String?, showMoreText: String?, updatedAt: Date) :
        this(title, content, showMoreText, null, updatedAt)
}
