/*
 * Holds two composable lambdas as fields of one object. The first shows a full-screen progress
 * indicator inside an animated-visibility scope. The second builds a sample email-code state and
 * renders ActivationAccountScreenContent for previews.
 */
package by.zalrezo.auth.ui.activation.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.activation.ActivationRequestEmailCodeScreenState

import designsystem.widgets.loader.ZalrezoProgressScreen

internal object ComposableSingletonsActivationAccountScreenContentKt {
  // Content of ZalrezoFadeAnimatedVisibility: a progress screen
  val `lambda-1`: @Composable AnimatedVisibilityScope.() -> Unit = {
    ZalrezoProgressScreen()
  }

  // Preview content
  val `lambda-2` =
  @Composable
  {
    val activationState = ActivationRequestEmailCodeScreenState(email = "blabla@bla.com")
    // remember keeps one SnackbarHostState across recompositions; without it each recomposition
    // would create a fresh state.
    val snackbarState = remember { SnackbarHostState() }
    // handleAction ignores every action, so interactions in the preview do nothing.
    ActivationAccountScreenContent(
      state = activationState,
      snackBarState = snackbarState,
      handleAction = {
        // ignore
      },
    )
  }
}
