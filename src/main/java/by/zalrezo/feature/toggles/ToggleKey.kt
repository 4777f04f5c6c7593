/*
 * Names a feature toggle by its id and binds it to the provider that supplies its value, set by
 * subclass. valuesProvider is mutable, so it can be swapped later. The data subclasses compare by
 * id only.
 */
package by.zalrezo.feature.toggles

import by.zalrezo.feature.toggles.provider.GrowthBookRemoteConfig
import by.zalrezo.feature.toggles.provider.ZalrezoFirebaseRemoteConfig
import by.zalrezo.feature.toggles.provider.NoneValuesProvider
import by.zalrezo.feature.toggles.provider.ValuesProvider

sealed class ToggleKey private constructor(
    open val id: String,
    var valuesProvider: ValuesProvider
) {
    data class Firebase(override val id: String) : ToggleKey(id, ZalrezoFirebaseRemoteConfig)
    data class GrowthBook(override val id: String) : ToggleKey(id, GrowthBookRemoteConfig)
    data class InMemory(override val id: String) : ToggleKey(id, NoneValuesProvider)
}
