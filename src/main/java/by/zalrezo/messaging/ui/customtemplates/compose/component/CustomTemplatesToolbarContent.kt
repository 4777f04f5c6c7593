/*
 * Draws the header of the custom templates sheet inside a Column: a drag handle, a back button and
 * a centered title. The back button forwards a back press to the activity's
 * OnBackPressedDispatcher, so whatever back callbacks are registered there decide what happens.
 * The button ignores taps while isLoading is true. The title text is picked from the three mode
 * flags.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.icons.basic.ArrowLeft
import icons.IconHolderB
import kotlinx.coroutines.launch
import compose.widgets.dividers.ZalrezoSpacer
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun ColumnScope.CustomTemplatesToolbarContent(
  isLoading: Boolean,
  isTitleMode: Boolean,
  isEditMode: Boolean,
  isSavedTemplate: Boolean
) {
  // This scope exists only to launch the back press from the click handler.
  val scope = rememberCoroutineScope()
  // With no owner provided, the safe calls in the click handler make a tap do nothing.
  val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current

  // Drag handle above the toolbar
  ZalrezoSpacer(
    Modifier
      .align(Alignment.CenterHorizontally)
      .padding(top = 12.dp, bottom = 8.dp)
      .zalrezoBackground(KufarTheme.colors.background.neutral.tertiary, KufarTheme.shapes.large)
      .size(40.dp, 4.dp)
  )

  Box(
    modifier = Modifier
      .fillMaxWidth()
      .ignoreParentsPadding(4.dp)
  ) {
    Box(
      modifier = Modifier
        .size(36.dp)
        .clip(KufarTheme.shapes.circle.shape)
        .clickable(enabled = !isLoading) {
          scope.launch {
            onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
          }
        },
      contentAlignment = Alignment.Center,
      content = {
        ZalrezoIcon(
          IconHolderB.ArrowLeft,
          tint = KufarTheme.colors.border.accent.green,
        )
      }
    )

    // Title mode always gives the general title, and so does a saved template outside title mode;
    // only otherwise does isEditMode choose between edit and create. For example, isTitleMode
    // false, isSavedTemplate false and isEditMode true gives the edit title, while isSavedTemplate
    // true with isEditMode true still gives the general title.
    val text = stringResource(
      if (!isTitleMode && isSavedTemplate) {
        R.string.mes_custom_templates_title
      } else {
        if (isTitleMode) {
          R.string.mes_custom_templates_title
        } else {
          if (isEditMode) R.string.mes_custom_templates_edit_title else R.string.mes_custom_templates_create_title
        }
      }
    )
    // The title is centered on the full-width Box, not on the space left beside the back button.
    ZalrezoText(
      text = text,
      modifier = Modifier.align(Alignment.Center),
      style = emphasized(KufarTheme.typography.headline),
    )
  }
}
