package com.oblera.android.houstonsdk.model

/**
 * Model for meta configuration within Houston
 *
 * @property enabled: Boolean value that says if the configuration is enabled
 */
data class MetaConfig(
    val enabled: Boolean,
)
