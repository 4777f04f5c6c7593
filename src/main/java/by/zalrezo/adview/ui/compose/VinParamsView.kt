/*
 * Renders a card that offers a VIN history report: a title, the VIN as given, four fixed check
 * rows, a buy button and a dashed-underlined link. User actions leave only through AdViewListener.
 * The button passes vinNumberFull to onVinReportClick, while vinNumber is only displayed, and the
 * link calls onDisclaimerClicked. UnderlinedText and VinParamItem are the building blocks that
 * VinParamsView stacks with fixed spacers.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.zalrezoAccentBlueButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.adview.ui.adapter.AVEpoxyController
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import app.icons.basic.Check
import icons.BasicIcons
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.ZalrezoColors
import ui.typography.regular

/**
 * Wraps the text in a Box that sizes to its content, so the underline spans exactly the text
 * width.
 */
@Composable
fun UnderlinedText(text: String, color: Color, onTextClick: () -> Unit) {
  // The line is drawn at size.height + 4dp, below the Box's measured bounds, so the layout
  // reserves no space for it and following content must leave room.
  Box(modifier = Modifier
    .wrapContentWidth()
    .drawBehind {
      // Dashed underline drawn 4dp below the bottom edge
      val strokeWidth = 2.dp.toPx()
      // The dash lengths are raw pixels, 10 on and 10 off, so unlike the dp offsets they do not
      // scale with screen density.
      val dashPathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
      // For example, a 40px-tall text at density 2 puts the line at y = 48px, running from x = 0
      // to the text width.
      drawLine(
        color,
        start = Offset(0f, size.height + 4.dp.toPx()),
        end = Offset(size.width, size.height + 4.dp.toPx()),
        strokeWidth = strokeWidth,
        pathEffect = dashPathEffect,
      )
    }
    .clickable {
      onTextClick.invoke()
    },
    contentAlignment = Alignment.Center,
    ) {
    ZalrezoTextNew(
      text = text,
      color = color,
      style = KufarTheme.typography.body.regular(),
    )
  }
}

/**
 * Each item adds 8dp of top padding, which spaces consecutive rows apart without separate spacers.
 */
@Composable
fun VinParamItem(text: String) {
  Row(modifier = Modifier
    .fillMaxWidth()
    .padding(top = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    ZalrezoImageNew(
      imageVector = BasicIcons.Check,
      tint = KufarTheme.colors.icon.accent.green.base,
    )
    KufarBackgroundSpacer(width = 8.dp)
    ZalrezoTextNew(
      text = text,
      modifier = Modifier.fillMaxWidth(),
      color = KufarTheme.colors.text.neutral.primary,
      style = KufarTheme.typography.body.regular())
  }
}

/**
 * vinNumber is only shown; vinNumberFull is what the report request receives.
 */
@Composable
fun VinParamsView(vinNumber: String, vinNumberFull: String, listener: AVEpoxyController.AdViewListener) {
  val backgroundColor = KufarTheme.colors.background.surface.primary
  KufarCardColumn(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    shape = KufarTheme.shapes.card,
    backgroundColor = backgroundColor,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    ZalrezoTextNew(
      text = stringResource(R.string.adview_vin_car_history_check_title),
      modifier = Modifier.fillMaxWidth(),
      color = KufarTheme.colors.text.neutral.primary,
      style = ZalrezoColors.heading(style = KufarTheme.typography.title)
    )
    KufarBackgroundSpacer(height = 4.dp)
    ZalrezoTextNew(
      text = vinNumber,
      modifier = Modifier.fillMaxWidth(),
      color = KufarTheme.colors.text.neutral.secondary,
      style = KufarTheme.typography.body.regular())
    KufarBackgroundSpacer(height = 4.dp)
    // The four check rows are fixed string resources in a fixed order and do not depend on the
    // VIN.
    VinParamItem(stringResource(R.string.adview_vin_bank_deposit_by_check))
    VinParamItem(stringResource(R.string.adview_vin_bank_deposit_ru_check))
    VinParamItem(stringResource(R.string.adview_vin_wanted_ru_check))
    VinParamItem(stringResource(R.string.adview_vin_history_ru_check))
    KufarBackgroundSpacer(height = 16.dp)
    // Sends vinNumberFull rather than the displayed vinNumber, so both must be supplied
    // consistently by the caller.
    ZalrezoButtonNewWithText(
      text = stringResource(R.string.adview_vin_buy_button),
      colors = zalrezoAccentBlueButtonColors(),
      onClick = {
        listener.onVinReportClick(vinNumberFull)
      },
    )
    KufarBackgroundSpacer(height = 16.dp)
    UnderlinedText(text = stringResource(R.string.adview_vin_see_example),
      color = KufarTheme.colors.text.link, onTextClick = {
        listener.onDisclaimerClicked()
      })
    // The underline sits 4dp below the link and its 2dp stroke reaches about 5dp, so this 8dp
    // spacer keeps it clear of the card's bottom edge.
    KufarBackgroundSpacer(height = 8.dp)
  }
}
