/*
 * Holds composable lambdas for the profile menu item as object vals, so each lambda instance is
 * created once. The two skeleton lambdas both draw only a ZalrezoPlaceholder. The preview lambda
 * builds a sample ProfileMenuItem and passes it to ProfileMenuItemContent with false and an empty
 * click handler.
 */
package by.zalrezo.menu.ui.compose.component

import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPlaceholder
import by.zalrezo.menu.data.ProfileMenuItem

object ProfileMenuItemContentSingletons {
  internal val profileSkeletonLambda: @Composable () -> Unit = {
    ProfileMenuItemSkeletonLambda.Content()
  }

  internal val profileSkeletonPreviewLambda: @Composable () -> Unit = {
    ProfileMenuItemSkeletonPreviewLambda.Content()
  }

  internal val profileItemPreviewLambda: @Composable () -> Unit = {
    ProfileMenuItemPreviewLambda.Content()
  }

  internal object ProfileMenuItemSkeletonLambda {
    @Composable
    fun Content() {
      ZalrezoPlaceholder()
    }
  }

  object ProfileMenuItemSkeletonPreviewLambda {
    @Composable
    fun Content() {
      ZalrezoPlaceholder()
    }
  }

  object ProfileMenuItemPreviewLambda {
    @Composable
    fun Content() {
      // The sample values use a long three-part name and a fractional rating of 4.5 over 13
      // ratings.
      val profileMenuItem =
          ProfileMenuItem(
            userId = "",
            avatar = "",
            fullName = "Константин Константинович Константинопольский",
            type = "Часотик",
            rating = 4.5f,
            ratingCount = 13,
          )
      ProfileMenuItemContent(
        profileMenuItem,
        false,
        {},
      )
    }
  }
}
