/*
 * Declares a lookup that yields a toggle's string value, or null.
 */
package by.zalrezo.feature.toggles.provider

import by.zalrezo.feature.toggles.ToggleKey

interface StringValueProvider {
    fun getString(toggleKey: ToggleKey): String?
}
