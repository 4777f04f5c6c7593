/*
 * Box-scoped composable body, registered under key 1894652179 in MyCardsMfaSingletons, that shows
 * the localized mycards_turn_mfa_on string in the theme's caption style and primary text color.
 * The scope argument is never read.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.resources.R
import res.localizedString
import app.theme.tokens.ZalrezoTheme as KufarTheme

internal object MfaTextLambda : (BoxScope, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Masking with 0x11 keeps bits 0 and 4. changed = 16 gives 16 and skips when composer.b()
        // holds, while changed = 17 gives 17 and always runs the body.
        if (changed and 0x11 == 16 && composer.b()) {
            composer.l()
        } else {
            // The trace key matches the one MyCardsMfaSingletons passes to l_2.c, and b0_2.p()
            // below runs under the same b0_2.m() check.
            if (b0_2.m()) {
                b0_2.q(
                    1894652179,
                    changed,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsMfaViewKt.lambda\$1894652179.<anonymous> (MyCardsMfaView.kt:67)"
                )
            }
            val mycards_turn_mfa_on = localizedString(R.string.mycards_turn_mfa_on, composer, 0)
            val theme = KufarTheme
            val stable = KufarTheme.stable
            val textStyle = theme.typography(composer, stable).caption()
            val color = theme.colors(composer, stable).text().primary().main().color()
            // Unlike the footer's more text, this call passes null as the modifier, and its last
            // argument is 242 instead of 240.
            ZalrezoText(
                mycards_turn_mfa_on,
                null,
                color,
                textStyle,
                0,
                0,
                0,
                null,
                composer,
                0,
                242
            )
            if (b0_2.m()) {
                b0_2.p()
            }
        }
    }
}
