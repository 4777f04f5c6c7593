/*
 * Resolves a counter's size token and font-style token pair to one of six font styles through a
 * nested lookup table. The composable function reads the table by size first, then by weight.
 */
package counter

import androidx.compose.runtime.Composable
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterFontStyleToken
import by.zalrezo.compose.designsystem.widgets.counter.ZalrezoCounterSizeToken
import by.zalrezo.compose.designsystem.widgets.counter.internal.ZalrezoCounterFontStyle

/**
 * Keyed by size, then by font style token. SMALL, MEDIUM and LARGE each map both BOLD and REGULAR,
 * so a lookup misses only for a token value not listed here.
 */
private val fontStyles: Map<ZalrezoCounterSizeToken, Map<ZalrezoCounterFontStyleToken, ZalrezoCounterFontStyle>> =
    mapOf(
        ZalrezoCounterSizeToken.SMALL to mapOf(
            ZalrezoCounterFontStyleToken.BOLD to ZalrezoCounterFontStyle.SMALL_BOLD,
            ZalrezoCounterFontStyleToken.REGULAR to ZalrezoCounterFontStyle.SMALL_REGULAR,
        ),
        ZalrezoCounterSizeToken.MEDIUM to mapOf(
            ZalrezoCounterFontStyleToken.BOLD to ZalrezoCounterFontStyle.MEDIUM_BOLD,
            ZalrezoCounterFontStyleToken.REGULAR to ZalrezoCounterFontStyle.MEDIUM_REGULAR,
        ),
        ZalrezoCounterSizeToken.LARGE to mapOf(
            ZalrezoCounterFontStyleToken.BOLD to ZalrezoCounterFontStyle.LARGE_BOLD,
            ZalrezoCounterFontStyleToken.REGULAR to ZalrezoCounterFontStyle.LARGE_REGULAR,
        ),
    )

/**
 * If either lookup finds nothing, SMALL_BOLD is returned instead of failing. For example, MEDIUM
 * with REGULAR gives MEDIUM_REGULAR.
 */
@Composable
internal fun fromTokenSize(
    size: ZalrezoCounterSizeToken,
    fontStyleToken: ZalrezoCounterFontStyleToken,
): ZalrezoCounterFontStyle =
    fontStyles[size]?.get(fontStyleToken) ?: ZalrezoCounterFontStyle.SMALL_BOLD
