/*
 * Shows a padded, clickable card with a title, a caption-style description, a fixed market icon
 * and a checkbox at its end. Taps on the card and on the checkbox both report the wanted new
 * checked state through onClick, while the caller keeps the state itself.
 */
package filter.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ZalrezoResourceImageNew
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.re.ui.R
import card.AppCard as ZalrezoCard
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import ui.typography.regular

@Composable
fun FilterEcomView(
    title: String,
    description: String,
    checked: Boolean,
    onClick: (Boolean) -> Unit
) {
    // A card tap inverts the current value, so with checked false a tap calls onClick(true).
    ZalrezoCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        backgroundColor = KufarTheme.colors.background.surface.primary,
        enabled = true,
        onClick = { onClick(!checked) }
    ) {
        Row {
            // weight(1f) gives the text column all the width the checkbox leaves, which keeps the
            // checkbox at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                ZalrezoText(
                    text = title,
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.title.bold()
                )
                ZalrezoText(
                    text = description,
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.caption.regular()
                )
                ZalrezoResourceImageNew(
                    resId = R.drawable.ic_zalrezo_market,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            // Passes the checkbox's own new value on, so callers get the same meaning as from a
            // card tap.
            ZalrezoCheckbox(
                checked = checked,
                onCheckedChange = { onClick(it) }
            )
        }
    }
}
