/*
 * Renders an expandable list item in two styles. The plain style has a bold title, and the grey
 * card style can add a leading icon. Both start collapsed to just their header. Each variant keeps
 * its own expanded flag, turns a chevron between 0 and 180 degrees from it, and hands the flag to
 * ZalrezoExpandAnimatedVisibility to show or hide the children. Tapping the header flips the flag,
 * and the grey variant also reports Action.ExpandableListClicked. Children go one at a time
 * through Item, which picks spacing and a widget for each ContentItem type and wraps their clicks
 * into Action values sent to onAction.
 */
package peldato

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.animation.ZalrezoExpandAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew as AppTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.userpofile.R

import app.icons.basic.ChevronBoldDown
import app.icons.basic.ChevronThinDown
import compose.widgets.dividers.ZalrezoSpacer as AppBackgroundSpacer
import compose.widgets.dividers.ZalrezoSpacer as AppSpacer
import androidx.compose.ui.graphics.vector.ImageVector
import icons.BasicIcons
import icons.IconHolderB
import icons.ZalrezoIcons
import app.detail.Action
import app.detail.ContentItem
import app.detail.ListItem
import ui.typography.bold
import ui.typography.medium
import app.theme.tokens.ZalrezoTheme as AppTheme
import icons4.Card
import icons4.Clock
import icons4.Geotag

/**
 * Plain variant: the header tap only flips local state and sends no action, while child clicks
 * reach onAction through Item with expanded left at its default of true.
 */
@Composable
fun ExpandableItem(
    modifier: Modifier = Modifier,
    item: ListItem.ExpandableList,
    onAction: (Action) -> Unit,
) {
    // Held with remember, so the list starts collapsed whenever this call enters the composition
    // and keeps its state only across recompositions.
    var expanded by remember { mutableStateOf(false) }
    // The angle runs linearly from 0 to 180 degrees over 150 ms, so about 75 ms into an expand the
    // chevron stands at 90 degrees; a tap mid-animation retargets from the current angle.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing
        ),
        label = ""
    )
    // The 24 dp bottom padding sits outside the animated part, so it stays in place when the list
    // is collapsed.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp)
    ) {
        Header(item.title, rotation.value) { expanded = !expanded }

        ZalrezoExpandAnimatedVisibility(expanded) {
            Column {
                // Every child also receives the parent list, so Item can build actions that carry
                // both.
                item.items.forEach { child ->
                    Item(
                        item = item,
                        child = child,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * Title is a string resource id; the whole box takes the click, with no ripple because indication
 * is null.
 */
@Composable
fun Header(title: Int, progress: Float, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(top = 24.dp)
    ) {
        // The 32 dp end padding keeps long titles from running under the chevron drawn at the end
        // of the same Box.
        AppText(
            text = stringResource(title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 32.dp),
            style = AppTheme.typography.title.bold()
        )
        // progress is used directly as degrees, so at 180 the down chevron points up.
        AppImage(
            BasicIcons.ChevronBoldDown,
            Modifier
                .align(Alignment.CenterEnd)
                .rotate(progress),
            AppTheme.colors.icon.neutral.primary
        )
    }
}

/**
 * Grey card variant: unlike ExpandableItem it reports header taps, and it passes expanded = false
 * to every child, so ExpandableText gets false for isExpandable and TipsItem gets false for
 * collapsible.
 */
@Composable
fun ExpandableGreyItem(
    modifier: Modifier = Modifier,
    item: ListItem.ExpandableList,
    onAction: (Action) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(
            durationMillis = 150,
            easing = LinearEasing
        ),
        label = ""
    )
    Column(
        modifier
            .fillMaxWidth()
            .appBackground(
                AppTheme.colors.background.surface.secondary,
                AppTheme.shapes.card
            )
    ) {
        // Keyed on item.id, so the icon lookup reruns only when the id changes, not on each
        // toggle.
        val icon = remember(item.id) { getItemIcon(item) }
        GrayHeader(
            item.title,
            rotation.value,
            icon
        ) {
            // The flag flips before the action is sent, both within the same click.
            expanded = !expanded
            onAction(Action.ExpandableListClicked(item))
        }

        ZalrezoExpandAnimatedVisibility(expanded) {
            // The 16 dp side padding matches the header's inner padding, so children line up with
            // the header text.
            Column(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 20.dp
                    ),
            ) {
                item.items.forEach { child ->
                    Item(
                        item = item,
                        child = child,
                        onAction = onAction,
                        expanded = false
                    )
                }
            }
        }
    }
}

// Leading header icon chosen by the item's view id; null when the id has no icon.
fun getItemIcon(item: ListItem.ExpandableList): ImageVector? =
    when (item.id) {
        R.id.up_shop_delivery -> IconHolderB.Twotone.Card
        R.id.up_shop_working_hours -> ZalrezoIcons.Twotone.Clock
        // For example, an item with id R.id.up_shop_address gets Geotag, while any unlisted id
        // yields null and GrayHeader draws no icon.
        R.id.up_shop_address -> IconHolderB.Twotone.Geotag
        else -> null
    }

@Composable
fun GrayHeader(
    title: Int,
    progress: Float,
    icon: ImageVector?,
    onClick: () -> Unit
) {
    // Fixed 48 dp height with vertically centred content; the weighted title takes all the width
    // left after the icon and chevron.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no icon, both the image and its 8 dp spacer are skipped, so the title starts right
        // at the 16 dp padding.
        if (icon != null) {
            AppImageNew(
                icon,
                Modifier.padding(),
                AppTheme.colors.icon.neutral.secondary
            )
            AppBackgroundSpacer(8.dp)
        }

        AppTextNew(
            text = stringResource(title),
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.subtitle.bold()
        )
        AppImageNew(
            BasicIcons.ChevronThinDown,
            Modifier.rotate(progress),
            AppTheme.colors.icon.neutral.secondary
        )
    }
}

/**
 * expanded does not control visibility here; it is forwarded only to ExpandableText and TipsItem,
 * and each branch's spacer sets the gap above that kind of child.
 */
@Composable
fun Item(
    item: ListItem.ExpandableList,
    child: ContentItem,
    onAction: (Action) -> Unit,
    expanded: Boolean = true
) {
    when (child) {
        // EcomText is matched by equality rather than an is check, and its click is sent as
        // OnEcomTextClicked without the list or child.
        ContentItem.EcomText -> {
            AppSpacer(Modifier.height(16.dp))
            EcomTextButton(
                onAction = {
                    onAction(Action.OnEcomTextClicked)
                }
            )
        }
        is ContentItem.CaptionText -> {
            AppSpacer(Modifier.height(8.dp))
            // A null textRes still renders an empty caption between the two 8 dp spacers, so 16 dp
            // of space remains.
            AppText(
                text = child.textRes?.let { res ->
                    stringResource(res)
                } ?: "",
                color = AppTheme.colors.text.neutral.tertiary,
                style = AppTheme.typography.caption
            )
            AppSpacer(Modifier.height(8.dp))
        }
        is ContentItem.BodyMediumText -> {
            AppSpacer(Modifier.height(12.dp))
            AppText(
                text = child.textRes?.let { res ->
                    stringResource(res)
                } ?: "",
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.body.medium()
            )
        }
        is ContentItem.DateSince -> {
            AppSpacer(Modifier.height(12.dp))
            renderDate(child)
        }
        is ContentItem.ExpandableText -> {
            // Clamped to two lines; the callback wraps both the list and this child in
            // ExpandableTextInListClicked.
            ExpandableText(
                text = child.text,
                maxLines = 2,
                isExpandable = expanded,
                analyticsEvent = {
                    onAction(Action.ExpandableTextInListClicked(item, child))
                }
            )
        }
        is ContentItem.Header -> {
            AppSpacer(Modifier.height(16.dp))
            AppText(
                text = stringResource(child.text),
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.subtitle.bold()
            )
        }
        is ContentItem.Image -> {
            AppSpacer(Modifier.height(12.dp))
            renderImage(child)
        }
        is ContentItem.Map -> {
            AppSpacer(Modifier.height(12.dp))
            // MapItem receives only the click handler; the child travels inside Action.MapClicked.
            MapItem(
                onClick = {
                    onAction(
                        Action.MapClicked(
                            child
                        )
                    )
                }
            )
        }
        is ContentItem.Phone -> {
            AppSpacer(Modifier.height(2.dp))
            PhoneItem(
                child,
                onClick = {
                    onAction(
                        Action.PhoneClicked(
                            child
                        )
                    )
                }
            )
        }
        is ContentItem.BodyText -> {
            AppSpacer(Modifier.height(4.dp))
            AppText(
                text = child.text ?: "",
                color = AppTheme.colors.text.neutral.primary,
                style = AppTheme.typography.body
            )
        }
        is ContentItem.GeoAddress -> {
            AppSpacer(Modifier.height(8.dp))
            GeoAddressItem(
                child,
                onClick = {
                    onAction(
                        Action.GeoAddressClicked(
                            child
                        )
                    )
                }
            )
        }
        is ContentItem.WorkingDay -> {
            AppSpacer(Modifier.height(4.dp))
            WorkingDayItem(child)
        }
        is ContentItem.Space -> {
            // padding is converted to dp as given, so a value of 10 yields a 10 dp gap and nothing
            // else.
            AppSpacer(Modifier.height(child.padding.dp))
        }
        is ContentItem.Tips -> {
            // No spacer is added before tips, and collapsible mirrors the expanded argument.
            TipsItem(
                item = child,
                collapsible = expanded
            )
        }
    }
}
