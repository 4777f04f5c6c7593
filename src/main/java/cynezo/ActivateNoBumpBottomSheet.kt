/*
 * Composable body of a bottom sheet that offers to reactivate an ad, either with a bump or without
 * one. A Column stacks two description paragraphs, three check-marked benefit rows and two large
 * buttons. Each button reports its choice only through onAction, as a VasAction, so the caller
 * owns all state and navigation. isProlong is the only input that changes what is shown, and it
 * affects only the label of the second button.
 */
package cynezo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.Check
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme
import app.vas.bump.VasAction
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import buttons.ZalrezoVasButtonNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import icons.VasIcons
import icons.ZalrezoIcon
import app.icons4.Bump
import ui.typography.toTextStyle

@Composable
internal fun ActivateNoBumpBottomSheet(
    isProlong: Boolean,
    onAction: (VasAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // spacedBy(8.dp) puts 8dp between every pair of children, including the spacers, so each
    // spacer adds to that gap rather than replacing it.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_1),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )

        ZalrezoTextNew(
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_2),
            style = ZalrezoTheme.typography.body,
            modifier = Modifier.fillMaxWidth(),
        )

        // The three benefit rows share the same check icon, primary neutral icon color and body
        // style, and differ only in their text resource.
        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_3),
            modifier = Modifier.fillMaxWidth(),
            color = ZalrezoTheme.colors.icon.neutral.primary,
            textStyle = ZalrezoTheme.typography.body,
        )

        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_4),
            modifier = Modifier.fillMaxWidth(),
            color = ZalrezoTheme.colors.icon.neutral.primary,
            textStyle = ZalrezoTheme.typography.body,
        )

        ZalrezoTextWithIconNew(
            icon = BasicIcons.Check,
            text = stringResource(R.string.myads_deactivation_no_bump_desciption_5),
            modifier = Modifier.fillMaxWidth(),
            color = ZalrezoTheme.colors.icon.neutral.primary,
            textStyle = ZalrezoTheme.typography.body,
        )

        // The gap between the last benefit row and the first button totals 24dp: 8dp arrangement
        // gap, this 8dp spacer, then another 8dp gap.
        ZalrezoBackgroundSpacer(height = 8.dp)

        // The caller's modifier is applied to the Column only, not to this button.
        ZalrezoVasButtonNew(
            text = stringResource(R.string.myads_action_activate_and_bump),
            icon = ZalrezoIcon(VasIcons.Bump),
            size = ButtonSize.Large,
            modifier = Modifier,
            onClick = { onAction(VasAction.OnActivateAndBumpClicked) },
        )

        // Both labels send the same OnActivateNoBumpRepeatClicked action, so the caller cannot
        // tell the prolong case from the click alone. The 12dp top padding adds to the 8dp
        // arrangement gap, giving 20dp between the two buttons.
        ZalrezoButtonNewWithText(
            text = if (isProlong) {
                stringResource(R.string.myads_action_prolong)
            } else {
                stringResource(R.string.myads_action_activate_no_bump)
            },
            size = ButtonSize.Large,
            colors = zalrezoOutlineBlackButtonColors(),
            onClick = { onAction(VasAction.OnActivateNoBumpRepeatClicked) },
            modifier = Modifier.padding(top = 12.dp),
        )

        // With the 8dp arrangement gap before it, this leaves 40dp of empty space below the last
        // button.
        ZalrezoBackgroundSpacer(height = 32.dp)
    }
}
