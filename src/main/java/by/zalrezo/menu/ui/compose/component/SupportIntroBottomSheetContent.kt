/*
 * Draws the support intro bottom sheet body as a full-width column: an illustration, a description
 * and a full-width button, separated by fixed gaps, with 16 dp side padding. Pressing the button
 * asks hideZalrezoBottomSheetNow to hide the sheet in a composition-bound coroutine scope. It also
 * passes a dismiss callback that sends MenuEvent.CloseSupportIntroBottomSheet to handleAction.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheetNow
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.resources.R
import app.menu2.MenuEvent
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun SupportIntroBottomSheetContent(
  sheetState: BottomSheetState,
  handleAction: (MenuEvent) -> Unit,
) {
  // The scope is tied to this composable, so work launched in it to hide the sheet is cancelled if
  // the content leaves composition.
  val coroutineScope = rememberCoroutineScope()
  // Serves as both the vertical gap and the horizontal padding of the column.
  val spacerHeight = 16.dp
  // Hides the sheet first, then reports the close action.
  val onPrimaryClick =
    remember(coroutineScope, sheetState, handleAction) {
      {
        hideZalrezoBottomSheetNow(
          scope = coroutineScope,
          sheetState = sheetState,
          onDismissAction = { handleAction(MenuEvent.CloseSupportIntroBottomSheet) },
        )
      }
    }

  Column(
      modifier = Modifier.fillMaxWidth().padding(horizontal = spacerHeight),
      horizontalAlignment = Alignment.Companion.CenterHorizontally,
  ) {
    KufarBackgroundSpacer(height = spacerHeight)
    ZalrezoResourceImage(
      id = R.drawable.menu_support_placeholder,
      modifier = Modifier.fillMaxWidth(),
    )
    KufarBackgroundSpacer(height = spacerHeight)
    ZalrezoTextNew(
      text = stringResource(R.string.support_intro_description),
      modifier = Modifier.fillMaxWidth(),
      color = KufarTheme.colors.text.neutral.primary,
      style = KufarTheme.typography.body,
      textAlign = TextAlign.Start,
    )
    // The gap above the button is 24 dp, against 16 dp for every other gap.
    KufarBackgroundSpacer(height = 24.dp)
    ZalrezoButtonNewWithText(
      modifier = Modifier.fillMaxWidth(),
      text = stringResource(R.string.support_intro_button),
      onClick = onPrimaryClick,
    )
    KufarBackgroundSpacer(height = spacerHeight)
  }
}
