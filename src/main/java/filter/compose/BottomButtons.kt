/*
 * Renders the filter screen's bottom bar: an optional save-search card above a show-adverts
 * button. Both are driven by state objects and report clicks to the caller's lambdas. The card
 * fades in and out with isVisible, while the button is always present and reflects isEnabled and
 * isLoading. Neither composable holds state, so callers must pass new state to change what is
 * shown.
 */
package filter.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoFadeAnimatedVisibility
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import card.AppCard as ZalrezoCard
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.theme2.LightStyle
import app.theme2.Main as MainColor
import app.theme2.PrimaryBase
import app.theme2.themeColor
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.ButtonSize
import button.zalrezoAccentBlueButtonColors as kufarAccentBlueButtonColors
import by.zalrezo.filter.R
import ui.typography.semiBold

@Composable
fun BottomButtonsView(
  saveSearchButtonState: SaveSearchButtonState,
  showAdvertsButtonState: ShowAdvertButtonState,
  onSaveSearchButtonClick: () -> Unit,
  onShowAdvertsButtonClick: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .background(PrimaryBase.themeColor())
      .padding(horizontal = 16.dp, vertical = 12.dp)
  ) {
    // The card's own 8 dp bottom padding sits inside this animated block, so the gap above the
    // button appears and disappears together with the card.
    ZalrezoFadeAnimatedVisibility(visible = saveSearchButtonState.isVisible, modifier = Modifier.fillMaxWidth()) {
      SaveSearchButton(saveSearchButtonState, onSaveSearchButtonClick)
    }

    // The test tag lets UI tests find this button as "FiltersShowAdverts".
    ZalrezoButtonNewWithText(
      modifier = Modifier.testTag("FiltersShowAdverts"),
      text = showAdvertsButtonState.text,
      size = ButtonSize.Medium,
      colors = kufarAccentBlueButtonColors(),
      enabled = showAdvertsButtonState.isEnabled,
      loading = showAdvertsButtonState.isLoading,
      onClick = onShowAdvertsButtonClick
    )
  }
}

@Composable
private fun SaveSearchButton(
  saveSearchButtonState: SaveSearchButtonState,
  onSaveSearchButtonClick: () -> Unit,
) {
  ZalrezoCard(
    modifier = Modifier
      .fillMaxWidth()
      .padding(bottom = 8.dp),
    contentPadding = PaddingValues(8.dp),
    enabled = saveSearchButtonState.isEnabled,
    onClick = onSaveSearchButtonClick
  ) {
    // A disabled card tints its icon and text with LightStyle instead of MainColor. The same
    // colour goes to both, so they always match.
    val iconAndTextColor = (if (saveSearchButtonState.isEnabled) MainColor else LightStyle).themeColor()
    ZalrezoImage(
      id = R.drawable.filter_ic_saved_search,
      modifier = Modifier.size(26.dp),
      tint = iconAndTextColor
    )
    // Puts an 8 dp gap between the 26 dp icon and the label.
    KufarWidthSpacer(8.dp)
    ZalrezoText(
      text = saveSearchButtonState.text,
      color = iconAndTextColor,
      textStyle = ButtonSize.Medium.textStyle.semiBold()
    )
  }
}
