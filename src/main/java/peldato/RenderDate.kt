package peldato

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.detail.ContentItem
import app.format2.DateFormatter
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

/**
 * The date the seller joined, as "since month year" (the phrase the shop header uses). A null
 * date shows nothing.
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun renderDate(item: ContentItem.DateSince) {
    val date = item.date ?: return
    zalrezoText(
        text = stringResource(
            R.string.uscard_datesince,
            DateFormatter.formatMonthYear(LocalContext.current.resources, date) ?: ""
        ),
        color = ZalrezoTheme.colors.text.neutral.primary,
        style = ZalrezoTheme.typography.body
    )
}
