package po

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoCard

/**
 * A clickable card holding one menu row: the content is laid out in a full-width row as tall as its
 * tallest item (so a weighted column in it has a height to share), centred vertically, inside the
 * given paddings. testTag, when given, tags the card for UI tests.
 */
@Composable
fun MenuItemCard(
    modifier: Modifier = Modifier,
    paddings: PaddingValues = PaddingValues(16.dp),
    onClick: () -> Unit,
    testTag: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    ZalrezoCard(
        modifier = modifier.fillMaxWidth().then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
        contentPadding = paddings,
        enabled = true,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }
}
