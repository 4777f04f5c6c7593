/*
 * Lays out the body of the turn-off sheet: a message, the turn-off button and a cancel button in a
 * column padded 16 dp on each side. One flag drives both buttons in opposite ways. While it is
 * true, the turn-off button shows loading and cancel is disabled.
 */
package by.zalrezo.security.ui.security.compose.component.turnOfMfaBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.theme.tokens.ZalrezoTheme as KufarTheme

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer

import ui.typography.toTextStyle

@Composable
internal fun SecurityMfaDisableBottomSheetContent(
    enabled: Boolean,
    onCancelClick: () -> Unit,
    onTurnOfMfaClick: () -> Unit
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ZalrezoTextNew(
            stringResource(id = R.string.security_header_mfa_turn_off_message),
            style = KufarTheme.typography.body
        )
        KufarHeightSpacer(24.dp)
        // loading takes enabled directly. The callbacks are only passed through, so the caller
        // decides when enabled changes.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.security_header_mfa_turn_off_positive_action),
            onClick = onTurnOfMfaClick,
            loading = enabled,
            size = ButtonSize.Large
        )
        KufarHeightSpacer(12.dp)
        // With enabled = !enabled, cancel cannot be pressed while the turn-off button is loading.
        // The explicit surface background sits behind the outline colors.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.cancel),
            onClick = onCancelClick,
            enabled = !enabled,
            modifier = Modifier.zalrezoBackground(KufarTheme.colors.background.surface.primary),
            colors = zalrezoOutlineBlackButtonColors(),
            size = ButtonSize.Large
        )
    }
}
