/*
 * Exposes the onboarding row as a composable lambda that MoreButton uses as balloon content.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads.compose.component

import androidx.compose.runtime.Composable

internal object VasButtonsComposables {
    /**
     * Each read of the getter returns a new lambda, and each such lambda just calls
     * OnboardingButtonContent.Content.
     */
    val reviewOnboardingContent: @Composable () -> Unit
        get() = {
            OnboardingButtonContent.Content()
        }
}
