/*
 * Source of experiment groups by key and of all experiments.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.ToggleKey

interface ExperimentValueProvider {
    fun getExperimentGroup(toggleKey: ToggleKey): String?
    fun getExperiments(): Map<String, String>
}
