/*
 * Builds the app's themed dialogs in layers. The text overload of ZalrezoDialog wraps its string
 * in a body slot and calls the slot overload, which lays out a title row with a close icon, the
 * body and the action buttons inside ZalrezoDialogSimple. ZalrezoDialogSimple and
 * ZalrezoFullscreenDialog open a Compose Dialog whose back-press dismissal follows isCancelable,
 * and draw the content on a shaped Surface under ZalrezoTheme. The Dialog's dismiss request and
 * the close icon both call onDialogDismiss, so the caller must stop composing the dialog to hide
 * it.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.icons.basic.CloseThin
import icons.IconHolderB
import shapes.ZalrezoShape
import app.theme.tokens.ZalrezoTheme
import ui.typography.bold

/**
 * Renders one action as a clickable card. The ripple is always the green accent, and primary only
 * switches the label from the neutral secondary color to that same green. onClick is passed on
 * unchanged, with enabled still true.
 */
@Composable
fun DialogButton(modifier: Modifier = Modifier, text: String, primary: Boolean = false, onClick: (() -> Unit)?) {
    ZalrezoCard(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        enabled = true,
        rippleColor = ZalrezoTheme.colors.text.accent.green.base,
        onClick = onClick
    ) {
        ZalrezoText(
            text,
            style = ZalrezoTheme.typography.body,
            color = if (primary) ZalrezoTheme.colors.text.accent.green.base else ZalrezoTheme.colors.text.neutral.secondary
        )
    }
}

@Composable
private fun HorizontalDialogButtons(
    primaryText: String?,
    onPrimaryClick: (() -> Unit)?,
    secondaryText: String?,
    onSecondaryClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier.padding(top = 16.dp)
    ) {
        // The weighted spacer takes all free width, which pushes the buttons to the right edge,
        // with primary first and secondary after it.
        Spacer(Modifier.weight(1f))
        // A button is left out only when its text is null. A null click handler still renders the
        // button and passes null on to ZalrezoCard.
        if (primaryText != null) {
            DialogButton(
                text = primaryText,
                primary = true,
                onClick = onPrimaryClick
            )
        }
        if (secondaryText != null) {
            DialogButton(
                text = secondaryText,
                onClick = onSecondaryClick
            )
        }
    }
}

@Composable
private fun VerticalDialogButtons(
    primaryText: String?,
    onPrimaryClick: (() -> Unit)?,
    secondaryText: String?,
    onSecondaryClick: (() -> Unit)?
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        horizontalAlignment = Alignment.End
    ) {
        // The order is the reverse of the horizontal layout: secondary on top, primary at the
        // bottom, both aligned to the end.
        if (secondaryText != null) {
            DialogButton(
                text = secondaryText,
                onClick = onSecondaryClick
            )
        }
        if (primaryText != null) {
            DialogButton(
                text = primaryText,
                primary = true,
                onClick = onPrimaryClick
            )
        }
    }
}

/**
 * Overload for plain text bodies. It forwards every other argument unchanged and builds the body
 * slot from text.
 */
@Composable
fun ZalrezoDialog(
    onDialogDismiss: () -> Unit,
    isCancelable: Boolean = false,
    shape: ZalrezoShape = ZalrezoTheme.shapes.zeroBottomCorners(),
    title: String? = null,
    text: String? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    isVerticalButtons: Boolean = false,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    ZalrezoDialog(
        onDialogDismiss = onDialogDismiss,
        isCancelable = isCancelable,
        shape = shape,
        title = title,
        body = {
            if (text != null) {
                // A null text leaves the body empty, so the button area's own 16dp top padding
                // follows the title row directly.
                ZalrezoText(
                    text, modifier = Modifier.padding(top = 16.dp),
                    style = ZalrezoTheme.typography.body,
                    color = ZalrezoTheme.colors.text.neutral.primary
                )
            }
        },
        primaryText = primaryText,
        secondaryText = secondaryText,
        isVerticalButtons = isVerticalButtons,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick
    )
}

/**
 * The caller's body is composed between the title row and the buttons and must set its own
 * spacing. The outer padding is 24dp at the start but 8dp at the end and bottom.
 */
@Composable
fun ZalrezoDialog(
    onDialogDismiss: () -> Unit,
    isCancelable: Boolean = false,
    shape: ZalrezoShape = ZalrezoTheme.shapes.zeroBottomCorners(),
    title: String? = null,
    body: @Composable () -> Unit,
    primaryText: String? = null,
    secondaryText: String? = null,
    isVerticalButtons: Boolean = false,
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null
) {
    ZalrezoDialogSimple(
        onDialogDismiss = onDialogDismiss,
        isCancelable = isCancelable,
        shape = shape
    ) {
        Column(modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 8.dp, bottom = 8.dp)) {
            // Title row with a close button that dismisses the dialog
            Row {
                // With a title, its weight of 1f pushes the close icon to the row's end. Without a
                // title, the icon is the only child and sits at the row's start.
                if (title != null) {
                    ZalrezoText(
                        title,
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp),
                        style = ZalrezoTheme.typography.title.bold(),
                        color = ZalrezoTheme.colors.text.neutral.primary
                    )
                }
                // The close icon is shown even when isCancelable is false. It calls
                // onDialogDismiss directly, without going through the Dialog's dismiss request.
                ZalrezoIconButton(
                    icon = IconHolderB.CloseThin,
                    modifier = Modifier.align(Alignment.Top),
                    tint = ZalrezoTheme.colors.icon.accent.green.base,
                    onClick = onDialogDismiss
                )
            }
            body()
            if (isVerticalButtons) {
                VerticalDialogButtons(
                    primaryText = primaryText,
                    onPrimaryClick = onPrimaryClick,
                    secondaryText = secondaryText,
                    onSecondaryClick = onSecondaryClick
                )
            } else {
                HorizontalDialogButtons(
                    primaryText = primaryText,
                    onPrimaryClick = onPrimaryClick,
                    secondaryText = secondaryText,
                    onSecondaryClick = onSecondaryClick
                )
            }
        }
    }
}

/**
 * Only back-press dismissal depends on isCancelable. dismissOnClickOutside keeps its
 * DialogProperties default of true, so a tap outside still calls onDialogDismiss.
 */
@Composable
fun ZalrezoDialogSimple(
    onDialogDismiss: () -> Unit,
    isCancelable: Boolean = false,
    shape: ZalrezoShape = ZalrezoTheme.shapes.zeroBottomCorners(),
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDialogDismiss,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable
        )
    ) {
        ZalrezoTheme {
            // The Surface clips content to the Shape held by the ZalrezoShape.
            Surface(shape = shape.shape, content = content)
        }
    }
}

/**
 * Works like ZalrezoDialogSimple but fills the window and defaults to zeroCorners. Outside-tap
 * dismissal likewise keeps its default.
 */
@Composable
fun ZalrezoFullscreenDialog(
    onDialogDismiss: () -> Unit,
    isCancelable: Boolean = false,
    shape: ZalrezoShape = ZalrezoTheme.shapes.zeroCorners(),
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDialogDismiss,
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            usePlatformDefaultWidth = false
        )
    ) {
        ZalrezoTheme {
            // fillMaxSize spans the full window width only because usePlatformDefaultWidth is
            // false. With the platform default, the dialog width stays capped.
            Surface(modifier = Modifier.fillMaxSize(), shape = shape.shape, content = content)
        }
    }
}
