package com.oblera.domain.messaging.repositories.model.api

import com.google.gson.annotations.SerializedName

/**
 * One attachment of a message as the API returns it: its content type and the remote path of the
 * file (the path may be missing).
 */
class AttachmentApiResult(
    @SerializedName("contentType")
    val contentType: String?,
    @SerializedName("path")
    val path: String?
)
