/*
 * Source of long toggle values, where null means no value.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.ToggleKey

interface LongValueProvider {
    fun getLong(toggleKey: ToggleKey): Long?
}
