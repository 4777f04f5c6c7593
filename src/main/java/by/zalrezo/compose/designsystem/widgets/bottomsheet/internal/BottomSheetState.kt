package by.zalrezo.compose.designsystem.widgets.bottomsheet.internal

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** The sheet state of Material 3's bottom sheets. */
@OptIn(ExperimentalMaterial3Api::class)
typealias BottomSheetState = SheetState

/** The anchors a sheet rests at: hidden, partially expanded or expanded. */
@OptIn(ExperimentalMaterial3Api::class)
typealias SheetValue = androidx.compose.material3.SheetValue

/**
 * A modal sheet's state, kept across configuration changes. With skipPartiallyExpanded the sheet
 * opens straight to full height; initialValue is the anchor it starts at.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberModalBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    initialValue: SheetValue = SheetValue.Hidden,
): BottomSheetState = rememberBottomSheetState(skipPartiallyExpanded, initialValue)

/**
 * Like rememberModalBottomSheetState: the state survives configuration changes through
 * SheetState's saver, and every value change is accepted.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    initialValue: SheetValue = SheetValue.Hidden,
): BottomSheetState {
    val density = LocalDensity.current
    // Material 3's own thresholds: a fling must pass 125 dp/s, a drag 56 dp, to change anchor.
    val positionalThreshold = { with(density) { 56.dp.toPx() } }
    val velocityThreshold = { with(density) { 125.dp.toPx() } }
    return rememberSaveable(
        skipPartiallyExpanded,
        saver = SheetState.Saver(
            skipPartiallyExpanded = skipPartiallyExpanded,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            confirmValueChange = { true },
            skipHiddenState = false,
        ),
    ) {
        SheetState(
            skipPartiallyExpanded = skipPartiallyExpanded,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            initialValue = initialValue,
            confirmValueChange = { true },
            skipHiddenState = false,
        )
    }
}
