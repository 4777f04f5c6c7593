/*
 * Identifies an experiment either by alias or by numeric id. matches compares the chosen key with
 * the corresponding field of an Experiment, and toString labels which kind of key is in use.
 */
package com.oblera.android.houstonsdk.activate

import com.oblera.android.houstonsdk.model.Experiment

internal sealed class ExperimentIdentifier {
  abstract fun matches(experiment: Experiment): Boolean

  /**
   * The alias comparison is an exact, case-sensitive string equality.
   */
  class Alias(val alias: String) : ExperimentIdentifier() {
    override fun matches(experiment: Experiment) = experiment.experimentAlias == alias
    override fun toString() = "Alias: $alias"
  }

  class ExperimentId(val experimentId: Int) : ExperimentIdentifier() {
    override fun matches(experiment: Experiment) = experiment.experimentId == experimentId
    override fun toString() = "ID: $experimentId"
  }
}
