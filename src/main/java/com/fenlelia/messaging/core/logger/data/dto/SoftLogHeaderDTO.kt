/*
 * Gson record that describes the app, device and SDK behind a log entry; SerializedName fixes each
 * JSON key to the name shown, whatever the property is called.
 */
package com.fenlelia.messaging.core.logger.data.dto

import com.google.gson.annotations.SerializedName

internal data class SoftLogHeaderDTO(
    @SerializedName("appName") val appName: String,
    @SerializedName("deviceName") val deviceName: String,
    @SerializedName("platformVersion") val platformVersion: String,
    @SerializedName("sdkName") val sdkName: String,
    @SerializedName("sdkPlatform") val sdkPlatform: String,
    @SerializedName("sdkVersion") val sdkVersion: String,
)
