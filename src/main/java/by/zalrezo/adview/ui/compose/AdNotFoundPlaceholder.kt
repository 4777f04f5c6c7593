/*
 * Renders a centered placeholder for a missing ad: an image, a heading and a body line stacked
 * from the top, each followed by a 12 dp spacer. Text passed by the caller is shown as given, and
 * a null title or text falls back to a string resource.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import ui.typography.ZalrezoColors
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Each argument falls back on its own, so ("Sold", null) shows "Sold" above the default body
 * string. An empty string is not null, so it is shown as is.
 */
@Composable
fun AdNotFoundPlaceholder(title: String?, text: String?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        ZalrezoResourceImage(resId = R.drawable.ic_cat_not_found)
        KufarBackgroundSpacer(
            height = 12.dp
        )
        ZalrezoText(
            text = title
                ?: stringResource(R.string.adview_placeholder_title),
            textStyle = ZalrezoColors.primary(KufarTheme.typography.heading)
        )
        KufarBackgroundSpacer(
            height = 12.dp
        )
        // Only the body sets TextAlign.Center. The column's CenterHorizontally centers the text
        // block, but wrapped lines inside it need their own alignment.
        ZalrezoText(
            text = text
                ?: stringResource(R.string.adview_placeholder_text),
            textAlign = TextAlign.Center,
            textStyle = ZalrezoColors.secondary(KufarTheme.typography.body)
        )
        // This trailing spacer adds 12 dp below the body, inside the column's 16 dp padding.
        KufarBackgroundSpacer(
            height = 12.dp
        )
    }
}
