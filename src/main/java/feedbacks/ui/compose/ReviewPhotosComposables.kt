/*
 * Holds two composable lambdas that each draw a ZalrezoImagePlaceholder sized 24 dp, so either can
 * be passed as stored content.
 */
package feedbacks.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImagePlaceholder

object ReviewPhotosComposables {

    val reviewPhotosLambda1 = @Composable {
        ZalrezoImagePlaceholder(24.dp)
    }

    val reviewPhotosLambda2 = @Composable {
        ZalrezoImagePlaceholder(24.dp)
    }
}
