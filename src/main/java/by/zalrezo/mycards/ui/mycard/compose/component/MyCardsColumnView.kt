/*
 * Builds the cards screen as one lazy column: an optional MFA prompt, one row per card, a spacer
 * and a footer. The footer writes its measured height into a shared MutableIntState. The spacer
 * reads that height together with the list's layout info and grows so the footer sits at the
 * bottom of the viewport when the content is short. When there are no cards and no pull-to-refresh
 * is loading, the spacer also shows the empty-cards view. All taps leave as MyCardsEvent values
 * through onAction.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import mycards2.MyCardsEvent
import mycards2.MyCardsScreenState

@Composable
internal fun MyCardsColumnView(
    myCardsScreenState: MyCardsScreenState,
    modifier: Modifier = Modifier,
    onAction: (MyCardsEvent) -> Unit
) {
    val state = rememberLazyListState()
    // Last measured footer height in pixels. It stays 0 until the footer is first measured, and
    // while it is 0 footerSpacerPx returns 0.
    val stateValue = remember { mutableIntStateOf(0) }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = state,
    ) {

        buildLazyColumn(
            myCardsScreenState = myCardsScreenState,
            onAction = onAction,
            state = state,
            stateValue = stateValue
        )
    }
}

/**
 * Only forwards to value, so reading or writing stateValue.stateValue is the same as reading or
 * writing value.
 */
private var MutableIntState.stateValue
    get() = value
    set(value) {
        this.value = value
    }

private fun LazyListScope.buildLazyColumn(
    myCardsScreenState: MyCardsScreenState,
    onAction: (MyCardsEvent) -> Unit,
    state: LazyListState,
    stateValue: MutableIntState,
) {
    mainContent(myCardsScreenState, onAction)

    footerSpacer(
        state = state,
        isEmpty = myCardsScreenState.myCardsCardItems.isEmpty(),
        pullToRefreshLoading = myCardsScreenState.pullToRefreshLoading,
        stateValue = stateValue.stateValue,
        onClick = {
            onAction(MyCardsEvent.OnZalrezoPayInfoClick)
        },
    )

    item(key = "footer_view") {
        FooterView(
            modifier = Modifier.onSizeChanged { size ->
                val height = size.height
                // Rewritten on every size change, so the spacer follows the footer's current
                // height.
                stateValue.stateValue = height
            },
            onCardInfoClick = { onAction(MyCardsEvent.OnCardInfoClick) },
            onAddNewCardClick = { onAction(MyCardsEvent.OnAddNewCardClicked) },
        )
    }
}

fun LazyListScope.footerSpacer(
    state: LazyListState,
    isEmpty: Boolean,
    pullToRefreshLoading: Boolean,
    stateValue: Int,
    onClick: () -> Unit,
    key: Any = "footer_spacer",
) {
    // The same key is handed to footerSpacerPx so this item leaves itself out of the measured sum.
    item(key = key) {
        val density = LocalDensity.current
        val minHeightPx = with(density) { 24.dp.roundToPx() }

        // Keyed on footer height and emptiness. derivedStateOf also reads state.layoutInfo, so it
        // updates when the visible items change.
        val spacerHeight by remember(stateValue, isEmpty) {
            derivedStateOf {
                with(density) {
                    footerSpacerPx(
                        state = state,
                        stateValue = stateValue,
                        minHeightPx = minHeightPx,
                        key = key
                    ).toDp()
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = spacerHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The empty view stays hidden during pull-to-refresh loading, even with no cards.
            if (isEmpty && !pullToRefreshLoading) {
                NoCardView(
                    modifier = Modifier.padding(bottom = 24.dp),
                    onInfoAboutZalrezoPayClick = { onClick() },
                )
            }
        }
    }
}

// Space left in the viewport beside the other visible items and the footer, at least minHeightPx.
private fun footerSpacerPx(
    state: LazyListState,
    stateValue: Int,
    minHeightPx: Int,
    key: Any,
): Int {
    val layoutInfo = state.layoutInfo
    val viewportHeight = layoutInfo.viewportSize.height
    // Before the first layout or the first footer measure, this returns 0 instead of the minimum.
    if (viewportHeight == 0 || stateValue == 0) return 0

    // Sums the visible MFA and card rows, leaving out this spacer and the footer.
    val externalItemsHeight = layoutInfo.visibleItemsInfo
        .filterNot { it.key == key || it.key == "footer_view" }
        .sumOf { it.size }

    // With a 2000 px viewport, 1200 px of rows and a 500 px footer, this gives 300. With 1800 px
    // of rows it gives -300, which is raised to minHeightPx.
    return (viewportHeight - externalItemsHeight - stateValue)
        .coerceAtLeast(minHeightPx)
}

internal fun LazyListScope.mainContent(
    myCardsScreenState: MyCardsScreenState,
    onAction: (MyCardsEvent) -> Unit
) {
    if (!myCardsScreenState.mfaEnabled) {
        // The MFA prompt is shown only while MFA is not enabled.
        item(key = "mfa_view") {
            MfaView(
                modifier = Modifier.animateItem(),
                onNavigateToMfa = { onAction(MyCardsEvent.OnNavigateToMfa) },
                onMfaInfoClick = { onAction(MyCardsEvent.OnMfaInfoClick) },
            )
        }
    }

    val cards = myCardsScreenState.myCardsCardItems
    items(
        count = cards.size,
        key = { index -> cards[index].id },
        contentType = { null },
    ) { index ->
        val card = cards[index]
        MyCardView(
            myCardsCardItem = card,
            isAgreed = myCardsScreenState.deleteCardLoading,
            modifier = Modifier.animateItem(),
            onDeleteCardClick = { onAction(MyCardsEvent.OnConfirmDeleteCard(it)) },
        )
    }
}
