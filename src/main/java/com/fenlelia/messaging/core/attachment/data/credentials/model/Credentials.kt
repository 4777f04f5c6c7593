/*
 * Gson model of the credentials payload, mapping each JSON key to a property through its
 * SerializedName.
 */
package com.fenlelia.messaging.core.attachment.data.credentials.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key the server leaves out.
 */
internal class Credentials(
    @SerializedName("post")     val credentialsDetail: Map<String, String>? = null,
    @SerializedName("upload_url")    val uploadUrl: String? = null,
    @SerializedName("path")          val objectPath: String? = null,
    @SerializedName("content_type")  val objectContentType: String? = null,
    @SerializedName("uuid")          val uuid: String? = null
)
