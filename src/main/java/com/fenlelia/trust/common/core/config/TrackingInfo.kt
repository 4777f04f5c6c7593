/*
 * Describes the app, SDK and device as a Gson-serializable record whose defaults come from
 * constants and Android build values.
 */
package com.fenlelia.trust.common.core.config

import android.os.Build

import com.google.gson.annotations.SerializedName

const val SDK_NAME = "trust-android-sdk"
/**
 * Default for both sdkPlatform and platformName.
 */
const val PLATFORM_ANDROID = "ANDROID"

/**
 * Only appName must be given; the SerializedName keys stay fixed even if properties are renamed.
 */
data class TrackingInfo(
    @SerializedName("appName") val appName: String,
    @SerializedName("sdkName") val sdkName: String = SDK_NAME,
    @SerializedName("sdkVersion") val sdkVersion: Int = 458,
    @SerializedName("sdkPlatform") val sdkPlatform: String = PLATFORM_ANDROID,
    @SerializedName("platformName") val platformName: String = PLATFORM_ANDROID,
    @SerializedName("platformVersion") val platformVersion: Int = Build.VERSION.SDK_INT,
    @SerializedName("deviceName") val deviceName: String? = Build.MODEL
)
