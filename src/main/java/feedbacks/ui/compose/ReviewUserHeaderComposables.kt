/*
 * Holds two identical composable lambdas that each render a ZalrezoAvatarPlaceholder with its
 * default arguments.
 */
package feedbacks.ui.compose

import androidx.compose.runtime.Composable
import by.zalrezo.compose.ui.theme.widgets.ZalrezoAvatarPlaceholder

object ReviewUserHeaderComposables {

    val reviewUserHeaderLambda1 = @Composable {
        ZalrezoAvatarPlaceholder()
    }
    val reviewUserHeaderLambda2 = @Composable {
        ZalrezoAvatarPlaceholder()
    }
}
