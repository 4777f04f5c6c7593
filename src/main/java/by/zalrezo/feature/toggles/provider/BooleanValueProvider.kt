/*
 * Source of boolean toggle values, where null means no value.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.ToggleKey

interface BooleanValueProvider {
    fun getBoolean(toggleKey: ToggleKey): Boolean?
}
