/*
 * Holds two fixed composable lambdas for use as lazy-list item content: a bold vas_use_promocode
 * heading and a tertiary-coloured vas_only_one_promocode note. Because they are object fields,
 * every access returns the same lambda instances.
 */
package payments.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.resources.R
import ui.typography.bold

internal object PromocodeComposableSingletons {
  internal val `lambda-1`:
      @Composable
      LazyItemScope.() -> Unit = {
    appText(
        text = stringResource(R.string.vas_use_promocode),
        modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth(),
        textStyle = AppTheme.typography.subtitle.bold(),
    )
  }
  /**
   * The note does not use fillMaxWidth, so unlike the heading above it takes only the width of its
   * text.
   */
  internal val `lambda-2`:
      @Composable
      LazyItemScope.() -> Unit = {
    appText(
        text = stringResource(R.string.vas_only_one_promocode),
        modifier = Modifier.padding(bottom = 24.dp),
        textStyle = AppTheme.typography.textStyle,
        color = AppTheme.colors.text.neutral.tertiary,
    )
  }
}
