/*
 * Lays out a full-width, horizontally centred error screen for account activation: an optional
 * icon, a title, a message, a primary button and, only when its label is not blank, a secondary
 * outlined button. Two weighted spacers split the free height so the text sits toward the top and
 * the buttons sit at the bottom. Both buttons read the same isLoading flag, so they show progress
 * together. If both icon and iconRes are given, both images are drawn, with the resource image
 * first.
 */
package by.zalrezo.auth.ui.activation.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import button.ButtonSize
import button.zalrezoOutlineAccentGreenButtonColors

import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText

import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer

import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage

import app.theme.tokens.ZalrezoTheme as KufarTheme

import ui.typography.bold

@Composable
internal fun ActivationAccountErrorContent(
  modifier: Modifier = Modifier,
  title: String,
  message: String,
  actionPositive: String,
  actionNegative: String = "",
  icon: ImageVector? = null,
  iconRes: Int? = null,
  isLoading: Boolean,
  onPositiveButtonClick: () -> Unit,
  onNegativeButtonClick: () -> Unit = {},
) {
  // fillMaxWidth comes before the caller's modifier, so the column is always full width and caller
  // padding or other modifiers apply inside that width.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .then(modifier),
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // This 0.3 weight and the 1 weight below share the leftover height in a 0.3:1.3 ratio, so
    // 260dp of free space gives 60dp above the icon and 200dp under the message.
    KufarSpacer(Modifier.weight(0.3f))

    iconRes?.let { ZalrezoResourceImage(res = it) }
    // The outer 16dp padding leaves a transparent ring, so the 120dp box holds an 88dp circle
    // background; the inner 16dp padding then leaves 56dp for the tinted icon.
    icon?.let { imageVector ->
      ZalrezoImage(
        zalrezoIcon = imageVector,
        modifier = Modifier
          .size(120.dp)
          .padding(16.dp)
          .zalrezoBackground(
            color = KufarTheme.colors.background.accentSubtle.blue.light,
            shape = KufarTheme.shapes.circle,
          )
          .padding(16.dp),
        tint = KufarTheme.colors.icon.accent.blue.base,
      )
    }

    KufarHeightSpacer(height = 16.dp)

    ZalrezoTextNew(
      text = title,
      style = KufarTheme.typography.title.bold(),
      modifier = Modifier.padding(horizontal = 8.dp),
      textAlign = TextAlign.Center,
    )

    KufarHeightSpacer(height = 8.dp)

    ZalrezoTextNew(
      text = message,
      style = KufarTheme.typography.body,
      modifier = Modifier.padding(horizontal = 8.dp),
      textAlign = TextAlign.Center,
    )

    KufarSpacer(Modifier.weight(1f))

    KufarHeightSpacer(height = 8.dp)
    ZalrezoButtonNewWithText(
      text = actionPositive,
      modifier = Modifier.navigationBarsPadding(),
      size = ButtonSize.Large,
      loading = isLoading,
      onClick = onPositiveButtonClick,
    )

    // Both a blank default and a whitespace-only label hide the secondary button, so its default
    // no-op click handler can never be reached.
    if (actionNegative.isNotBlank()) {
      KufarHeightSpacer(height = 12.dp)
      ZalrezoButtonNewWithText(
        text = actionNegative,
        modifier = Modifier.navigationBarsPadding(),
        colors = zalrezoOutlineAccentGreenButtonColors(),
        size = ButtonSize.Large,
        loading = isLoading,
        onClick = onNegativeButtonClick,
      )
    }

    KufarHeightSpacer(height = 16.dp)
  }
}
