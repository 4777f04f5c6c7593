/*
 * Holds upload rules built from a server configuration: accepted picture and document MIME types,
 * extensions, integrations, support flags and when the object was built.
 */
package com.oblera.domain.messaging.model

import com.fenlelia.messaging.core.integration.data.model.Integration

data class Configuration(
    val mimeTypesPictures: List<String> = ArrayList(),
    val mimeTypesDocuments: List<String> = ArrayList(),
    val extensions: List<String> = ArrayList(),
    val integrations: List<Integration> = ArrayList(),
    val creationTime: Long = 0,
    val isSupportImages: Boolean = false,
    val isSupportDocuments: Boolean = false
)
