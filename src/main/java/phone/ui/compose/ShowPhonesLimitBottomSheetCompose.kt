/*
 * Shows a modal bottom sheet with the error string resource as its title, the caller's message in
 * medium body text, and one large green confirm button. Both the confirm button and dismissing the
 * sheet call onClose, so the caller handles a single exit path; nothing in this composable hides
 * the sheet itself.
 */
package phone.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet as ZalrezoBottomSheetWithTitle
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import app.theme.tokens.ZalrezoTheme as KufarTheme

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import button.ButtonSize
import button.zalrezoAccentGreenButtonColors

import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer

import ui.typography.medium

@Composable
fun showPhonesLimitBottomSheet(
    errorMessage: String,
    onClose: () -> Unit,
) {
    // The title comes from a string resource rather than a parameter, and the state is remembered
    // with SheetValue.Expanded, as in phonesBottomSheet.
    ZalrezoBottomSheetWithTitle(
        title = stringResource(R.string.error),
        hasTitleOrDefault = true,
        sheetState = rememberModalBottomSheetState(false, SheetValue.Expanded),
        onDismissAction = onClose,
    ) {
        // Uses the same padding and the same AdViewCallButtonsScreen test tag as
        // phonesBottomSheet, so a UI test finding that tag matches either sheet.
        Column(
            modifier =
                Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 24.dp,
                    ).testTag("AdViewCallButtonsScreen"),
        ) {
            zalrezoText(
                text = errorMessage,
                style = KufarTheme.typography.body.medium(),
                color = KufarTheme.colors.text.neutral.primary,
            )

            KufarBackgroundSpacer(height = 16.dp)

            // The button, labelled with the understand string resource, does nothing beyond
            // calling onClose, the same callback the sheet uses for dismissal.
            ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.understand),
                size = ButtonSize.Large,
                colors = zalrezoAccentGreenButtonColors(),
                onClick = { onClose() },
            )
        }
    }
}
