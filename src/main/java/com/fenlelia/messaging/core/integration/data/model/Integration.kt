/*
 * Holds an integration's display settings, with a secondary constructor that turns nullable inputs
 * into the non-null fields.
 */
package com.fenlelia.messaging.core.integration.data.model

class Integration(
    val name: String,
    val iconUrl: String,
    val isHtml: Boolean,
    val displayName: String,
    val initialCtaText: String?,
    val style: String?,
    val presentationStyle: String,
) {

    /**
     * A null name, icon URL or display name becomes an empty string, and a null isHtml becomes
     * false; CTA text and style stay nullable.
     */
    constructor(
        name: String?,
        iconUrl: String?,
        isHtml: Boolean?,
        displayName: String?,
        initialCtaText: String?,
        style: String?,
        presentationStyleMobile: String,
    ) : this(
        name = name.orEmpty(),
        iconUrl = iconUrl.orEmpty(),
        isHtml = isHtml ?: false,
        displayName = displayName.orEmpty(),
        initialCtaText = initialCtaText,
        style = style,
        presentationStyle = presentationStyleMobile
    )

}
