/*
 * Draws a full-width, bordered, clickable card that offers adding a new payment card. It shows a
 * card glyph, the given name with a Google Pay mark beneath it, and a trailing plus icon. The
 * caller owns the loading and enabled flags and the click handler, which go straight into the card
 * box with no state of its own.
 */
package app.payments.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons3.cardIcon
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import card.AppCardBox as KufarCardBox
import icons.Add
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import icons.IconHolderB
import designsystem.widgets.loader.ZalrezoLoader
import payments.compose.component.GooglePayIcon
import loader2.LoaderSize
import ui.typography.toKufarTextStyle as kufarTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PaymentCardsAddNewCardContent(
    name: String,
    isLoading: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // The 8 dp top padding spaces this card from whatever sits above it in the parent list. The
    // onClick and enabled values are passed through to the box unchanged.
    KufarCardBox(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        shape = KufarTheme.shapes.card,
        borderColor = KufarTheme.colors.border.neutral.base,
        borderWidth = 1.dp,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentAlignment = Alignment.CenterStart,
        onClick = onClick,
        enabled = enabled
    ) {
        // The loader comes before the row inside the same box, so it adds to the row instead of
        // replacing it.
        if (isLoading) {
            ZalrezoLoader(size = LoaderSize.Large, modifier = Modifier.fillMaxWidth())
        }
        // The 12 dp spacing sits between the three children: the glyph, the text column and the
        // plus icon.
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ZalrezoImageNew(
                imageVector = IconHolderB.Sharp.cardIcon,
                tint = KufarTheme.colors.icon.neutral.secondary
            )
            // A weight of 1f gives the text column all the width left over by the two icons. This
            // keeps the plus icon pinned to the end, even for a long name.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                ZalrezoTextNew(
                    text = name,
                    modifier = Modifier.fillMaxWidth(),
                    style = kufarTextStyle(KufarTheme.typography.body)
                )
                // The spacer separates the name from the Google Pay mark drawn below it.
                KufarSpacer(height = 8.dp)
                GooglePayIcon()
            }

            // Only this icon is given an explicit 24 dp size. The leading glyph keeps its own
            // default size.
            ZalrezoImageNew(
                imageVector = IconHolderB.Add,
                modifier = Modifier.size(size = 24.dp),
                tint = KufarTheme.colors.icon.neutral.secondary
            )
        }
    }
}
