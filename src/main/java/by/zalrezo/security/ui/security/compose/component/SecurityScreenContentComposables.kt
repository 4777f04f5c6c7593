/*
 * Wraps the security screen body in composable lambdas. The animated-content lambda receives an
 * AnimatedVisibilityScope and renders only a progress screen. The preview lambda builds a
 * SecurityScreenState that is not loading and renders SecurityScreenContent with it.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.rememberModalBottomSheetState
import designsystem.widgets.loader.ZalrezoProgressScreen
import security.screen.SecurityScreenState

object SecurityScreenContentComposables {

    val screenContentLambda = @Composable { animatedContentScope: AnimatedVisibilityScope ->
        SecurityScreenAnimatedContent.AnimatedContent(animatedContentScope = animatedContentScope)
    }

    val screenContentPreviewLambda = @Composable {
        SecurityScreenContentPreview.ScreenContentPreviewContent()
    }

    object SecurityScreenAnimatedContent {

        @Composable
        fun AnimatedContent(animatedContentScope: AnimatedVisibilityScope) {
            ZalrezoProgressScreen()
        }
    }

    object SecurityScreenContentPreview {

        @Composable
        fun ScreenContentPreviewContent() {
            // Only screenLoading is set, so every other field comes from SecurityScreenState's
            // defaults.
            val state = SecurityScreenState(
                screenLoading = false,
            )
            // Each bottom sheet gets its own remembered state, and handleAction ignores every
            // action, so the preview stays static.
            SecurityScreenContent(
                state = state,
                removeProfileBottomSheetState = rememberModalBottomSheetState(),
                finishSessionsBottomSheetState = rememberModalBottomSheetState(),
                mfaDisableBottomSheetState = rememberModalBottomSheetState(),
                handleAction = {},
            )
        }
    }
}
