package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.ButtonSize
import buttons.ZalrezoButtonNew
import button.zalrezoAccentGreenButtonColors
import button.zalrezoOutlineBlackButtonColors
import by.zalrezo.compose.designsystem.widgets.bottomsheet.ZalrezoBottomSheetNew
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer
import kotlinx.coroutines.CoroutineScope

/**
 * Bottom sheet that asks the user to confirm deleting a card. Its dismiss callback forwards to
 * onDismiss only while isAgreed is false.
 */
@Composable
internal fun DeleteCardBottomSheet(
    onDismiss: () -> Unit,
    isAgreed: Boolean,
    coroutineScope: CoroutineScope,
    bottomSheetState: BottomSheetState,
    onDeleteButtonClick: () -> Unit,
) {
    ZalrezoBottomSheetNew(
        title = stringResource(R.string.mycards_delete_title).toAnnotatedString(),
        sheetState = bottomSheetState,
        scope = coroutineScope,
        // Once the user has agreed, dismissing the sheet does not call onDismiss.
        onDismissAction = {
            if (!isAgreed) {
                onDismiss.invoke()
            }
        },
    ) {
        // isAgreed is passed only to the agree button (as its loading state); the disagree button
        // never shows a loader. onDelete is invoked as soon as the hide call returns, so deletion
        // does not wait for the sheet to finish hiding.
        ZalrezoButtonNew(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.mycards_delete_agreement),
            size = ButtonSize.Medium,
            colors = zalrezoAccentGreenButtonColors(),
            loading = isAgreed,
            onClick = {
                hideZalrezoBottomSheet(coroutineScope, bottomSheetState)
                onDeleteButtonClick.invoke()
            },
        )
        // 12 dp gap between the two buttons.
        ZalrezoSpacer(height = 12.dp)
        // onDismiss is handed to hideZalrezoBottomSheetNow instead of being called here, so
        // hideZalrezoBottomSheetNow decides when it runs.
        ZalrezoButtonNew(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = stringResource(R.string.mycards_delete_disagreement),
            size = ButtonSize.Medium,
            colors = zalrezoOutlineBlackButtonColors(),
            onClick = {
                hideZalrezoBottomSheetNow(coroutineScope, bottomSheetState, onDismiss)
            },
        )
        // 24 dp bottom gap after the buttons.
        ZalrezoSpacer(height = 24.dp)
    }
}
