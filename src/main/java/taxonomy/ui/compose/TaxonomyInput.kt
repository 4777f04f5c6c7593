/*
 * Draws a 56 dp single-line text field with a 1 dp divider pinned to its bottom edge. The value is
 * not held here: each edit goes to onValueChange, and the field shows only what the caller passes
 * back as value. The only local state is whether the field has focus. Together with an empty
 * value, that flag picks the field's bottom padding.
 */
package taxonomy.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple as AppTextInput
import by.zalrezo.compose.ui.theme.widgets.zalrezoTextInputColors
import compose.widgets.dividers.ZalrezoDivider as AppDividerWithModifier
import app.theme2.ZalrezoColor as AppColor
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun TaxonomyInput(
    value: String,
    label: String?,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .height(56.dp)
            .padding(horizontal = 16.dp)
            .then(modifier),
    ) {
        // remember keeps the focus flag across recompositions. onFocusChanged updates it, and the
        // next composition reads it to recompute the padding.
        var focused by remember { mutableStateOf(false) }
        // The bottom padding is 10 dp only when the field is empty and unfocused. With value ""
        // and no focus it is 10 dp, while focusing the empty field or typing one character drops
        // it to 4 dp, shifting the centered field.
        val padding = if (value.isEmpty() && !focused) 10.dp else 4.dp
        AppTextInput(
            value = value,
            modifier = Modifier
                .align(Alignment.Center)
                .onFocusChanged {
                    focused = it.isFocused
                }
                .then(Modifier.padding(bottom = padding)),
            label = label,
            singleLine = true,
            onValueChange = { onValueChange(it) },
            // The containers are transparent by default; the indicators are made transparent too.
            colors = zalrezoTextInputColors(
                focusedIndicatorColor = AppColor.secondaryColor.color,
                unfocusedIndicatorColor = AppColor.secondaryColor.color
            ),
        )
        // Declared after the input in the Box, the divider is drawn on top of it at the bottom
        // center, spanning the width inside the 16 dp horizontal padding.
        AppDividerWithModifier(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .align(Alignment.BottomCenter),
            color = AppTheme.colors.border.neutral.tertiary
        )
    }
}
