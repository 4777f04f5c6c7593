/*
 * Renders a booking footer row with the price and the chosen dates on the left, a booking button
 * and an optional favorite toggle on the right. The caller passes in all the state, and every tap
 * is forwarded to one of the caller's lambdas, so the row keeps no state of its own.
 */
package by.zalrezo.adview.ui.compose

import ui.typography.medium
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import button.zalrezoAccentBlueButtonColors
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import icons.IconHolderB
import app.icons3.EditIcon
import app.icons3.FavoritesIcon
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.icons3.FavoritesStroke
import ui.typography.ZalrezoColors.toTextStyle

@Composable
fun AdViewBookingFooterButton(
    price: String,
    datesText: String? = null,
    isFavorite: Boolean,
    showFavoriteIcon: Boolean,
    onFavoriteClick: () -> Unit,
    onClick: () -> Unit,
    onClickEditDates: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives this column only the width left over after the button and icon
        // are measured, so long price or date text is squeezed here instead of pushing the button
        // off screen.
        Column(modifier = Modifier.weight(1f)) {
            zalrezoText(
                text = price,
                style = toTextStyle(
                    KufarTheme.typography.title,
                ),
            )

            // The clickable modifier sits on the whole inner row, so tapping either the date text
            // or the edit icon calls onClickEditDates.
            Row(
                modifier = Modifier
                    .clickable(onClick = onClickEditDates),
            ) {

                zalrezoText(
                    text = datesText ?: stringResource(R.string.select_dates),
                    style = KufarTheme.typography.body.medium(),
                )
                // Padding comes after the 20dp size, so the 6dp start gap is taken from inside
                // that box and leaves a 14dp area for the icon rather than widening it to 26dp.
                ZalrezoImage(
                    zalrezoIcon = EditIcon.getEditIcon(IconHolderB.Sharp),
                    modifier = Modifier
                        .size(20.dp)
                        .padding(start = 6.dp),

                    tint = KufarTheme.colors.icon.neutral.secondary,
                )
            }
        }
        // Loading is fixed at false, so this button never shows a progress state here.
        ZalrezoButtonNewWithText(
            modifier = Modifier,
            text = stringResource(R.string.adview_action_booking),
            colors = zalrezoAccentBlueButtonColors(),
            loading = false,
            onClick = onClick,
        )
        // A favorited ad gets the filled icon and any other ad gets the stroke outline.
        val favoriteIcon = if (isFavorite) {
            FavoritesIcon.getFavoritesIcon(IconHolderB.Sharp)
        } else {
            IconHolderB.Sharp.FavoritesStroke
        }

        val tint = if (isFavorite) {
            KufarTheme.colors.icon.accent.red.base
        } else {
            KufarTheme.colors.icon.neutral.primary
        }

        // Both icon and tint are computed even when hidden; with showFavoriteIcon false the row
        // holds only the text column and the button.
        if (showFavoriteIcon) {
            ZalrezoClickableImage(
                zalrezoIcon = favoriteIcon,
                tint = tint,
                onClick = onFavoriteClick,
            )
        }
    }
}
