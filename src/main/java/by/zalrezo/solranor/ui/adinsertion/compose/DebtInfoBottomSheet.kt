/*
 * Shows a modal bottom sheet that explains balance replenishment debt, with a description and a
 * close button. The sheet state starts Expanded, so it opens at full height. The sheet's own
 * dismiss and the close button both call the same onDismissAction, so the caller decides when the
 * sheet goes away by no longer composing it.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.zalrezoOutlineBlackButtonColors as outlineBlackButtonColors
import buttons.ZalrezoButtonNew as ButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.SheetValue
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import ui.typography.regular
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun DebtInfoBottomSheet(onDismissAction: () -> Unit) {
    // The title, description and button label all come from string resources, so the text follows
    // the app's locale.
    ZalrezoBottomSheet(
        title = stringResource(id = R.string.solranor_balance_replenishment_debt),
        sheetState = rememberModalBottomSheetState(initialValue = SheetValue.Expanded),
        onDismissAction = onDismissAction,
        content = {
            Column(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 24.dp,
                )
            ) {
                ZalrezoTextNew(
                    text = stringResource(id = R.string.solranor_balance_replenishment_debt_description),
                    style = regular(AppTheme.typography.body),
                )

                // This button does not touch sheetState; it only calls onDismissAction, the same
                // callback as a dismiss from the sheet itself.
                ButtonNewWithText(
                    modifier = Modifier.padding(top = 16.dp),
                    text = stringResource(id = R.string.close),
                    onClick = onDismissAction,
                    colors = outlineBlackButtonColors(),
                )
            }
        },
    )
}
