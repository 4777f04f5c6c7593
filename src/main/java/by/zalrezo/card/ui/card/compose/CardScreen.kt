/*
 * Renders the card screen: CardScreen checks CardScreenUiState and shows an error screen, a
 * progress screen or the card content, in that order of priority. CardContent places a scrolling
 * column of card sections inside a modal bottom sheet, and the sheet's visibility follows
 * uiState.modalBottomSheet. Every user action and every sheet closing leaves through sendUiEvent,
 * so the state holder decides when the sheet field becomes null. ZalrezoCardDivider draws the band
 * that separates the sections.
 */
package by.zalrezo.card.ui.card.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue.Hidden
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import balance.CardBalance
import by.zalrezo.card.ui.card.CardScreenUiState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoErrorScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheet
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoDivider as KufarDividerWithModifier
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import events.ButtonClickEvent
import events.ModalBottomSheetClose
import events.ModalBottomSheetClosed
import events.UiEvent
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.theme.tokens.ZalrezoTheme as KufarTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CardContent(uiState: CardScreenUiState, sendUiEvent: (UiEvent) -> Unit) {
    // confirmValueChange sends ModalBottomSheetClosed when a gesture would move the sheet to
    // Hidden. It still returns true, so the sheet accepts every change. skipHalfExpanded makes the
    // sheet go straight between hidden and expanded.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = Hidden, confirmValueChange = {
            if (it == Hidden) {
                sendUiEvent(ModalBottomSheetClosed)
            }

            return@rememberModalBottomSheetState true
        }, skipHalfExpanded = true
    )
    // Reports the sheet as closed whenever it stops being visible.
    LaunchedEffect(bottomSheetState) {
        // snapshotFlow also emits the first value, and the sheet starts Hidden, so
        // ModalBottomSheetClosed is sent once when this effect starts. It is sent again each time
        // isVisible drops to false.
        snapshotFlow {
            bottomSheetState.isVisible
        }.collect {
            if (!it) {
                sendUiEvent(ModalBottomSheetClosed)
            }
        }
    }
    // Keyed on the sheet field, so show or hide runs only when that field changes. A new value
    // cancels the running effect coroutine before the other call starts.
    LaunchedEffect(uiState.modalBottomSheet) {
        if ((uiState.modalBottomSheet != null)) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
    // Any non-null modalBottomSheet shows the same CardReplenishInfo and title, because only null
    // is checked.
    ZalrezoModalBottomSheet(sheetContent = {
        when (uiState.modalBottomSheet) {
            null -> {}
            else -> CardReplenishInfo()
        }
    }, title = when (uiState.modalBottomSheet) {
        null -> {
            null
        }
        else -> {
            stringResource(R.string.kufcard_replenish_info_text_title)
        }
    }, onDismissAction = remember(sendUiEvent) {
        {
            sendUiEvent(ModalBottomSheetClose)
        }
    }, sheetState = bottomSheetState, content = {
        Scaffold(topBar = CardScreenSingletons.topBarLambda) { padding ->
            Column(modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())) {
                CardBalance(modifier = Modifier
                    .padding(horizontal = 16.dp))
                KufarSpacer(height = 16.dp)
                // A full-width 1dp line in the border colour sits under the balance. The 16dp
                // surface-coloured bands from ZalrezoCardDivider come after each section instead.
                KufarDividerWithModifier(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp), color = KufarTheme.colors.border.neutral.base
                )
                CardDownloadApp(sendUiEvent = sendUiEvent)
                ZalrezoCardDivider()
                CardRefill(sendUiEvent)
                ZalrezoCardDivider()
                CardCertificates(sendUiEvent)
                ZalrezoCardDivider()
                CardInfo(sendUiEvent)
                ZalrezoCardDivider()
            }
        }
    })
}

@Composable
internal fun CardScreen(uiState: CardScreenUiState, sendUiEvent: (UiEvent) -> Unit) {
    when {
        // A state that has both an error and progress set shows the error screen. The retry lambda
        // is keyed on uiState, so it is rebuilt with each new state and sends the current retry
        // value.
        uiState.error != null -> ZalrezoErrorScreen(
            exception = uiState.error,
            onRetryClick = remember(sendUiEvent, uiState) {
                { sendUiEvent(ButtonClickEvent(uiState.retry)) }
            })
        uiState.progress -> ZalrezoProgressScreen()
        else -> CardContent(uiState, sendUiEvent)
    }
}

@Composable
private fun ZalrezoCardDivider(height: Dp = 16.dp) {
    KufarDividerWithModifier(
        modifier = Modifier
            .fillMaxWidth()
            .height(height), color = KufarTheme.colors.background.surface.secondary
    )
}
