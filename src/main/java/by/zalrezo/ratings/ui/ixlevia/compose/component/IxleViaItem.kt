/*
 * Draws one row of a selectable list: an avatar, three single-line texts and, for enabled items, a
 * radio button, all inside a clickable card, followed by an inset divider. The caller passes the
 * row data, an optional click callback and a flag that switches the background between a plain
 * fill and a fill with rounded bottom corners and extra bottom padding. The card and the radio
 * button both send clicks to the same callback with this row's data. When the callback is null, a
 * tap does nothing.
 */
package by.zalrezo.ratings.ui.ixlevia.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import compose.radiobutton.ZalrezoRadioButton
import compose.widgets.dividers.ZalrezoDivider as ZalrezoDividerWithModifier
import card.AppCard as ZalrezoCard
import ixlevia.IxleViaItemData
import ui.typography.emphasized
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.shape.RoundedCornerShape
import shapes.ZalrezoShape

/**
 * The isSelected parameter only shapes the container; the radio button's checked state comes from
 * item.isSelected instead.
 */
@Composable
@Suppress("LongMethod", "CyclomaticComplexMethod")
internal fun IxleViaItemContent(
    item: IxleViaItemData,
    onItemClick: ((item: IxleViaItemData) -> Unit)?,
    isSelected: Boolean = false,
) {
    // The selected (last) item gets rounded bottom corners and extra bottom spacing
    val backgroundModifier = Modifier.let { selector ->
        if (isSelected) {
            selector
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.background.primary,
                    shape = ZalrezoShape(RoundedCornerShape(
                        bottomStart = 16.dp,
                        bottomEnd = 16.dp
                    ))
                )
                .padding(bottom = 12.dp)
        } else {
            // Other rows get the same fill with no shape and no bottom padding.
            selector.zalrezoBackground(
                color = ZalrezoTheme.colors.background.primary
            )
        }
    }

    Column(
        modifier = backgroundModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The card is disabled when item.enabled is false; its onClick uses a safe call, so a null
        // onItemClick makes a tap a no-op.
        ZalrezoCard(
            enabled = item.enabled,
            onClick = { onItemClick?.invoke(item) },
            contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp)
        ) {
            // The placeholder shows while avatarUrl loads and the error content if loading fails;
            // Crop fills the 60dp square, which is clipped to the medium shape.
            ZalrezoAsyncImage(
                model = item.avatarUrl,
                modifier = Modifier
                    .size(60.dp)
                    .clip(ZalrezoTheme.shapes.medium.shape),
                placeholder = IxleViaItemComposables.dividerLambda,
                error = IxleViaItemComposables.dividerAltLambda,
                contentScale = ContentScale.Crop
            )

            // weight(1f) gives the text column all the width left after the avatar and the
            // optional radio button, so long texts are ellipsized instead of pushing the button
            // out.
            Column(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // Because the check is ifBlank, a whitespace-only name such as "  " counts as
                // missing and falls back to the default string resource.
                ZalrezoText(
                    text = item.name.ifBlank { stringResource(R.string.ratings_user_name_default) },
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    typography = ZalrezoTheme.typography.title.emphasized(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // A null lastMessage is shown as empty text rather than skipped.
                ZalrezoText(
                    text = item.lastMessage.orEmpty(),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    typography = ZalrezoTheme.typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                ZalrezoText(
                    text = item.date,
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    typography = ZalrezoTheme.typography.caption,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Disabled items show no radio button, so the weighted text column takes the freed
            // width.
            if (item.enabled) {
                ZalrezoRadioButton(
                    modifier = Modifier
                        .padding(start = 12.dp),
                    selected = item.isSelected,
                    onClick = { onItemClick?.invoke(item) },
                )
            }
        }

        // The 88dp start inset is the 16dp card padding plus the 60dp avatar plus the 12dp text
        // padding, so the divider starts under the texts.
        ZalrezoDividerWithModifier(
            color = ZalrezoTheme.colors.border.neutral.base,
            modifier = Modifier
                .padding(start = 88.dp, end = 16.dp)
                .height(1.dp),
        )
    }
}
