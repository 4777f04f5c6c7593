/*
 * Sets each feature toggle's enabled flag to the default remote config boolean stored under that
 * toggle's id.
 */
package by.zalrezo.feature.toggles.initializer

import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.remoteconfig.ZalrezoRemoteConfigDefault

class FeatureTogglesInitializer {
    fun initialize() {
        FeatureToggles.toList().forEach {
            it.enabled = ZalrezoRemoteConfigDefault.getBoolean(it.id)
        }
    }
}
