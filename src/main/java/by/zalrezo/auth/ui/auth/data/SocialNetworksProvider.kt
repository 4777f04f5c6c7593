/*
 * Builds the list of social networks to show by filtering the feature-toggle configuration through
 * the availability checker, keeping the configured order.
 */
package by.zalrezo.auth.ui.auth.data

import by.zalrezo.auth.ui.socialauth.SocialNetworkAvailabilityChecker
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.auth.data.model.SocialNetwork

internal class SocialNetworksProvider(
    private val socialAuthManager: SocialNetworkAvailabilityChecker,
) {

    fun loadAvailableNetworks(): Result<List<SocialNetwork>> = kotlin.runCatching {
        val networksConfig: List<SocialNetwork> = FeatureToggles.LongTermActive.AUTH_SOCIAL_NETWORKS.getParsed()

        val availableNetworks = mutableListOf<SocialNetwork>().apply {
            networksConfig.forEach { network ->
                if (socialAuthManager.isAvailable(network)) {
                    add(network)
                }
            }
        }

        // An empty list throws here, and runCatching, which also catches parsing errors from the
        // toggle read, turns this into Result.failure.
        check(availableNetworks.isNotEmpty()) { "wrong feature toggle" }

        return@runCatching availableNetworks
    }
}
