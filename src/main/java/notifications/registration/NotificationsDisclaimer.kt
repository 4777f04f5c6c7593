package notifications.registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.spanText
import by.zalrezo.sharedmodels.entity.SpanContent
import s1.u_2

@Composable
fun Disclaimer(
    text: SpanContent,
    onUrlClick: (String) -> Unit,
) {
    // Full width with an 8dp top gap so the disclaimer sits apart from the list item below it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The overflow value comes from u_2 and is passed through unchanged; text is styled as
        // caption and links go to onUrlClick.
        spanText(
            spanText = text,
            onUrlClick = onUrlClick,
            textStyle = ZalrezoTheme.typography.caption,
            overflow = u_2.a.b()
        )
    }
}
