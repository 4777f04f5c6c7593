/*
 * Gson-readable API error body; every field may be null, and the JSON key "detail" fills message.
 */
package com.fenlelia.trust.common.core.http

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApiError(
    @SerializedName("title") val title: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("detail") val message: String?,
    @SerializedName("traceId") val traceId: String?
) : Serializable
