/*
 * Shows the empty state of the custom templates list: a centered title and message, then a round
 * add button that only appears while isVisible is true and reports TemplateAction.ShowInput
 * through handleAction when tapped. The texts and spacers always show. The caller sets how much
 * room is left under the column through customTemplateButtonOffset.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import app.templates.actions.TemplateAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import icons.IconHolderB
import icons.Add
import compose.widgets.dividers.ZalrezoHeightSpacer as VSpace
import ui.typography.emphasized
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun CustomTemplatesEmptyContent(
  isVisible: Boolean,
  customTemplateButtonOffset: Dp,
  handleAction: (TemplateAction) -> Unit
) {
  // Bottom padding is 4.dp plus the offset, so an offset of 56.dp gives 60.dp of empty space below
  // the last spacer.
  Column(
    modifier = Modifier
      .padding(bottom = 4.dp + customTemplateButtonOffset),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    VSpace(height = 32.dp)

    ZalrezoText(
      text = stringResource(R.string.mes_custom_templates_empty_message_title),
      style = emphasized(KufarTheme.typography.title),
      textAlign = TextAlign.Center,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
    )

    VSpace(height = 12.dp)

    ZalrezoText(
      text = stringResource(R.string.mes_custom_templates_empty_message),
      style = KufarTheme.typography.body,
      textAlign = TextAlign.Center,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 8.dp)
    )

    VSpace(height = 16.dp)

    // Only the button animates in and out; the 16.dp spacers on either side stay, so hiding it
    // shrinks the column by the 36.dp button alone.
    ZalrezoAnimatedVisibility(
      visible = isVisible,
    ) {
      // The background is drawn before the clip and size are applied, and the clip keeps the click
      // ripple inside the circle; the 36.dp box holds a 32.dp icon, leaving 2.dp on each side.
      Box(
        modifier = Modifier
          .zalrezoBackground(KufarTheme.colors.background.neutral.secondary, KufarTheme.shapes.circle)
          .clip(KufarTheme.shapes.circle.shape)
          .size(36.dp)
          .clickable(onClick = { handleAction(TemplateAction.ShowInput) }),
        contentAlignment = Alignment.Center,
        content = {
          ZalrezoIcon(
            IconHolderB.Add,
            modifier = Modifier.size(32.dp),
            tint = KufarTheme.colors.icon.neutral.secondary,
          )
        }
      )
    }

    VSpace(height = 16.dp)
  }
}
