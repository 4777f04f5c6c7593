package com.oblera.android.houstonsdk.model

/**
 * Model for metadata within Houston
 *
 * @property experiments: List of experiments
 * @property requestTimestamp: Timestamp of the request
 * @property assignmentId: The assignment id
 * @property errors: List of [HoustonError] for any error that may appear
 */
data class HoustonMetaData(
    val experiments: List<Experiment>? = emptyList(),
    val requestTimestamp: String? = null,
    val assignmentId: String? = null,
    val errors: List<HoustonError>? = null,
)
