/*
 * Renders the body of the end-sessions sheet: a message, then a confirm button and a cancel button
 * in a padded column. The one isLoading flag drives both buttons, so the caller sets it around the
 * request.
 */
package by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoOutlineBlackButtonColors as secondaryButtonColors
import androidx.compose.foundation.layout.fillMaxWidth as fullWidth
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import ui.typography.toKufarTextStyle as kufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun SecurityRemoveProfileBottomSheetInfoContent(isLoading: Boolean, onCancelClick: () -> Unit, onFinishClick: () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        ZalrezoTextNew(
            text = stringResource(R.string.security_sessions_finish_message),
            style = kufarTextStyle(KufarTheme.typography.body),
        )
        KufarHeightSpacer(height = 24.dp)
        // Loading is shown on the confirm button itself. This button gets no enabled argument, so
        // the loading state is the only change it shows while the request runs.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.security_sessions_finish_positive_action),
            size = ButtonSize.Large,
            loading = isLoading,
            onClick = onFinishClick,
        )
        KufarHeightSpacer(height = 12.dp)
        // Cancel is disabled while loading, like the blocked swipe dismissal, so the user cannot
        // cancel from this sheet until the request finishes.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fullWidth(),
            text = stringResource(R.string.security_sessions_finish_dismiss_action),
            size = ButtonSize.Large,
            colors = secondaryButtonColors(),
            enabled = !isLoading,
            onClick = onCancelClick,
        )
    }
}
