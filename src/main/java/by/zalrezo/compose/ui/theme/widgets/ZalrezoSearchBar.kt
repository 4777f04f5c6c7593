package by.zalrezo.compose.ui.theme.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.basic.SearchIcon
import icons.BasicIcons
import app.theme2.ZalrezoColor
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
    // The caller's modifier comes first, then full width and the content padding, so the padding
    // sits inside any size or background the caller sets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted with the theme's maximum monochrome colour, apart from the secondary
        // colour used for the hint and cursor.
        ZalrezoImage(
            BasicIcons.SearchIcon,
            tint = ZalrezoTheme.colors.element.monochromeMax,
        )
        // The field shows [query] as given and reports each edit through [onSearch]; the caller
        // must feed the new text back as [query] or the edit is not shown.
        ZalrezoTextTypo(
            text = query,
            containerModifier = Modifier,
            modifier = Modifier.padding(start = 16.dp),
            hint = hint,
            maxLines = 1,
            colors = zalrezoTextFieldColors(
                textColor = ZalrezoTheme.colors.element.monochromePrimary,
                hintColor = ZalrezoColor.Secondary,
                highlightColor = ZalrezoColor.Secondary,
                cursorColor = ZalrezoColor.Secondary,
            ),
            onTextChanged = { newText -> onSearch(newText) },
        )
    }
}
