/*
 * Shows the MFA turn-off confirmation in a ZalrezoBottomSheetNew and builds one hide action that
 * calls hideZalrezoBottomSheet with the scope, state and onDismissed. The sheet's dismiss handler
 * and the content's cancel button both get that action, so both routes close the sheet the same
 * way. The enabled flag goes to the content and also controls swiping.
 */
package by.zalrezo.security.ui.security.compose.component.turnOfMfaBottomSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetProperties
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R

@Composable
fun SecurityMfaDisableBottomSheet(
    bottomSheetState: BottomSheetState,
    enabled: Boolean,
    onTurnOfMfaClick: () -> Unit,
    onDismissed: () -> Unit
) {
    val scope = rememberCoroutineScope()

    // Remembered per state and scope, so recompositions reuse one lambda instead of building a new
    // one each time.
    val hideSheet: () -> Unit = remember(bottomSheetState, scope) {
        { hideZalrezoBottomSheet(scope, bottomSheetState, onDismissed) }
    }

    // isDismissibleOnSwipe is the inverse of enabled: while enabled is true, swiping cannot close
    // the sheet.
    ZalrezoBottomSheetNew(
        title = stringResource(id = R.string.security_header_mfa_turn_off_title).toAnnotatedString(),
        hasDragHandle = false,
        sheetState = bottomSheetState,
        sheetProperties = BottomSheetProperties(false),
        isDismissibleOnSwipe = !enabled,
        onDismissAction = hideSheet,
    ) {
        SecurityMfaDisableBottomSheetContent(enabled, hideSheet, onTurnOfMfaClick)
    }
}
