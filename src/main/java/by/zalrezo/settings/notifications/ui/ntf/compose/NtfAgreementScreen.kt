/*
 * Renders the consent screen from NtfAgreementState and sends user actions back through onAction.
 * A centred Box holds a progress indicator and three animated regions. The consent content shows
 * while neither declineMode nor error is set, the error screen shows when error is set, and the
 * decline content shows when declineMode is set. When success becomes true, an effect sends Close.
 */
package by.zalrezo.settings.notifications.ui.ntf.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.compose.designsystem.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import by.zalrezo.compose.designsystem.animation.slideOutToRight
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreenSimple
import by.zalrezo.feature.toggles.FeatureToggles
import ntf.NtfAgreementAction
import ntf.NtfAgreementState

@Composable
fun NtfAgreementScreen(
    state: NtfAgreementState,
    onAction: (NtfAgreementAction) -> Unit
) {
    // Keyed on success, the effect reruns only when that flag changes, so Close is sent once each
    // time it turns true.
    LaunchedEffect(state.success) {
        if (state.success) {
            onAction(NtfAgreementAction.Close)
        }
    }

    // With IntrinsicSize.Max width and animateContentSize, the box resizes smoothly as regions
    // appear and leave.
    Box(
        contentAlignment = Alignment.Center,
        modifier =
        Modifier
            .padding(16.dp)
            .width(IntrinsicSize.Max)
            .animateContentSize()
    ) {

        // Drawn before the animated regions, so those later Box children are drawn over it.
        if (state.progress) NtfAgreementScreenProgress()

        animatedVisibility(
            !state.declineMode && !state.error,
            exitTransition = slideOutToRight + fadeOut + shrinkVertically(shrinkTowards = Alignment.Bottom, clip = false)
        ) {
            // The experiment group is uppercased, so "b" and "B" both pick variant B. A null
            // group, or an unlisted value such as "E", falls back to variant A.
            FeatureToggles
                .NTF_AGREEMENT_EXPERIMENT
                .group
                ?.uppercase()
                .let {
                    when (it) {
                        null,
                        "A",
                        -> NtfAgreementScreenContentA(state.progress, onAction)

                        "B",
                        -> NtfAgreementScreenContentB(state.progress, onAction)

                        "C",
                        -> NtfAgreementScreenContentC(state.progress, onAction)

                        "D",
                        -> NtfAgreementScreenContentD(state.progress, onAction)

                        else -> NtfAgreementScreenContentA(state.progress, onAction)
                    }
                }
        }

        animatedVisibility(
            state.error,
            exitTransition = slideOutToRight + fadeOut + shrinkVertically(shrinkTowards = Alignment.Bottom, clip = false)
        ) {
            // A bare Throwable is passed. Retry sends the Retry action, which clears error in the
            // view model and hides this region.
            ZalrezoErrorScreenSimple(
                Throwable(), onRetryClick = {
                    onAction(NtfAgreementAction.Retry)
                }
            )
        }

        animatedVisibility(
            state.declineMode,
            exitTransition = slideOutToRight + fadeOut + shrinkVertically(shrinkTowards = Alignment.Bottom, clip = false)
        ) {
            // Shown while declineMode holds, and it sends its actions through the same onAction.
            NtfAgreementScreenDeclineContent(onAction)
        }
    }
}
