/*
 * Renders a history filter panel entirely from the given state and sends every user action back as
 * a HistoryIntent through one callback, so it holds no filter values of its own. Tapping either
 * date field sends an intent that opens a picker, and the picker is composed above the column
 * while the state names which date is being chosen. The advertisement ID field sends each edit.
 * The Done key and the load button share one remembered action that hides the keyboard, clears
 * focus and requests a load. A clear link, visible only after the initial data changed, sends
 * Init.
 */
package by.zalrezo.vas.ui.screen.raltavio.history.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import by.zalrezo.compose.designsystem.animation.fadeIn
import by.zalrezo.compose.designsystem.animation.fadeOut
import by.zalrezo.compose.designsystem.animation.expandIn
import by.zalrezo.compose.designsystem.animation.shrinkOut
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsVerticalPadding
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import by.zalrezo.resources.R
import raltavio.history.intent.HistoryIntent
import raltavio.history.intent.RaltaVioHistoryState
import by.zalrezo.vas.ui.screen.raltavio.history.uidata.RaltaVioHistoryDateType
import app.icons.basic.CloseThin
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme
import ui.typography.toKufarTextStyle as derivedTextStyle

@Composable
internal fun RaltaVioHistoryFilterBlock(
    raltaVioHistoryState: RaltaVioHistoryState,
    handleRaltaVioHistoryAction: (HistoryIntent) -> Unit,
) {
    // These values are read fresh on every recomposition, so the fields always show whatever the
    // last state held.
    val startDate = raltaVioHistoryState.startDate
    val endDate = raltaVioHistoryState.endDate
    val advertID = raltaVioHistoryState.adId
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester survives recompositions and stays bound to the ID input
    // below.
    val spaceBar = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The lambda is kept in remembered state, so it holds the keyboardController, focusManager and
    // handleRaltaVioHistoryAction from the first composition. If any of them change later, this
    // action still calls the earlier instances.
    val loadHistoryAsAction by remember {
        // Order matters for the user: the keyboard is hidden and focus dropped before
        // LoadHistory(true) is sent, and the hide is skipped when no keyboard controller is
        // available.
        mutableStateOf({
            keyboardController?.hide()
            focusManager.clearFocus()
            handleRaltaVioHistoryAction.invoke(HistoryIntent.LoadHistory(true))
        })
    }
    // The dialog stays composed as long as datePickerDialog is non-null, so closing it depends on
    // an intent that clears that field. START preselects startDate.dateMillis, and any other type
    // preselects endDate.dateMillis.
    if (raltaVioHistoryState.datePickerDialog != null) {
        RaltaVioHistoryDatePickerDialog(
            firstDate = raltaVioHistoryState.todayMillis,
            secondDate = if (raltaVioHistoryState.datePickerDialog == RaltaVioHistoryDateType.START) startDate.dateMillis else endDate.dateMillis,
            yearRange = raltaVioHistoryState.yearRange,
            raltaVioHistoryDateType = raltaVioHistoryState.datePickerDialog,
            handleRaltaVioHistoryAction = handleRaltaVioHistoryAction,
        )
    }
    Column(
        modifier =
            Modifier
                .zalrezoBackground(ZalrezoTheme.colors.background.surface.secondary)
                .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        zalrezoText(
            text = stringResource(id = R.string.vas_raltavio_history_statistics_hint),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body,
        )
        Row(modifier = Modifier.fillMaxWidth()) {
            // The input only displays the date string. A tap sends OpenDatePickerDialog with START
            // or END, and once the state carries that type, the check above composes the picker.
            RaltaVioInput(
                text = startDate.dateString,
                onClick = {
                    handleRaltaVioHistoryAction.invoke(
                        HistoryIntent.OpenDatePickerDialog(
                            RaltaVioHistoryDateType.START,
                        ),
                    )
                },
            )
            KufarBackgroundSpacer(width = 24.dp)
            RaltaVioInput(
                text = endDate.dateString,
                onClick = {
                    handleRaltaVioHistoryAction.invoke(
                        HistoryIntent.OpenDatePickerDialog(
                            RaltaVioHistoryDateType.END,
                        ),
                    )
                },
            )
        }
        KufarBackgroundSpacer(height = 16.dp)
        zalrezoText(
            text = stringResource(id = R.string.vas_raltavio_history_statistics_ad_hint),
            modifier =
                Modifier
                    .ignoreParentsVerticalPadding(4.dp),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body,
        )
        // The shown value comes only from state, so typed text appears only after AdvertIdInput
        // updates adId. KeyboardType.Number only selects the soft keyboard layout and does not
        // filter characters, so any text can still reach the handler.
        ZalrezoTextInputSimple(
            value = advertID,
            modifier = Modifier.focusRequester(spaceBar),
            helper = stringResource(id = R.string.vas_raltavio_history_statistics_ad_helper_hint),
            clearable = true,
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
            keyboardActions =
                KeyboardActions(
                    onDone = {
                        if (raltaVioHistoryState.filterEnabled || raltaVioHistoryState.initialDataChanged) {
                            loadHistoryAsAction.invoke()
                        } else {
                            // When loading is not allowed, Done still dismisses the keyboard and
                            // clears focus, which are the first two steps of the load action, but
                            // sends no intent.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                        }
                    },
                ),
            onValueChange = {
                handleRaltaVioHistoryAction.invoke(
                    HistoryIntent.AdvertIdInput(it),
                )
            },
        )
        KufarBackgroundSpacer(height = 16.dp)
        // Enabled uses the same condition as the Done check above, so the button and the keyboard
        // action agree. For example, with filterEnabled false and initialDataChanged true, both
        // will load.
        ZalrezoButtonNewWithText(
            text = stringResource(id = R.string.vas_raltavio_history_button),
            enabled = raltaVioHistoryState.filterEnabled || raltaVioHistoryState.initialDataChanged,
            onClick = loadHistoryAsAction,
        )
        // Shown and hidden purely from initialDataChanged with fade-and-expand and fade-and-shrink
        // transitions. Nothing runs when the animation completes.
        ZalrezoAnimatedVisibility(
            visible = raltaVioHistoryState.initialDataChanged,
            enterTransition = fadeIn + expandIn,
            exitTransition = fadeOut + shrinkOut,
            onCompleteListener = {},
        ) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                contentAlignment = Alignment.Center,
            ) {
                // Modifier order is deliberate: clip comes before clickable so the press ripple
                // stays inside the small shape, and padding comes after clickable so the padded
                // area is part of the touch target.
                zalrezoText(
                    text = stringResource(id = R.string.vas_raltavio_history_clear),
                    modifier =
                        Modifier
                            .clip(ZalrezoTheme.shapes.small.shape)
                            .clickable {
                                // The block does not reset anything itself. It sends Init and then
                                // redraws from whatever state comes back, which also hides this
                                // link once initialDataChanged turns false.
                                handleRaltaVioHistoryAction(HistoryIntent.Init)
                            }
                            .padding(vertical = 4.dp, horizontal = 12.dp),
                    color = ZalrezoTheme.colors.text.neutral.secondary,
                    style = derivedTextStyle(ZalrezoTheme.typography.caption),
                )
            }
        }
    }
}
