/*
 * Turns a server configuration result into a Configuration and serves as an RxJava mapping
 * function. It collects the non-null picture and document MIME types from the image service
 * section and maps each integration through IntegrationMapper. It then stamps the result with the
 * time provider's current time.
 */
package com.oblera.domain.messaging.model

import com.fenlelia.messaging.core.integration.data.model.Integration
import com.fenlelia.messaging.core.common.data.repositories.model.api.ConfigurationApiResult

import com.oblera.domain.messaging.base.time.TimeProvider

import com.oblera.domain.messaging.repositories.mapper.IntegrationMapper

import io.reactivex.functions.Function as Mapper

class ConfigurationMapper(private val integrationMapper: IntegrationMapper = IntegrationMapper(), private val timeProvider: TimeProvider) : Mapper<ConfigurationApiResult, Configuration> {

    override fun apply(configurationApiResult: ConfigurationApiResult): Configuration {
        val mimeTypesPictures: MutableList<String> = ArrayList()
        val mimeTypesDocuments: MutableList<String> = ArrayList()
        val extensions: MutableList<String> = ArrayList()
        val integrations: MutableList<Integration> = ArrayList()
        // With no image service section, both MIME lists stay empty and both support flags end up
        // false.
        if (null != configurationApiResult.imageServiceConfiguration) {
            configurationApiResult.imageServiceConfiguration.images?.let {
                for (mimeTypeApiResult in it) {
                    mimeTypeApiResult?.let { mapper ->
                        mapper.mimeType?.let { mimeType ->
                            mimeTypesPictures.add(mimeType)
                        }
                    }
                }
            }
            configurationApiResult.imageServiceConfiguration.documents?.let {
                for (mimeTypeApiResult in it) {
                    mimeTypeApiResult?.let {
                        mimeTypeApiResult.mimeType?.let { mimeType ->
                            mimeTypesDocuments.add(mimeType)
                        }
                    }
                }
            }
        }
        // A null integration list gives an empty list, and mapped results keep the server's order.
        configurationApiResult.integrationApiResultList?.let {
            for (result in it) {
                integrations.add(integrationMapper.apply(result))
            }
        }
        // The flags count raw entries, not collected types: an images list holding one null entry
        // gives supportImages true but no picture MIME types.
        val supportImages =
            configurationApiResult.imageServiceConfiguration?.images?.any() == true
        val supportDocuments =
            configurationApiResult.imageServiceConfiguration?.documents?.any() == true
        return Configuration(
            mimeTypesPictures,
            mimeTypesDocuments,
            extensions,
            integrations,
            timeProvider.getTime(),
            supportImages,
            supportDocuments
        )
    }
}
