/*
 * Keeps composable UI fragments as lambda fields of one object, so each lambda is built once when
 * the object initializes and the same instance is reused. The button fragment draws the
 * conversation list inside a Surface. That list gets no items, no-op callbacks, and refreshing,
 * pagination, snackbar and selection all switched off.
 */
package by.zalrezo.messaging.ui.inbox.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon as Icon
import app.icons.basic.ChevronThinUp
import icons.BasicIcons
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object ComposableSingletons {
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = BasicIcons.ChevronThinUp,
            modifier = Modifier.size(32.dp),
            tint = KufarTheme.colors.icon.neutral.primary,
        )
    }

    /**
     * The lambda reads conversationListLambda only when the Surface composes, after the object has
     * finished initializing, so this reference to a field declared below is already set.
     */
    val buttonLambda: @Composable () -> Unit = {
        Surface(content = conversationListLambda)
    }

    // Two placeholder rows stacked in a column while the section expands.
    val expandAnimatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ConversationPlaceholder()
            ConversationPlaceholder()
        }
    }

    /**
     * rememberLazyListState keeps one scroll state for this call site across recompositions.
     */
    val conversationListLambda: @Composable () -> Unit = {
        ConversationList(
            state = rememberLazyListState(),
            items = emptyList(),
            isRefreshing = false,
            showPaginationLoader = false,
            showPaginationError = false,
            showSnackBar = false,
            isSelectionMode = false,
            onExecuteAction = {},
            onClick = {},
        )
    }

}
