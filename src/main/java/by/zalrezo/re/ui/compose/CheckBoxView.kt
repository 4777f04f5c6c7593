/*
 * Renders one selectable row for a CheckedValue: an optional 10dp swatch or icon, then the title
 * filling the remaining width, then a checkbox. The imageUrl string is first tried as a
 * comma-separated color list, and IconOrGradient paints any colors as a background while also
 * loading the same string as an image. The row keeps no state: both the row click and the checkbox
 * report the new checked state through onClick, so the caller must pass an updated CheckedValue to
 * redraw.
 */
package by.zalrezo.re.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAsyncImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.re.ui.data.CheckedValue

@Composable
fun CheckBoxView(
    checkedValue: CheckedValue<*>,
    onClick: ((Boolean) -> Unit)
) = Row(
    Modifier.fillMaxWidth()
        .height(56.dp)
        .padding(horizontal = 16.dp)
        .clickable { onClick(!checkedValue.isChecked) },
    verticalAlignment = Alignment.CenterVertically,
) {
    // When imageUrl is null, nothing is drawn before the title.
    checkedValue.imageUrl?.let { imageString ->
        // A comma-separated list of colors becomes a gradient; anything unparsable leaves no colors
        val colors = runCatching {
            checkedValue.imageUrl
                ?.split(",")
                ?.map { Color(it.trim().toColorInt()) }
        }.getOrNull()
        // For example, "#FF0000, #0000FF" gives two colors and a gradient, while an ordinary URL
        // makes toColorInt throw, so colors is null and only the image shows.
        IconOrGradient(
            colors,
            imageString
        )
    }
    zalrezoText(
        checkedValue.title,
        Modifier.weight(1f),
    )
    // The checkbox passes its own new value, while the row click passes the negated current state,
    // so both toggle the same way.
    ZalrezoCheckbox(checkedValue.isChecked, onCheckedChange = {
        onClick(it)
    })
}

@Composable
fun IconOrGradient(
    colors: List<Color>?,
    imageString: String?
) {
    Box(
        modifier = Modifier.padding(end = 16.dp)
            .size(10.dp)
            .then(
                when {
                    // Null or empty colors add no background, so the box stays transparent.
                    colors == null || colors.isEmpty() -> Modifier
                    // A single color is a solid fill, because a linear gradient needs at least two
                    // colors.
                    colors.size == 1 -> Modifier.background(colors[0])
                    else -> Modifier.background(
                        Brush.linearGradient(
                            colors = colors
                        )
                    )
                }
            ),
    ) {
        // The image sits over the colored background at the same size, and the empty placeholder
        // and error slots show nothing, so a color-list string that fails to load leaves only the
        // swatch visible.
        ZalrezoAsyncImageNew(
            model = imageString.orEmpty(),
            modifier = Modifier
                .size(10.dp),
            placeholder = {},
            error = {},
        )
    }
}

@Preview(showBackground = true)
@Composable
fun CheckBoxViewPreview() {
    // The arguments are isChecked false, value true and title "1234".
    val checkedValue = PreviewCheckedValue(false, true, "1234")

    CheckBoxView(checkedValue = checkedValue, onClick = {})
}
