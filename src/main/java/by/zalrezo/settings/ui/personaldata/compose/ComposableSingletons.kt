/*
 * Holds composable lambdas as fields of one object, so the same instances can be passed as item,
 * animation or preview content rather than built again at each call site. Each lambda draws one
 * fixed piece: a sample settings screen, a divider, a progress overlay or a spacer.
 */
package by.zalrezo.settings.ui.personaldata.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider
import designsystem.widgets.loader.ZalrezoProgressScreen
import app.personaldata.settings.PersonalDataSettingsState

internal object ComposableSingletons {

  // Sample screen with a fixed self-employed state
  val screenLambda: @Composable () -> Unit = {
    PersonalDataSettingsScreen(
      PersonalDataSettingsState(type = PersonalDataSettingsType.SELF_EMPLOYED, loading = false),
      handleAction = {},
      provider = { null })
  }

  /**
   * Lazy-list item content that draws a full-width divider 16 dp high.
   */
  val itemLambda: @Composable LazyItemScope.() -> Unit = {
    KufarMaxWidthDivider(
        height = 16.dp)
  }

  /**
   * Content for an animated-visibility block; zIndex 10 draws the progress screen above siblings
   * in the same parent that have a lower z-index.
   */
  val fadeVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    ZalrezoProgressScreen(
        modifier = Modifier.zIndex(10f))
  }

  val spacerItemLambda: @Composable LazyItemScope.() -> Unit = {
    KufarBackgroundSpacer(
        height = 16.dp)
  }
}
