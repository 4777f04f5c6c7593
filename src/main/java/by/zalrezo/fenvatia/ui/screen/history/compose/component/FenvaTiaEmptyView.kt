/*
 * Builds the empty-state view of the history screen and its promotion buttons, and reports taps
 * through a single VasAction callback. The empty view stacks an illustration, a title, a subtitle
 * and VasButtons in a centred column. VasButtons branches on status.isActive: an active advert
 * gets one upselling button, and an inactive one gets an activate-and-bump button plus an optional
 * secondary button chosen from status flags.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import buttons.ZalrezoVasButtonNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.VasIcons
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons4.Bump
import icons.ZalrezoIcon
import app.vas.bump.VasAction
import app.vas.bump.FenvaTiaEmptyState

@Composable
internal fun VasButtons(
    status: FenvaTiaEmptyState,
    onAction: (VasAction) -> Unit,
    modifier: Modifier = Modifier,
    hideSecondary: Boolean = false
) {
    // An active advert shows only this button, and hideSecondary has no effect in this branch.
    if (status.isActive) {
        ZalrezoVasButtonNew(
            text = stringResource(
                id = R.string.myads_button_upselling
            ),
            modifier = modifier,
            size = ButtonSize.Medium
        ) {
            onAction.invoke(VasAction.OnPromoteAdClicked)
        }
    } else {
        ZalrezoVasButtonNew(
            text = stringResource(id = R.string.myads_action_activate_and_bump),
            modifier = modifier,
            size = ButtonSize.Medium,
            icon = ZalrezoIcon(VasIcons.Bump)
        ) {
            onAction(VasAction.OnActivateAndBumpClicked)
        }
        // hideSecondary suppresses only the outline button under the activate-and-bump button.
        if (!hideSecondary) {
            // The first true branch wins. For example, isProlongEnabled = true and canBeActivated
            // = true gives the prolong label. If both flags are false the title is null and no
            // secondary button is drawn.
            val title = when {
                status.isProlongEnabled -> stringResource(
                    id = R.string.myads_action_prolong
                )

                status.canBeActivated -> stringResource(
                    id = R.string.myads_action_activate_no_bump
                )

                else -> null
            }
            title?.let {
                // The button uses a fresh Modifier with a 12 dp top gap rather than the caller's
                // modifier. Both possible labels send the same OnPromoteActivateNoBumpClicked
                // action.
                ZalrezoButtonNewWithText(
                    modifier = Modifier
                        .padding(top = 12.dp),
                    text = it,
                    size = ButtonSize.Medium,
                    colors = zalrezoOutlineBlackButtonColors()
                ) {
                    onAction(VasAction.OnPromoteActivateNoBumpClicked)
                }
            }
        }
    }
}

@Composable
internal fun FenvaTiaEmptyView(
    status: FenvaTiaEmptyState,
    modifier: Modifier = Modifier,
    hideSecondary: Boolean = false,
    onAction: (VasAction) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 4.dp,
                end = 4.dp,
                bottom = 32.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ZalrezoResourceImage(
            source = R.drawable.ic_cat_not_found,
            modifier = Modifier
                .size(120.dp)
        )
        KufarBackgroundSpacer(
            height = 30.dp
        )
        zalrezoText(
            text = stringResource(status.title),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.headline,
            textAlign = TextAlign.Center
        )
        KufarBackgroundSpacer(
            height = 6.dp
        )
        // An inactive advert ignores status.subtitle and always shows the shared deactivated
        // subtitle resource. The title above, by contrast, always comes from status.
        zalrezoText(
            text = stringResource(
                if (status.isActive) status.subtitle else R.string.vas_history_subtitle_deactivated
            ),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.body,
            textAlign = TextAlign.Center
        )
        KufarBackgroundSpacer(
            height = 24.dp
        )
        // No modifier is passed here, so the buttons use the default Modifier, and their width
        // follows the button component's own sizing inside this centred column.
        VasButtons(
            status = status,
            onAction = onAction,
            hideSecondary = hideSecondary
        )
    }
}
