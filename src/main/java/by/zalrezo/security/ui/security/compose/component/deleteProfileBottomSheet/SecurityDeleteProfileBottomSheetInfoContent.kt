/*
 * Lays out the delete-profile info sheet as one column: a body message, a tappable card holding
 * the caption from DeleteProfileBottomSheetLambdas, then a "do not remove" button and a "continue"
 * button. The composable keeps no state of its own; each tap goes straight to the matching
 * callback supplied by the caller, so what happens next is decided outside this code.
 */
package by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet

import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import ui.typography.toTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme
import button.ButtonSize
import button.zalrezoAccentBlackButtonColors as kufarAccentBlackButtonColors
import card.AppCardBox as KufarCardBox
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

@Composable
internal fun SecurityDeleteProfileBottomSheetInfoContent(
    onDoMotRemoveClick: () -> Unit,
    onContinueClick: () -> Unit,
    onAboutRemoveClick: () -> Unit,
) {
    // Content is stacked from the top and aligned to the start edge, with 16 dp padding on both
    // sides.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.security_remove_profile_info_message),
            style = KufarTheme.typography.body,
        )
        // Gaps down the column are 8 dp after the message, 24 dp after the card and 12 dp between
        // the two buttons.
        KufarHeightSpacer(8.dp)

        // The modifier and contentPadding both use 6 dp horizontal and 2 dp vertical; a tap
        // anywhere on the card calls onAboutRemoveClick.
        KufarCardBox(
            modifier = Modifier.ignoreParentsPadding(horizontal = 6.dp, vertical = 2.dp),
            contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
            enabled = true,
            onClick = onAboutRemoveClick,
            content = DeleteProfileBottomSheetLambdas.infoContentLambda,
        )

        KufarHeightSpacer(24.dp)

        // This button keeps its default width and colours, while the continue button below fills
        // the column width and uses the accent black colours.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.security_remove_profile_info_do_not_remove_action),
            size = ButtonSize.Large,
            onClick = onDoMotRemoveClick,
        )

        KufarHeightSpacer(12.dp)

        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.security_remove_profile_info_continue_action),
            size = ButtonSize.Large,
            colors = kufarAccentBlackButtonColors(),
            onClick = onContinueClick,
        )
    }
}
