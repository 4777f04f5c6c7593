package com.oblera.android.houstonsdk.model

/**
 * Model for errors within Houston
 *
 * @property message: Text message of error
 */
data class HoustonError(
    val message: String,
)
