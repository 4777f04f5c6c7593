/*
 * Draws one selectable paid-service option as a bordered card: a coloured header row with icon,
 * title, price and radio button, and below it a block that expands only while the item is
 * selected. The view keeps no selection state of its own. It reads vasItem.isSelected and reports
 * taps as OnVasSelectClicked, so the parent must send back an updated item for the border, radio
 * button and expanded block to change. The sub-description's links open a tip bottom sheet chosen
 * by the item's service type. animateContentSize on the card animates the height change as the
 * block expands and shrinks.
 */
package vas.selectable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.annotatedText as AnnotatedText
import by.zalrezo.compose.ui.theme.widgets.fromHtmlToAnnotatedStringWithClick
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew as ZalrezoText
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.resources.R.string
import by.zalrezo.sharedmodels.entity.vas.VasType
import card.AppCardColumn as KufarCardColumn
import coil.compose.AsyncImage
import app.theme2.themeColor
import compose.radiobutton.ZalrezoRadioButton
import app.theme.tokens.ZalrezoTheme
import app.vas.ui2.PromocodeLabel
import ui.typography.ZalrezoColors
import ui.typography.ZalrezoTextStyle
import ui.typography.regular
import app.vas2.VasItem
import app.vas2.VasScreenAction
import welrilia.TipAction

/**
 * Internal to the module. The caller's modifier is applied first in the card's chain, so whatever
 * it adds wraps the animated, padded card.
 */
@Composable
internal fun VasSelectableItemView(
    vasItem: VasItem.MixedItem,
    onAction: (VasScreenAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The 16dp horizontal and 4dp vertical padding come after animateContentSize in the chain, so
    // they sit inside the animated bounds and set the gap between neighbouring cards in a list.
    KufarCardColumn(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        borderColor = if (vasItem.isSelected) {
            // A selected card gets the selected control colour as its border, and an unselected
            // one keeps the neutral base border. While collapsed, only this border and the radio
            // button show which item is chosen.
            ZalrezoTheme.colors.background.control.selected
        } else {
            ZalrezoTheme.colors.border.neutral.base
        },
        borderWidth = 1.dp,
        shape = ZalrezoTheme.shapes.medium,
        backgroundColor = ZalrezoTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(6.dp),
        horizontalAlignment = Alignment.Start,
        enabled = true,
        onClick = {
            onAction.invoke(VasScreenAction.OnVasSelectClicked(vasItem))
        },
    ) {
        // The 48dp minimum height keeps the header at least that tall even when the title is
        // short.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 48.dp)
                .zalrezoBackground(
                    color = vasItem.headerColor.themeColor(),
                    shape = ZalrezoTheme.shapes.card,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // spacedBy puts 10dp between each of the four children. The 10dp horizontal padding
            // keeps them off the rounded edges of the coloured header background.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is fixed at 24dp and cropped to fill that square, so icons of any
                // aspect ratio take the same space in the row.
                AsyncImage(
                    model = vasItem.iconUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Crop,
                )
                // Weight 1f gives the title all the width left after the icon, price and radio
                // button, which keeps the price and the radio button at the row's end.
                ZalrezoText(
                    modifier = Modifier.weight(1f),
                    text = vasItem.title,
                    style = ZalrezoTheme.typography.title,
                )
                // The price uses the same title typography as the title, so both read at one size
                // in the header.
                ZalrezoText(
                    text = vasItem.price,
                    style = ZalrezoTheme.typography.title,
                )
                // The radio button sends the same select action as tapping the card, so both
                // routes go through one handler.
                ZalrezoRadioButton(
                    selected = vasItem.isSelected,
                    onClick = {
                        onAction.invoke(
                            VasScreenAction.OnVasSelectClicked(vasItem),
                        )
                    },
                )
            }
        }
        // Description, sub-description and the first-bump badge are shown only for the selected
        // item, expanding and shrinking as the selection changes.
        ZalrezoExpandShrinkAnimatedVisibility(visible = vasItem.isSelected) {
            // The 10dp horizontal padding matches the header row's padding, and both sit inside
            // the card's 6dp content padding. The expanded text therefore lines up with the
            // header's icon edge.
            Column(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(top = 12.dp, bottom = 4.dp),
            ) {
                // Each block is optional. A null description or sub-description simply omits it,
                // so the expanded column can be nothing but padding.
                vasItem.description?.let {
                    // The description is only converted to an annotated string and has no click
                    // handling, unlike the sub-description below, which is parsed from HTML with
                    // clickable links.
                    AnnotatedText(
                        text = it.toAnnotatedString(),
                        modifier = Modifier.padding(bottom = 8.dp),
                        style = ZalrezoTheme.typography.body.regular(),
                    )
                }

                vasItem.subDescription?.let {
                    // A single onClick handles the link clicks, and the action it sends depends
                    // only on vasType, not on which link was tapped.
                    AnnotatedText(
                        text = it.fromHtmlToAnnotatedStringWithClick(
                            onClick = {
                                onAction.invoke(
                                    VasScreenAction.OpenWelriLiaBottomSheet(
                                        when (vasItem.vasType) {
                                            // Only BUMP and VIP have a tip. For any other type the
                                            // link click returns without sending an action.
                                            VasType.BUMP -> TipAction.TipStyleHighlight
                                            VasType.VIP -> TipAction.TipStyleVip
                                            else -> null
                                        } ?: return@fromHtmlToAnnotatedStringWithClick,
                                    ),
                                )
                            },
                        ),
                        style = ZalrezoColors.linkTextStyle(ZalrezoTheme.typography.caption),
                    )
                }
                // The first padding comes before the background, so it leaves a 12dp gap above the
                // badge outside the green shape. The 8dp and 4dp padding after the background is
                // inner space inside the shape.
                if (vasItem.firstBumpTomorrow) {
                    ZalrezoText(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .zalrezoBackground(
                                color = ZalrezoTheme.colors.background.accentSubtle.green.light,
                                shape = ZalrezoTheme.shapes.small,
                            )
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        text = stringResource(string.vas_first_bump_tomorrow_new),
                        color = ZalrezoTheme.colors.text.accent.green.base,
                        style = ZalrezoTheme.typography.bodySmall,
                    )
                }
            }
        }
        // The label sits after the animated block, so it stays visible whether or not the item is
        // selected.
        if (vasItem.hasPromocode) {
            // The label cancels the card's 6dp content padding on both sides so it spans the full
            // card width.
            PromocodeLabel(
                modifier = Modifier.ignoreParentsHorizontalPadding(6.dp),
            )
        }
    }
}
