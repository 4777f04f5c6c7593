/*
 * Renders a themed single-line search field: a row with a search icon followed by a basic text
 * field that shows the caller's query. The field keeps no text of its own; each edit goes to
 * onSearch, and only a new query from the caller changes what is shown. While the query is empty,
 * the hint is drawn beneath the field's text in the secondary text color.
 */
package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import app.icons.basic.SearchIcon
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme

/**
 * [ZalrezoSearchBar] — search field with a leading search icon.
 *
 * @param query current query text (controlled).
 * @param hint hint shown in the text field.
 * @param contentPadding padding applied around the row.
 * @param onSearch invoked with the new text on every text change.
 */
@Composable
fun ZalrezoSearchBar(
    query: String = "",
    hint: String = "",
    contentPadding: PaddingValues = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
    modifier: Modifier,
    onSearch: (String) -> Unit,
) {
    // contentPadding is applied after fillMaxWidth, so it insets the icon and field inside the
    // full-width row rather than narrowing the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZalrezoImage(
            BasicIcons.SearchIcon,
            tint = ZalrezoTheme.colors.icon.neutral.primary,
        )
        // The secondary text color serves as both the hint color and the cursor brush.
        val hintColor = ZalrezoTheme.colors.text.neutral.secondary
        val textStyle = ZalrezoTheme.typography.B1.textStyle
        BasicTextField(
            value = query,
            onValueChange = { newText -> onSearch(newText) },
            modifier = Modifier.padding(start = 16.dp),
            textStyle = textStyle.copy(color = ZalrezoTheme.colors.text.neutral.primary),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(hintColor),
            decorationBox = { innerTextField ->
                Box {
                    // The hint shows only while the query is empty, so it disappears once the
                    // caller passes the first typed character back as query.
                    if (query.isEmpty()) {
                        Text(text = hint, style = textStyle.copy(color = hintColor), maxLines = 1)
                    }
                    innerTextField()
                }
            },
        )
    }
}
