/*
 * Draws the localized mycards_more text in the theme's primary text color, using the bold link
 * form of the body style, and attaches a dashed bottom line in the accent color. The drawing
 * lambda is stored in the composer and rebuilt only when the accent color changes or nothing is
 * stored yet. The stored lambda then draws through drawDashedBorder.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2
import androidx.compose.ui.draw.k_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.v2_2
import androidx.compose.ui.m_2
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import geometry.offsetOf
import res.localizedString
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.bold
import typography.link

object FooterMoreTextLambda : (BoxScope, Composer, Int) -> Unit {
    // Draws a dashed line along the bottom edge; the packed size holds the width in the high and the height in the low 32 bits.
    fun drawDashedBorder(color: Long, drawScope: DrawScope) {
        // Reads the height from the low 32 bits of drawScope.b(); for a 100 by 20 size, this gives
        // 20.0f.
        val height = Float.fromBits((drawScope.b() and 0xffffffffL).toInt())
        // The x of 0.0f goes in the high word and the height in the low word. The mask stops the
        // sign bits of the height's Int from spilling into x, so for 100 by 20 the start is (0,
        // 20).
        val start = offsetOf(
            (0.0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        )
        val width = Float.fromBits((drawScope.b() shr 32).toInt())
        val bottom = Float.fromBits((drawScope.b() and 0xffffffffL).toInt())
        // The width goes in the high word and the same bottom value goes in the low word, so for
        // 100 by 20 the end is (100, 20).
        val end = offsetOf(
            (bottom.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        )
        // The line runs from start to end, with 2.0f and the pair 8.0f, 6.0f as its stroke and
        // dash arguments.
        DrawScope.s0(
            drawScope,
            color,
            start,
            end,
            2.0f,
            0,
            v2_2.a_2.b(v2_2.a, floatArrayOf(8.0f, 6.0f), 0.0f, 2, null),
            0.0f,
            null,
            0,
            464,
            null
        )
    }

    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4. changed = 16 gives 16 and is skipped when
        // composer.b() holds, while changed = 17 gives 17 and always composes.
        if (changed and 0x11 == 16 && composer.b()) {
            composer.l()
        } else {
            if (b0_2.m()) {
                b0_2.q(
                    -1317273260,
                    changed,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsFooterViewKt.lambda\$-1317273260.<anonymous> (MyCardsFooterView.kt:72)"
                )
            }
            val stable = KufarTheme.stable
            val accentColor = KufarTheme.colors(composer, stable).accent().primary().main().color()
            val moreText = localizedString(R.string.mycards_more, composer, 0)
            val textColor = KufarTheme.colors(composer, stable).text().primary().main().color()
            val textStyle = link(bold(KufarTheme.typography(composer, stable).body()))
            val modifier: m_2 = m_2.O7
            composer.r(5004770)
            // A true result from composer.x(accentColor) forces a new lambda, so the captured
            // color follows theme changes. Otherwise the stored lambda and its earlier color are
            // reused.
            val invalid = composer.x(accentColor)
            var storedDrawBehind = composer.P()
            val isEmpty = storedDrawBehind === Composer.a.a()
            if (invalid || isEmpty) {
                storedDrawBehind = { drawScope: DrawScope -> drawDashedBorder(accentColor, drawScope) }
                composer.H(storedDrawBehind)
            }
            val drawBehind = storedDrawBehind as (DrawScope) -> Unit
            composer.o()
            // k_2.b combines m_2.O7 with the stored drawing lambda to form the text's modifier.
            val textModifier = k_2.b(modifier, drawBehind)
            ZalrezoText(
                moreText,
                textModifier,
                textColor,
                textStyle,
                0,
                0,
                0,
                null,
                composer,
                0,
                240
            )
            if (b0_2.m()) {
                b0_2.p()
            }
        }
    }
}
