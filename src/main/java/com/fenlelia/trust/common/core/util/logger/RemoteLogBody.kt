package com.fenlelia.trust.common.core.util.logger

import com.google.gson.annotations.SerializedName

/**
 * Body of a log entry that will be sent to the remote logging api
 */
data class RemoteLogBody(
    @SerializedName("metadata") val metadata: Map<String, String?>,
    @SerializedName("level") val level: TrustLogger.Level,
    @SerializedName("message") val message: String,
    @SerializedName("error") val error: String?
)
