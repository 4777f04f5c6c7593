/*
 * Holds one integration's context as Gson maps it from the API, reading "actions" and
 * "integration_name" into renamed fields.
 */
package com.oblera.domain.messaging.repositories.model.api

import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationContextActionApiResult
import com.google.gson.annotations.SerializedName

class IntegrationContextApiResult(
    private val isCompleted: Boolean,
    val updated: String,
    val created: String,

    @field:SerializedName("actions")
    val actionApiResults: List<IntegrationContextActionApiResult>,

    @field:SerializedName("integration_name")
    val integrationName: String,

    val message: String
) {
    /**
     * This is the only way outside code reads completion, since isCompleted is private.
     */
    val isNotCompleted: Boolean
        get() = !isCompleted
}
