/*
 * Gson reads the configuration response into this class, one field for each JSON key named below.
 */
package com.fenlelia.messaging.core.common.data.repositories.model.api

import com.fenlelia.messaging.core.integration.data.datasource.dto.ImageServiceConfiguration
import com.fenlelia.messaging.core.integration.data.datasource.dto.IntegrationApiResult
import com.google.gson.annotations.SerializedName

class ConfigurationApiResult(
    @SerializedName("imageServiceConfiguration")
    val imageServiceConfiguration: ImageServiceConfiguration?,
    @SerializedName("integrations")
    val integrationApiResultList: List<IntegrationApiResult>?
)
