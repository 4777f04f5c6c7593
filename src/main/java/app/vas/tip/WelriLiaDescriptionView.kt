/*
 * Renders one tip item as a bordered card. The card has a coloured header section with a title,
 * clickable description, views label and a checked list of advantages. Below that comes an
 * overview area chosen by the item's VasType, then an optional bonus line. Every clickable text
 * segment is a pair of text and an optional TipAction. Segments with an action forward it to
 * onAction, and the rest stay plain. The VIP overview keeps its own remembered tab index and uses
 * it to pick both the image and the description shown.
 */
package app.vas.tip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import androidx.compose.foundation.layout.padding as zalrezoParentPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew as MultipleClickTextNew
import by.zalrezo.compose.ui.theme.widgets.MultipleClickTextWithIcon
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew as TextWithIcon
import by.zalrezo.compose.ui.theme.widgets.TextWithImageNew
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString as toAnnotatedText
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoSegmentedButton
import icons.IconHolderB
import ui.typography.emphasized
import ui.typography.regular
import card.AppCardColumn as KufarCardColumn
import app.theme2.themeColor
import welrilia.TipAction
import welrilia.WelriLiaItem
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import app.icons.basic.Check
import icons.BasicIcons

/**
 * Holds no state of its own beyond what the VIP subview remembers, so every click is passed up
 * through onAction and the caller decides how to react to each TipAction.
 */
@Composable
internal fun WelriLiaDescriptionView(
  tipItem: WelriLiaItem,
  onAction: (TipAction) -> Unit,
  modifier: Modifier = Modifier
) {
  KufarCardColumn(
    modifier = modifier
      .fillMaxWidth()
      .zalrezoParentPadding(bottom = 16.dp, top = 16.dp),
    shape = ZalrezoTheme.shapes.card,
    backgroundColor = ZalrezoTheme.colors.background.surface.primary,
    borderColor = ZalrezoTheme.colors.border.neutral.base,
    borderWidth = 1.dp
  ) {
    // Modifiers apply in order, so the header colour is drawn before the 12 dp top padding and
    // also fills that padded strip.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .zalrezoBackground(tipItem.titleHeaderColor.themeColor())
        .padding(top = 12.dp)
        .padding(horizontal = 16.dp)
    ) {
      TextWithIcon(
        icon = tipItem.titleIcon,
        text = tipItem.title,
        modifier = Modifier.fillMaxWidth(),
        iconSize = DpSize(24.dp, 24.dp),
        textStyle = ZalrezoTheme.typography.headline.emphasized(),
        spacing = 12.dp
      )

      ZalrezoBackgroundSpacer(height = 10.dp)
      // Each description item's first value is the text and its second an optional action. The let
      // call turns a null action into a null onTextClicked, so only segments that carry an action
      // respond to taps.
      MultipleClickTextNew(
        items = tipItem.description.items.map { clickable ->
          ZalrezoClickableTextItem(
            text = clickable.first,
            onTextClicked = clickable.second?.let { action -> { onAction(action) } }
          )
        },
        modifier = Modifier.fillMaxWidth(),
        style = ZalrezoTheme.typography.body.regular(),
      )
      ZalrezoBackgroundSpacer(height = 12.dp)
      // The numeric value is turned into a string first, so the resource is formatted with a text
      // argument.
      ZalrezoText(
        text = stringResource(
          id = R.string.vas_tips_up_views,
          tipItem.increaseViewsUpToValue.toString()
        ),
        style = ZalrezoTheme.typography.label.emphasized()
      )

      ZalrezoBackgroundSpacer(height = 16.dp)
      ZalrezoText(
        text = stringResource(id = R.string.vas_tips_advantages),
        style = ZalrezoTheme.typography.subtitle.emphasized()
      )
      ZalrezoBackgroundSpacer(height = 6.dp)
      // Renders one icon row per advantage, each followed by an 8 dp spacer, so the last row also
      // gets trailing space. An empty list leaves just the heading and its 6 dp spacer.
      tipItem.advantages.forEach { advantage ->
        MultipleClickTextWithIcon(
          icon = BasicIcons.Check,
          iconColor = ZalrezoTheme.colors.icon.accent.green.base,
          iconSize = DpSize(16.dp, 16.dp),
          textStyle = ZalrezoTheme.typography.bodySmall,
          items = advantage.items.map { clickable ->
            ZalrezoClickableTextItem(
              text = clickable.first,
              onTextClicked = clickable.second?.let { action -> { onAction(action) } }
            )
          }
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
      }
      // Shown only when advantagesNote is non-null. Its own 8 dp spacer adds to the last
      // advantage's 8 dp, giving 16 dp before the note.
      tipItem.advantagesNote?.let { note ->
        ZalrezoBackgroundSpacer(height = 8.dp)
        MultipleClickTextNew(
          modifier = Modifier.fillMaxWidth(),
          items = note.items.map { clickable ->
            ZalrezoClickableTextItem(
              text = clickable.first,
              onTextClicked = clickable.second?.let { action -> { onAction(action) } }
            )
          },
          style = ZalrezoTheme.typography.bodySmall
        )
      }

      ZalrezoBackgroundSpacer(height = 16.dp)
    }
    Box(
      modifier = Modifier
        .fillMaxWidth()
        .padding(top = 24.dp, bottom = 24.dp)
    ) {
      // VIP gets the tabbed overview and VAS_PACKAGES gets the packages overview. Any other type
      // shows only the first overview image, where first() throws if overviewImageIds is empty.
      when (tipItem.vasType) {
        VasType.VIP -> WelriLiaVipOverview(
          images = tipItem.overviewImageIds,
          descriptions = tipItem.overviewDescriptions,
        )

        VasType.VAS_PACKAGES -> WelriLiaPackagesOverview(packages = tipItem.pacakgesOverview)
        else -> ZalrezoResourceImageNew(
          imageRes = tipItem.overviewImageIds.first(),
          modifier = Modifier.fillMaxWidth()
        )
      }
    }

    // The gift image and extra-bump caption appear only when isBonusBumpIncluded is true. The
    // string resource is converted to annotated text because TextWithImageNew receives it in that
    // form.
    if (tipItem.isBonusBumpIncluded) {
      Box(modifier = Modifier.padding(16.dp)) {
        TextWithImageNew(
          imageRes = R.drawable.ic_vas_gift_bump,
          text = stringResource(id = R.string.vas_tips_extra_bump).toAnnotatedText(),
          modifier = Modifier.fillMaxWidth(),
          size = DpSize(40.dp, 40.dp),
          textStyle = ZalrezoTheme.typography.caption,
          verticalAlignment = Alignment.CenterVertically,
          spacing = 8.dp
        )
      }
    }
  }
}

/**
 * Both lists need at least two entries. selectedItem is only ever 0 or 1 and indexes both lists
 * directly, so with the initial value 1 a one-element list throws on first composition.
 */
@Composable
private fun WelriLiaVipOverview(
  images: List<Int>,
  descriptions: List<String>,
  modifier: Modifier = Modifier
) {
  // Starts on the second (mobile) tab
  var selectedItem by remember { mutableIntStateOf(1) }
  Column(
    modifier = modifier
  ) {
    // Tab labels are listed so that index 0 is web and index 1 is mobile. A tap stores the new
    // index in selectedItem, which recomposes the image and text below with the matching entries.
    ZalrezoSegmentedButton(
      items = listOf(
        stringResource(id = R.string.vas_vip_on_web),
        stringResource(id = R.string.vas_tips_vip_mobile)
      ),
      selectedIndex = selectedItem,
      onSelectedIndexChange = { index -> selectedItem = index },
      modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    )
    // The vertical padding comes after fillMaxWidth and spaces the image 24 dp from the tabs and
    // 20 dp from the description.
    ZalrezoResourceImageNew(
      imageRes = images[selectedItem],
      modifier = Modifier
        .ignoreParentsPadding(16.dp)
        .fillMaxWidth()
        .padding(top = 24.dp, bottom = 20.dp)
    )
    // The description is centred and uses the secondary text colour, with 16 dp horizontal padding
    // matching the tabs above.
    ZalrezoText(
      text = descriptions[selectedItem],
      color = ZalrezoTheme.colors.text.neutral.secondary,
      style = ZalrezoTheme.typography.body,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp),
      textAlign = TextAlign.Center
    )
  }
}
