/*
 * Integration description parsed from JSON by Gson; every field is nullable, so absent keys leave
 * nulls.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName use their Kotlin name as the JSON key.
 */
class IntegrationApiResult(
    val name: String?,
    @SerializedName("icons_url") val iconUrl: String?,
    @SerializedName("html") val isHtml: Boolean?,
    @SerializedName("display_name") val displayName: String?,
    @SerializedName("initial_cta_text") val initialCtaText: String?,
    val style: String?,
    val presentationStyleMobile: String?
)
