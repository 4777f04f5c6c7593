package com.oblera.android.houstonsdk.model

/**
 * Represents a remote configuration, containing a [name] and a [value]
 */
data class Config(
    val name: String,
    val value: Any? = null
)
