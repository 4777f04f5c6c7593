/*
 * Renders one saved card as a fixed-height bordered tile and owns that card's delete confirmation
 * sheet. A coroutine scope and a bottom-sheet state are remembered here and shared. The trash
 * button shows the sheet with them, while DeleteCardBottomSheet receives the same pair plus
 * isAgreed and hides the sheet on dismiss. Its delete button reports the card's id upward through
 * onDeleteCardClick. The tile stacks a brand row, an optional label and an expiry row with the
 * trash button.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.bottomsheet.hideZalrezoBottomSheet as hideBottomSheet
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberBottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet as showBottomSheet
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.resources.R
import by.zalrezo.mycards.ui.data.MyCardItem
import card.AppCardBox as ClickableCardBox
import card.AppCardColumn as KufarCardColumn
import app.icons3.Bin
import icons.IconHolderB
import compose.widgets.dividers.ZalrezoSpacer as AppWeightSpacer
import ui.typography.toKufarTextStyle as asTextStyle
import ui.typography.toTitleStyle as asTitleTextStyle
import ui.typography.medium as withMediumWeight
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun MyCardView(
    myCardsCardItem: MyCardItem,
    isAgreed: Boolean,
    modifier: Modifier = Modifier,
    onDeleteCardClick: (id: String) -> Unit,
) {

    // Both values survive recomposition, and the sheet and the trash button must use these same
    // instances, or showing and hiding would act on different sheet states.
    val scope = rememberCoroutineScope()
    val state = rememberBottomSheetState()

    fun closeBottomSheet() {
        hideBottomSheet(scope, state)
    }

    // Only the id goes up, never the whole item; the caller decides what deletion means.
    fun onDeleteCard() {
        onDeleteCardClick.invoke(myCardsCardItem.id)
    }

    // The sheet is declared alongside the tile and appears once the trash button calls
    // showBottomSheet with this state.
    DeleteCardBottomSheet(
        onDismiss = {
            closeBottomSheet()
        },
        isAgreed = isAgreed,
        coroutineScope = scope,
        bottomSheetState = state,
        onDeleteButtonClick = {
            onDeleteCard()
        }
    )

    // Padding comes after height, so the 8dp top and 16dp side gaps are taken out of the fixed
    // 210dp instead of being added to it. SpaceBetween then pins the brand row to the top and the
    // expiry row to the bottom.
    KufarCardColumn(
        modifier = modifier.fillMaxWidth().height(210.dp).padding(start = 16.dp, top = 8.dp, end = 16.dp),
        shape = AppTheme.shapes.card,
        borderColor = AppTheme.colors.border.neutral.base,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Row {
            // brand serves as a format string resource and number fills its argument. weight(1f)
            // gives the text the row width left over after the 40dp icon.
            AppText(
                text = stringResource(
                    myCardsCardItem.brand,
                    myCardsCardItem.number
                ),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.title.asTitleTextStyle(),
            )
            // Every shown card has a known brand with its own icon (the use case skips the rest)
            val drawable = myCardsCardItem.icon
            AppImage(
                drawable,
                Modifier.size(width = 40.dp, height = 24.dp),
            )
        }
        // Only cards flagged isZalrezoCard get this line, and weight(1f) makes it take the column
        // height left between the two rows.
        if (myCardsCardItem.isZalrezoCard) {
            AppText(
                text = stringResource(R.string.mycards_card_zalrezo),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.title.asTitleTextStyle(),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Expired cards pick a different format string, and both strings take the same
            // expiration value as their argument.
            val expirationText = if (myCardsCardItem.isExpired) {
                stringResource(R.string.mycards_card_expiration_data_expired, myCardsCardItem.expiration)
            } else {
                stringResource(R.string.mycards_card_expiration_data, myCardsCardItem.expiration)
            }
            AppText(
                text = expirationText,
                color = AppTheme.colors.text.neutral.secondary,
                style = AppTheme.typography.caption.asTextStyle().withMediumWeight()
            )
            // The weighted spacer pushes the trash button to the row's end whatever the length of
            // the expiry text.
            AppWeightSpacer(Modifier.weight(1f))
            // The 16dp given to ignoreParentsPadding equals the side padding set on the tile's
            // outer modifier. A tap only opens the confirmation sheet, and nothing is deleted
            // until the sheet's own delete button fires.
            ClickableCardBox(
                modifier = Modifier.padding(4.dp).ignoreParentsPadding(horizontal = 16.dp, vertical = 16.dp),
                shape = AppTheme.shapes.circle,
                contentAlignment = Alignment.CenterEnd,
                backgroundColor = AppTheme.colors.background.neutral.secondary,
                enabled = true,
                onClick = {
                    showBottomSheet(scope, state)
                },
            ) {
                AppImage(
                    IconHolderB.Sharp.Bin,
                    Modifier.size(16.dp),
                )
            }
        }
    }
}
