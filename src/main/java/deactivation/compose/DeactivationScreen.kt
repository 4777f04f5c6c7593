/*
 * Chooses between the two deactivation result screens by a flag; only the sold-on-site variant
 * receives the ad-insertion callback.
 */
package deactivation.compose

import androidx.compose.runtime.Composable

@Composable
fun DeactivationScreen(withDeactivateAdvertFeature: Boolean, onOpenAdInsertion: () -> Unit, onOpenProfile: () -> Unit) {
    if (withDeactivateAdvertFeature) {
        DeactivationScreenSoldOnSite(onOpenAdInsertion = onOpenAdInsertion, onOpenProfile = onOpenProfile)
    } else {
        DeactivationScreenByOtherReason(onOpenProfile = onOpenProfile)
    }
}
