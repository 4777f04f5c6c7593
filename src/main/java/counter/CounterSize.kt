/*
 * Maps each public counter size token to the internal size of the same name. The when has no else
 * branch, so it must cover every token value to compile.
 */
package counter

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterSizeToken
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCounterSize

@Composable
internal fun ZalrezoCounterSizeToken.fromToken(): ZalrezoCounterSize =
    when (this) {
        ZalrezoCounterSizeToken.SMALL -> ZalrezoCounterSize.SMALL
        ZalrezoCounterSizeToken.MEDIUM -> ZalrezoCounterSize.MEDIUM
        ZalrezoCounterSizeToken.LARGE -> ZalrezoCounterSize.LARGE
    }
