/*
 * Draws a select field: a tappable row showing either a placeholder title or the chosen value,
 * then a full-width divider and optional helper text. An empty value string counts as no value.
 * When a value is present, the title becomes a small label above it and the end icon turns into a
 * clear button wired to onClearValue. The whole field calls onClick only while enabled.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldRight
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import icons.BasicIcons
import icons.IconHolderB
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import ui.typography.regular

@Composable
fun ZalrezoSelect(
  title: String,
  value: String? = null,
  leadingIcon: VectorIcon? = null,
  helperText: String? = null,
  trailingIcon: VectorIcon? = BasicIcons.ChevronBoldRight,
  modifier: Modifier = Modifier,
  onClick: () -> Unit,
  onClearValue: () -> Unit,
  enabled: Boolean = true
) {
  // When disabled, the field gets no click handling at all, so onClick is never called.
  val clickModifier = if (enabled) {
    Modifier.clickable(onClick = onClick)
  } else {
    Modifier
  }
  // clickModifier is applied before the caller's modifier, so any padding the caller adds still
  // lies inside the tappable area, which also covers the divider and helper text.
  Column(
    modifier = Modifier.then(clickModifier).then(modifier)
  ) {
    Column(
      modifier = Modifier
        .fillMaxWidth(),
      verticalArrangement = Arrangement.Top
    ) {
      // The fixed 47.dp height with bottom alignment keeps the text on the same baseline whether
      // it is one line or a label plus value.
      Row(
        modifier = Modifier
          .height(47.dp)
          .padding(bottom = 4.dp),
        verticalAlignment = Alignment.Bottom
      ) {
        if (leadingIcon != null) {
          ZalrezoImage(
            zalrezoIcon = leadingIcon,
            modifier = Modifier.padding(end = 8.dp),
          )
        }
        Column(modifier = Modifier.weight(1F)) {
          // With a value set, the title moves up as a label above it
          if (!value.isNullOrEmpty()) {
            ZalrezoText(
              text = title,
              color = ZalrezoTheme.colors.text.neutral.secondary,
              style = ZalrezoTheme.typography.caption
            )
          }
          // Given value "Minsk", the field shows "Minsk" in primary color when enabled and
          // secondary when disabled; a null or "" value shows the title in secondary color as a
          // placeholder.
          val (text, textColor) = if (!value.isNullOrEmpty()) {
            if (enabled) {
              value to ZalrezoTheme.colors.text.neutral.primary
            } else {
              value to ZalrezoTheme.colors.text.neutral.secondary
            }
          } else {
            title to ZalrezoTheme.colors.text.neutral.secondary
          }
          ZalrezoText(
            text = text,
            color = textColor,
            style = ZalrezoTheme.typography.body,
            textAlign = TextAlign.Start
          )
        }
        // A set value shows a clear button instead of the trailing icon
        val endIcon = if (!value.isNullOrEmpty()) {
          IconHolderB.CloseBold
        } else {
          trailingIcon
        }

        // With no value and trailingIcon set to null, no end icon is drawn.
        if (endIcon != null) {
          ZalrezoImage(
            zalrezoIcon = endIcon,
            modifier = if (!value.isNullOrEmpty() && enabled) {
              // The clear icon has its own clickable, which takes the tap so clearing does not
              // also trigger the field's onClick; when disabled the icon still shows but does
              // nothing.
              Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onClearValue
              )
            } else {
              Modifier
            },
            tint = ZalrezoTheme.colors.icon.neutral.secondary
          )
        }
      }
    }
    ZalrezoMaxWidthDivider(Modifier.fillMaxWidth(), color = ZalrezoTheme.colors.border.neutral.tertiary)
    // Helper text shows below the divider only when it is non-empty.
    if (!helperText.isNullOrEmpty()) {
      ZalrezoText(
        text = helperText,
        modifier = Modifier.padding(top = 4.dp),
        color = ZalrezoTheme.colors.text.neutral.secondary,
        style = ZalrezoTheme.typography.C3.regular()
      )
    }
  }
}
