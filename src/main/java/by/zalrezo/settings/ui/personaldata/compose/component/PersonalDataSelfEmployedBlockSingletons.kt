/*
 * Keeps one shared reference each to the stored composable bodies of ZalrezoCardContentLambda and
 * SelfEmployedBlockPreviewLambda, so callers reuse those same lambda objects.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object PersonalDataSelfEmployedBlockSingletons {

    val zalrezoCardLambda: @Composable RowScope.() -> Unit = ZalrezoCardContentLambda.Instance

    val selfEmployedBlockLambda: @Composable () -> Unit = SelfEmployedBlockPreviewLambda.Instance

}
