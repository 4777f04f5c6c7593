/*
 * Draws a menu item's badge. Counter badges show a positive number, either as plain text or inside
 * a red circular pill. Text badges show one line of secondary-coloured label text. Any other badge
 * kind leaves the wrapping Box empty.
 */
package app.menu.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.menu.data.MenuBadge

@Composable
fun CounterContent(modifier: Modifier = Modifier, counter: MenuBadge) {
  Box(modifier = modifier) {
    when (counter) {
      is MenuBadge.CounterBadge -> {
        NumberCounterContent(counter)
      }

      is MenuBadge.TextBadge -> {
        TextCounterContent(counter)
      }

      else -> {}
    }
  }
}

@Composable
private fun NumberCounterContent(counter: MenuBadge.CounterBadge) {
  val counterValue = counter.counter

  // Zero or negative counts draw nothing, so a count of 0 hides the badge entirely.
  if (counterValue <= 0) return

  // Regular counters render bare text; every other CounterBadge subtype gets the red pill.
  if (counter is MenuBadge.CounterBadge.RegularCounterBadge) {
    zalrezoText(
        text = counterValue.toString(), style = ZalrezoTheme.typography.Counters.Medium
    )
  } else {
    // The box is 24dp tall and at least 24dp wide, so one digit sits in a circle and a number like
    // 128 stretches it sideways, with 4dp padding on each side.
    Box(
        modifier = Modifier
            .height(24.dp)
            .widthIn(min = 24.dp)
            .zalrezoBackground(
                color = ZalrezoTheme.colors.background.accent.red.base, shape = ZalrezoTheme.shapes.circle
            )
            .padding(horizontal = 4.dp),
        contentAlignment = Alignment.Center
    ) {
      zalrezoText(
          text = counterValue.toString(),
          style = ZalrezoTheme.typography.Counters.Medium,
          color = ZalrezoTheme.colors.text.inverse.primary,
      )
    }
  }
}

@Composable
fun TextCounterContent(counter: MenuBadge.TextBadge) {
  val text = counter.text

  // Empty text draws nothing.
  if (text.isNotEmpty()) {
    zalrezoText(
        text = text, style = ZalrezoTheme.typography.label, color = ZalrezoTheme.colors.text.neutral.secondary, maxLines = 1
    )
  }
}
