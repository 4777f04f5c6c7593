package com.oblera.android.houstonsdk.model

/**
 * Model for remote configs
 *
 * @property configs: List of remote [Config]
 * @property metaConfig: [MetaConfig]
 * @property houstonMetadata: [HoustonMetaData]
 */
data class ServerConfiguration(
    val configs: List<Config>? = emptyList(),
    val metaConfig: MetaConfig? = null,
    val houstonMetadata: HoustonMetaData? = null
)
