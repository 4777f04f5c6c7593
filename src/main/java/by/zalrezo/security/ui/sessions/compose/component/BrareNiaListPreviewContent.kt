/*
 * Renders BrareNiaListContent with five sample active sessions, not loading, not failed and
 * reporting a further page, with callbacks that do nothing.
 */
package by.zalrezo.security.ui.sessions.compose.component

import androidx.compose.runtime.Composable
import java.util.UUID
import security.SecuritySession

internal object BrareNiaListPreviewContent {
    @Composable
    internal fun renderPreview() {
        val sessions = List(5) {
            // Built without remember, so every recomposition gives each item a new random
            // createdAt.
            val uuid = UUID.randomUUID().toString()
            SecuritySession(
                active = true,
                title = "Apple, Mac 10.15, Минск, Беларусь, IP:203.0.113.204",
                description = "Description",
                createdAt = uuid
            )
        }
        BrareNiaListContent(
            sessions = sessions,
            isError = false,
            isLoading = false,
            hasNextPage = true,
            onLoadNextPage = ::noOpAction,
            onLastItemVisible = ::noOpToggle
        )
    }

    /**
     * The two no-op functions match the callback shapes, so they can be passed as function
     * references.
     */
    private fun noOpAction() = Unit

    private fun noOpToggle(enabled: Boolean) = Unit
}
