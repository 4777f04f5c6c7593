/*
 * Draws one promo code as a full-width bordered card, with a text column on the left and a toggle
 * on the right. The toggle shows only promocode.isSelected, and a change just calls
 * onPromocodeClicked. The toggle therefore moves only when the caller passes back an updated
 * PromoCode.
 */
package payments.compose.component

import ui.typography.bold
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import promocode.PromoCode
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.toggle.ZalrezoToggle
import typography.textStyleWithGradient
import java.util.Locale

@Composable
fun VasPromocodeView(
    promocode: PromoCode,
    modifier: Modifier = Modifier,
    onPromocodeClicked: () -> Unit,
) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so caller modifiers
    // are kept but the card always stretches to the row width. A 12 dp gap separates the text from
    // the toggle.
    ZalrezoCard(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        shape = KufarTheme.shapes.card,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        borderColor = KufarTheme.colors.border.neutral.base,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the column all the width the toggle leaves, so long titles wrap instead
        // of pushing the toggle off the card. The code is uppercased with Locale.ROOT so the
        // result does not depend on the device locale.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The promocode title is painted with a three-color gradient.
            ZalrezoText(
                text = stringResource(R.string.vas_with_promocode, promocode.discount, promocode.code.uppercase(Locale.ROOT)),
                textStyle = textStyleWithGradient(
                    KufarTheme.typography.subtitle.bold(),
                    listOf(
                        KufarTheme.colors.gradient.promo.start,
                        KufarTheme.colors.gradient.promo.center,
                        KufarTheme.colors.gradient.promo.end
                    )
                )
            )

            // validUntil goes into the string resource as it is, with no date formatting here.
            ZalrezoText(
                text = stringResource(R.string.vas_use_promocode_until, promocode.validUntil),
                color = KufarTheme.colors.text.neutral.secondary,
                textStyle = KufarTheme.typography.caption,
            )
        }
        // The new checked value is ignored, so every tap is reported the same way.
        ZalrezoToggle(
            checked = promocode.isSelected,
            onSelectedChange = { onPromocodeClicked() }
        )
    }
}
