/*
 * Holds mapped client configuration: allowed MIME types, extensions, integrations, creation time
 * and image/document support flags, defaulting to empty, zero or false.
 */
package com.fenlelia.messaging.core.common.data.model

import com.fenlelia.messaging.core.integration.data.model.Integration

data class Configuration(
    val mimeTypesPictures: List<String> = ArrayList(),
    val mimeTypesDocuments: List<String> = ArrayList(),
    val extensions: List<String> = ArrayList(),
    val integrations: List<Integration> = ArrayList(),
    val creationTime: Long = 0L,
    val isSupportImages: Boolean = false,
    val isSupportDocuments: Boolean = false
)
