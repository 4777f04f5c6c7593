/*
 * Draws the active payment cards as one bordered column with one PaymentCardItem per card, and
 * reports taps upward as SelectActiveCard actions through onCardsAction. Selection is not held
 * here: a card is highlighted when it equals selectedCard, so a null selectedCard highlights none.
 */
package app.payments.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.installment.PaymentCardAction
import app.payment2.CardItem
import app.payment2.PaymentScreenState
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import compose.widgets.dividers.ZalrezoMaxWidthDivider as AppDivider
import payments.ui.component.PaymentCardItem

@Composable
internal fun PaymentCardsActiveContent(
    cardItems: PaymentScreenState.ActiveCards,
    selectedCard: CardItem?,
    onCardsAction: (PaymentCardAction) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 8.dp)
            .zalrezoBorder(
                borderColor = AppTheme.colors.border.neutral.tertiary,
                borderWidth = 1.dp,
                zalrezoShape = AppTheme.shapes.medium
            )
    ) {
        // Each card's shape follows its position so its corners match the rounded column border;
        // with three cards, index 0 gets zeroBottomCorners, index 1 rectangle and index 2
        // zeroTopCorners.
        cardItems.cardItems.forEachIndexed { i, cardItem ->
            PaymentCardItem(
                cardItem = cardItem,
                shape = when {
                    // Checked first because a single card is both first and last and needs all
                    // corners rounded.
                    cardItems.cardItems.size == 1 -> AppTheme.shapes.medium
                    i == 0 -> AppTheme.shapes.zeroBottomCorners()
                    i == cardItems.cardItems.lastIndex -> AppTheme.shapes.zeroTopCorners()
                    else -> AppTheme.shapes.rectangle
                },
                isSelected = cardItem == selectedCard,
                onClick = { onCardsAction(PaymentCardAction.SelectActiveCard(cardItem)) }
            )
            // Dividers go only between cards, so three cards give two dividers.
            if (i != cardItems.cardItems.lastIndex) {
                AppDivider(color = AppTheme.colors.border.neutral.tertiary, height = 1.dp)
            }
        }
    }
}
