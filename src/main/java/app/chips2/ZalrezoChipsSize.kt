/*
 * Maps each token chip size to the internal size of the same name. The when has no else branch, so
 * a new token value must be mapped here before the code compiles.
 */
package app.chips2

import by.zalrezo.compose.designsystem.widgets.chips.internal.ZalrezoChipsSize
import by.zalrezo.compose.designsystem.widgets.chips.tokenimpl.ZalrezoChipsTokenSize
import androidx.compose.runtime.Composable

@Composable
fun ZalrezoChipsTokenSize.fromToken(): ZalrezoChipsSize {
    return when (this) {
        ZalrezoChipsTokenSize.Small -> ZalrezoChipsSize.Small
        ZalrezoChipsTokenSize.Medium -> ZalrezoChipsSize.Medium
    }
}
