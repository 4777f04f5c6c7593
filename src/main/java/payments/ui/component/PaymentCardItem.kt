/*
 * Draws the two kinds of selectable rows on the payment screen as two overloads of
 * PaymentCardItem. The CardItem overload shows a saved card with its logo, its number and either a
 * radio button or an expired label, and dims expired cards. The InstallmentCard overload shows an
 * installment option with a remotely loaded logo and its name, plus a loader while loading. Both
 * pass taps to the caller's onClick and keep no selection state, so the caller supplies
 * isSelected.
 */
package payments.ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImagePainter
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardBox as ZalrezoCardBox
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import designsystem.widgets.loader.ZalrezoLoader
import loader2.LoaderSize
import app.payment2.CardItem
import app.payment2.PaymentScreenState.InstallmentCard
import compose.radiobutton.ZalrezoRadioButton
import shapes.ZalrezoShape
import ui.typography.medium
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
fun PaymentCardItem(
    cardItem: CardItem,
    shape: ZalrezoShape = KufarTheme.shapes.medium,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Expired cards get the disabled text colour for the number; the expired label below uses the
    // secondary colour instead.
    val textColor = if (cardItem.isExpired) {
        KufarTheme.colors.text.neutral.disabled
    } else KufarTheme.colors.text.neutral.primary

    // Only the logo is dimmed by this alpha, for example to 0.5 on an expired card; the row itself
    // stays at full opacity.
    val alpha = if (cardItem.isExpired) 0.5f else 1f

    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = 64.dp),
        shape = shape,
        elevation = 0.dp,
        borderColor = KufarTheme.colors.border.neutral.base,
        verticalAlignment = Alignment.CenterVertically,
        enabled = true,
        onClick = onClick,
        content = {
            ZalrezoResourceImageNew(
                modifier = Modifier
                    .size(46.dp, 24.dp)
                    .zalrezoBorder(KufarTheme.colors.background.surface.primary, 1.dp, KufarTheme.shapes.small)
                    .padding(2.dp)
                    .alpha(alpha),
                resId = cardItem.cardLogo
            )
            KufarBackgroundSpacer(12.dp)
            ZalrezoTextNew(
                text = cardItem.cardNumber,
                modifier = Modifier.weight(1f, fill = false),
                color = textColor,
                style = KufarTheme.typography.body.medium()
            )
            if (cardItem.isExpired) {
                zalrezoText(
                    text = stringResource(R.string.payment_card_expired),
                    color = KufarTheme.colors.text.neutral.secondary,
                    style = KufarTheme.typography.caption
                )
            } else {
                // Tapping the radio button fires the same onClick as tapping the card, so both
                // paths select the card.
                ZalrezoRadioButton(
                    selected = isSelected,
                    onClick = { onClick() }
                )
            }
        }
    )
}

@Composable
fun PaymentCardItem(
    installmentCard: InstallmentCard,
    isSelected: Boolean,
    isLoading: Boolean,
    shape: ZalrezoShape = KufarTheme.shapes.large,
    onClick: () -> Unit
) {
    ZalrezoCardBox(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = 64.dp)
            .padding(top = 8.dp),
        shape = shape,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        borderColor = KufarTheme.colors.border.neutral.base,
        contentAlignment = Alignment.CenterStart,
        onClick = onClick,
        enabled = isSelected && !isLoading,
        content = {
            if (isLoading) {
                // The loader sits in the same box as the row and is added before it, so the logo
                // and name stay shown while loading.
                ZalrezoLoader(
                    modifier = Modifier.fillMaxWidth(),
                    size = LoaderSize.Medium
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                // Fixes the logo height at 32dp while the width follows the loaded image; the 2dp
                // padding sits inside the 1dp border.
                val modifier = Modifier
                    .height(32.dp)
                    .zalrezoBorder(KufarTheme.colors.background.surface.primary, 1.dp, KufarTheme.shapes.small)
                    .padding(2.dp)

                ZalrezoAsyncImagePainter(
                    modifier = modifier,
                    url = installmentCard.installmentCard.logoUrl
                )
                KufarBackgroundSpacer(12.dp)
                ZalrezoTextNew(
                    text = installmentCard.installmentCard.name,
                    modifier = Modifier.weight(1f, fill = false),
                    style = KufarTheme.typography.body.medium()
                )
            }

        }
    )
}
