package com.fenlelia.houston.event.data.shared

import com.google.gson.annotations.SerializedName

/**
 * To track the user experiment exposure.
 * @property experimentId A string concatenating the name and the current user variant for the experiment.
 * @property alias The experiment: name.
 * @property variant The experiment: variant.
 * @property status The experiment's status.
 * @property attributes Attributes related to the experiment.
 * @property tenant The name of your vertical.
 * @property bucketIdHash The user identifier hashed.
 * @property identifierTypeUsed The type of identifier used.
 * @property experimentEnv The environment of the experiment. It could be `dev`, `pre` or `pro`.
 * @constructor Creates a [ActivateExperiment] with default [ActivateExperiment.attributes] values.
 */
data class ActivateExperiment(
    @SerializedName("@id")
    val experimentId: String,
    val alias: String,
    val variant: String?,
    val status: String?,
    val attributes: Map<String, String>? = emptyMap(),
    val tenant: String? = null,
    val bucketIdHash: String? = null,
    val identifierTypeUsed: String? = null,
    val experimentEnv: String? = null,
    val errorMessage: String? = null,
    val excludedReason: String? = null,
) : EventObject("Experiment")
