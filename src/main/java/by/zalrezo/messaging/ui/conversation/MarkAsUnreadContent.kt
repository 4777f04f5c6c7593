package by.zalrezo.messaging.ui.conversation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import designsystem.widgets.loader.ZalrezoLoader
import app.theme.tokens.ZalrezoTheme

/**
 * Loader over the conversation while it is being marked as unread: the screen is covered by the
 * background colour at 70% alpha with the loader in the middle, as the inbox does.
 */
@Composable
internal fun MarkAsUnreadContent(isVisible: Boolean) {
    if (isVisible) {
        ZalrezoLoader(
            modifier = Modifier
                .fillMaxSize()
                .zalrezoBackground(ZalrezoTheme.colors.background.primary.copy(alpha = 0.7f)),
        )
    }
}
