/*
 * Implements every lookup as absent: each typed getter returns null and the experiment map is
 * empty, whatever key is asked.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.ToggleKey

object NoneValuesProvider : ValuesProvider {
    override fun getLong(toggleKey: ToggleKey): Long? = null
    override fun getString(toggleKey: ToggleKey): String? = null
    override fun getBoolean(toggleKey: ToggleKey): Boolean? = null
    override fun getExperimentGroup(toggleKey: ToggleKey): String? = null

    override fun getExperiments(): Map<String, String> = emptyMap()
}
