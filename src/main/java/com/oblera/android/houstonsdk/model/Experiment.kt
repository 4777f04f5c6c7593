package com.oblera.android.houstonsdk.model

/**
 * Represents a Houston experiment
 *
 * @property experimentId: Experiment id (houston)
 * @property variantName : Name of variant
 * @property experimentAlias: Experiment alias (houston)
 * @property forced: Indicates if the variant was forced
 */
data class Experiment(
    val experimentId: Int,
    val variantName: String,
    val experimentAlias: String,
    val forced: Boolean? = false,
)
