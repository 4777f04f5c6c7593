/*
 * Holds composable lambdas that are created once and reused. Both the loading placeholder and the
 * error slot draw the same 48dp gallery placeholder.
 */
package by.zalrezo.adverts.widget.advert.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoGalleryImagePlaceholder

internal object ComposableSingletons {
  val galleryImagePlaceholder: @Composable() () -> Unit = {
      ZalrezoGalleryImagePlaceholder(
          size = 48.dp,
      )
  }
  val galleryImageError: @Composable() () -> Unit = {
      ZalrezoGalleryImagePlaceholder(
          size = 48.dp,
      )
  }
}
