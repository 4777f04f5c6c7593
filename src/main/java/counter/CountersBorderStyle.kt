/*
 * Maps each border style token to the internal border style of the same name. The when has no else
 * branch, so a new token value requires a new branch here.
 */
package counter

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCountersBorderStyle
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCountersBorderStyleToken

@Composable
internal fun ZalrezoCountersBorderStyleToken.fromToken(): ZalrezoCountersBorderStyle =
    when (this) {
        ZalrezoCountersBorderStyleToken.DEFAULT -> ZalrezoCountersBorderStyle.DEFAULT
        ZalrezoCountersBorderStyleToken.OUTLINE_WHITE -> ZalrezoCountersBorderStyle.OUTLINE_WHITE
    }
