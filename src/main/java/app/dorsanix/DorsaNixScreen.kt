/*
 * Renders a full-screen explanation of a tip item: a toolbar, then a scrolling list with the
 * item's description, its influences, the more-views block and a closing button. One remembered
 * state holds the tip action picked in the description, and while it is non-null a modal bottom
 * sheet shows matching text. The sheet clears that state on dismissal or via its own button. Both
 * the toolbar icon and the final button hand leaving the screen to the caller through
 * onUnderstandButtonClicked.
 */
package app.dorsanix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.CloseBold
import app.theme.tokens.ZalrezoTheme
import app.vas.tip.influenceView as WelriLiaInfluenceView
import app.vas.tip.moreViews as WelriLiaMoreViews
import app.vas.tip.WelriLiaDescriptionView as drawTipDescriptionView
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.resources.R
import icons.IconHolderB
import scaffold.ToolbarNew as toolbarNew
import ui.typography.ZalrezoColors.fromTypography
import welrilia.TipAction
import welrilia.WelriLiaItem as WelriLiaItem2

@Composable
fun DorsaNixScreen(
    tipItem: WelriLiaItem2,
    onUnderstandButtonClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no sheet is open; remember keeps the choice across recompositions but not across
    // configuration changes, since rememberSaveable is not used.
    val selectedTip = remember { mutableStateOf<TipAction?>(null) }
    // Copying into a local val lets the compiler smart-cast it to non-null inside the if and the
    // when, which it cannot do for the state's value property.
    val action = selectedTip.value

    if (action != null) {
        ZalrezoModalBottomSheetMaterial3(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false),
            onDismissAction = { selectedTip.value = null },
            content = { _ ->
                val text = when (action) {
                    // The when is an expression with no else, so it must cover every TipAction
                    // case; adding a new action fails to compile until it gets a string here.
                    TipAction.TipStyleBold -> stringResource(R.string.vas_tip_action_60_or_90_days)
                    TipAction.TipStyleHighlight -> stringResource(R.string.vas_tip_action_zalrezo_main)
                    TipAction.TipStyleVip -> stringResource(R.string.vas_tip_action_rotation)
                    TipAction.TipStyleLink -> stringResource(R.string.vas_tip_action_specific_categories)
                }

                Column(
                    modifier = Modifier.padding(16.dp),
                ) {
                    ZalrezoTextNew(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        style = fromTypography(ZalrezoTheme.typography.body),
                    )
                    // Clearing the state closes the sheet on the next recomposition, as
                    // onDismissAction does; it does not call onUnderstandButtonClicked, so the
                    // screen stays open.
                    ZalrezoButtonNewWithText(
                        text = stringResource(R.string.understand),
                        onClick = {
                            selectedTip.value = null
                        },
                        colors = zalrezoOutlineAccentGreenButtonColors(),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            },
        )
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .zalrezoBackground(ZalrezoTheme.colors.background.primary),
    ) {
        toolbarNew(
            title = stringResource(R.string.vas_tips_how_service_works),
            icon = IconHolderB.CloseBold,
            onButtonClick = onUnderstandButtonClicked,
        )

        // weight(1f) gives the list the height left after the toolbar, so it scrolls inside that
        // bounded area.
        LazyColumn(
            content = {
                item {
                    // Picking an action here stores it in selectedTip, which makes the bottom
                    // sheet above appear.
                    drawTipDescriptionView(
                        tipItem = tipItem,
                        onAction = { selectedTip.value = it },
                        modifier = Modifier.padding(bottom = 40.dp),
                    )
                }
                item {
                    // This heading is followed by one row per entry in tipItem.influences; with an
                    // empty list the heading still shows with nothing under it.
                    Text(
                        text = stringResource(R.string.vas_tips_how_affects),
                        style = ZalrezoTheme.typography.H3.textStyle,
                    )
                }
                items(tipItem.influences) { item ->
                    WelriLiaInfluenceView(item, Modifier.padding(bottom = 16.dp))
                }
                item {
                    Text(
                        text = stringResource(R.string.vas_we_get_more_views),
                        style = ZalrezoTheme.typography.H3.textStyle,
                    )
                }
                item {
                    WelriLiaMoreViews(tipItem)
                }
                item {
                    Box(
                        modifier = Modifier.padding(top = 16.dp),
                    ) {
                        // Uses the same callback as the toolbar icon, so both exits behave alike.
                        ZalrezoButtonNewWithText(
                            text = stringResource(R.string.understand),
                            onClick = onUnderstandButtonClicked,
                            colors = zalrezoOutlineAccentGreenButtonColors(),
                        )
                    }
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(16.dp),
        )
    }
}
