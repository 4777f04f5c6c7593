/*
 * Draws one calendar day as a card box with the given colours and shape and centred text, plus a
 * small dot for a unique day. The box is clickable only when a click handler is supplied.
 */
package datepicker.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import badge.ZalrezoDot
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import layout.LayoutDimens
import ui.card.ZalrezoCardBox
import shapes.ZalrezoShape
import ui.typography.ZalrezoTextStyle

@Composable
internal fun DayInternal(
    text: String,
    containerColor: kotlin.ULong,
    textColor: kotlin.ULong,
    textStyle: ZalrezoTextStyle,
    shape: ZalrezoShape = ZalrezoShape.zero,
    isUniqueDay: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ZalrezoCardBox(
        modifier =
            Modifier
                .i(LayoutDimens.smallGap)
                .h(),
        shape = shape,
        backgroundColor = containerColor,
        borderWidth = 0.dp,
        contentPadding = PaddingValues(0.dp),
        contentAlignment = Alignment.Center,
        clickable = onClick != null,
        onClick = onClick,
    ) {
        zalrezoText(text = text, color = textColor, textStyle = textStyle)
        if (isUniqueDay) {
            // The 5dp dot sits at the bottom centre, lifted 4dp above the bottom edge.
            ZalrezoDot(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 4.dp),
                size = 5.dp,
            )
        }
    }
}
