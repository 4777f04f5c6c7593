/*
 * Integration context as returned by the API, with its actions and integration name mapped from
 * JSON keys.
 */
package com.fenlelia.messaging.core.integration.data.datasource.dto

import com.google.gson.annotations.SerializedName

class IntegrationContextApiResult(
    private val isCompleted: Boolean,
    val updated: String,
    val created: String,
    @SerializedName("actions")
    val actionApiResults: List<IntegrationContextActionApiResult>,
    @SerializedName("integration_name")
    val integrationName: String,
    val message: String
) {
    /**
     * Inverted view of the private completion flag, which is the only public way to read it.
     */
    val isNotCompleted: Boolean
        get() = !isCompleted

}
