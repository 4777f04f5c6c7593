/*
 * Keeps one shared AnimatedVisibility content lambda that draws a skeleton list placeholder,
 * padded 48.dp on every side and then filling the width.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import skeleton.KufarSkeletonListContent

internal object CustomTemplatesSingletons {

  /**
   * Being a property of an object, the lambda is built once and the same instance is handed to
   * every caller.
   */
  val contentLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    KufarSkeletonListContent(
      Modifier
        .padding(48.dp)
        .fillMaxWidth()
    )
  }
}
