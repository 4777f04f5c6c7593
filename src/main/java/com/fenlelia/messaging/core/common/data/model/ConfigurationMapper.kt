/*
 * Converts a configuration API result into a Configuration as an RxJava Function. It collects MIME
 * types from the image service's image and document entries into separate lists and maps each
 * integration result through IntegrationMapper. It then stamps the result with the TimeProvider's
 * current time. The support flags are derived separately from the raw entry lists rather than from
 * the collected MIME types.
 */
package com.fenlelia.messaging.core.common.data.model

import com.fenlelia.messaging.core.common.data.repositories.model.api.ConfigurationApiResult
import com.fenlelia.messaging.core.integration.data.model.Integration
import io.reactivex.functions.Function as Mapper
import com.oblera.domain.messaging.base.time.TimeProvider

internal class ConfigurationMapper(
    private val integrationMapper: IntegrationMapper = IntegrationMapper(),
    private val timeProvider: TimeProvider
) :
    Mapper<ConfigurationApiResult, Configuration> {
    override fun apply(configurationApiResult: ConfigurationApiResult): Configuration {
        val mimeTypesPictures = ArrayList<String>()
        val mimeTypesDocuments = ArrayList<String>()
        val extensions = ArrayList<String>()
        val integrations = ArrayList<Integration>()
        val imageServiceConfiguration = configurationApiResult.imageServiceConfiguration
        if (imageServiceConfiguration != null) {
            // Null entries and entries without a mimeType are skipped, so the collected list can
            // be shorter than the source list.
            imageServiceConfiguration.images?.let { results ->
                for (result in results) {
                    val mimeType = result?.mimeType
                    if (mimeType != null) {
                        mimeTypesPictures.add(mimeType)
                    }
                }
            }
            imageServiceConfiguration.documents?.let { results ->
                for (result in results) {
                    val mimeType = result?.mimeType
                    if (mimeType != null) {
                        mimeTypesDocuments.add(mimeType)
                    }
                }
            }
        }
        configurationApiResult.integrationApiResultList?.let { integrationApiResultList ->
            for (apiResult in integrationApiResultList) {
                // Each integration result is mapped one to one, so the output keeps the source
                // order and count.
                integrations.add(integrationMapper.apply(apiResult))
            }
        }
        // The flags check the raw lists, not the filtered MIME lists: images [null] gives
        // isSupportImages true but an empty mimeTypesPictures.
        val isSupportImages =
            configurationApiResult.imageServiceConfiguration?.images?.isNotEmpty() ?: false
        val isSupportDocuments =
            configurationApiResult.imageServiceConfiguration?.documents?.isNotEmpty() ?: false

        // creationTime is the time of mapping, taken from timeProvider, not a value from the API
        // result.
        return Configuration(
            mimeTypesPictures,
            mimeTypesDocuments,
            extensions,
            integrations,
            timeProvider.getTime(),
            isSupportImages,
            isSupportDocuments
        )
    }
}
