/*
 * Renders a sheet header row with an optional bold title and an optional circular close button,
 * and renders nothing when neither is given. The title takes the free width, a 12.dp spacer
 * follows it, and the close button calls onClose when tapped.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseThin
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconHolderB
import ui.typography.bold

@Composable
fun BottomSheetHeader(
  modifier: Modifier = Modifier,
  title: String?,
  onClose: (() -> Unit)?
) {
  // With no title and no close action the header emits no layout at all, so it takes no space.
  if (title == null && onClose == null) {
    return
  }

  Row(
    modifier = modifier,
    verticalAlignment = Alignment.Top
  ) {

    if (title != null) {
      // weight(1F) lets the title take all width left after the spacer and button, so long titles
      // wrap instead of pushing the button out.
      ZalrezoText(
        text = title,
        modifier = Modifier.weight(1F),
        style = ZalrezoTheme.typography.title.bold()
      )
    }

    // The spacer is emitted whenever the header renders, even with only a title or only a button.
    ZalrezoBackgroundSpacer(12.dp)

    // The 42.dp box gives a larger tap area around the 28.dp icon; clip comes before clickable so
    // the ripple stays inside the circle.
    if (onClose != null) Box(
      modifier = Modifier
        .ignoreParentsHorizontalPadding(8.dp)
        .ignoreParentsVerticalPadding(8.dp)
        .size(42.dp)
        .clip(ZalrezoTheme.shapes.circle.shape)
        .clickable { onClose?.invoke() },
      contentAlignment = Alignment.Center
    ) {
      ZalrezoImage(
        zalrezoIcon = IconHolderB.CloseThin,
        modifier = Modifier.size(28.dp),
        tint = ZalrezoTheme.colors.icon.neutral.primary
      )
    }
  }
}
