/*
 * Renders extra content for a paid-service type during ad insertion. The limit-package type gets a
 * grey disclaimer with a learn-more action, then a spacer and a secondary caption. Any other type
 * gets a single headline whose wording depends on a feature-toggle experiment and on isActive. The
 * only callback raised is onClick with LimitsTab.LearnMoreLimits, from the disclaimer's action.
 */
package app.vas.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import disclaimer2.ZalrezoDisclaimerBig as disclaimerBig
import disclaimer2.zalrezoDisclaimerGreyColors as greyColors
import icons.IconHolder
import icons.sharp.Report
import app.ads.LimitsTab
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.emphasized
import ui.typography.ZalrezoColors

@Composable
internal fun VasAdInsertionAdditionalContent(
    vasType: VasType,
    isActive: Boolean,
    onClick: (LimitsTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to whichever root is drawn: the Column in one branch, the
    // headline text in the other, so padding and sizing apply the same way in both.
    when (vasType) {
        VasType.LIMIT_PACKAGES -> {
            Column(
                modifier = modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Tapping the disclaimer's action reports the learn-more tab to the caller;
                // nothing else in this branch is clickable.
                disclaimerBig(
                    icon = IconHolder.Sharp.Report,
                    title = stringResource(R.string.vas_limits_exceeded_title),
                    text = stringResource(R.string.vas_limits_publish_after_payment).toAnnotatedString(),
                    actionText = stringResource(R.string.vas_limits_learn_more),
                    colors = greyColors(),
                    onActionClick = { onClick.invoke(LimitsTab.LearnMoreLimits) }
                )
                KufarBackgroundSpacer(height = 16.dp)
                ZalrezoTextNew(
                    text = stringResource(R.string.vas_limits_pack),
                    style = ZalrezoColors.secondary(KufarTheme.typography.caption),
                )
            }
        }
        else -> {
            // vas_get_max is chosen only when the experiment's B variant is on and isActive is
            // false; for example, B with isActive true, or variant A with either value, both yield
            // vas_speed_up.
            val contentText = stringResource(
                id = if (FeatureToggles.AD_INSERTION_PACKAGES_TITLE_EXP.isB && !isActive) R.string.vas_get_max else R.string.vas_speed_up,
            )

            ZalrezoTextNew(
                text = contentText,
                modifier = modifier.padding(horizontal = 16.dp),
                style = KufarTheme.typography.headline.emphasized()
            )
        }
    }
}
