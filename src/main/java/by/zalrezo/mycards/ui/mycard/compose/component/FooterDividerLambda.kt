/*
 * Composable body, registered under key 496972916 in MyCardsFooterSingletons, that renders
 * MyCardsFooterView with null first and two do-nothing lambdas. Each lambda is read back through
 * composer.P() and is only created and stored with composer.H when the read value equals
 * Composer.a.a(), so later passes reuse the same lambda instances.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2

internal object FooterDividerLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // This is the inverse of the skip test. The body runs unless bits 0–1 of changed equal 2
        // and composer.b() holds.
        if (changed and 0x3 != 2 || !composer.b()) {
            // The trace call runs only while b0_2.m() is true, and the closing b0_2.p() checks the
            // same flag, so either both run or neither does.
            if (b0_2.m()) {
                b0_2.q(
                    496972916,
                    changed,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsFooterViewKt.lambda\$496972916.<anonymous> (MyCardsFooterView.kt:102)"
                )
            }
            // Both lambda lookups use the same key 1849434622, and each is bracketed by composer.r
            // and composer.o.
            composer.r(1849434622)
            var value = composer.P()
            val obj = Composer.a
            if (value === obj.a()) {
                value = { }
                composer.H(value)
            }
            composer.o()
            composer.r(1849434622)
            var value2 = composer.P()
            if (value2 === obj.a()) {
                value2 = { }
                composer.H(value2)
            }
            composer.o()
            MyCardsFooterView(
                null,
                value as () -> Unit,
                value2 as () -> Unit,
                composer,
                432,
                1
            )
            if (b0_2.m()) {
                b0_2.p()
            }
        } else {
            composer.l()
        }
    }
}
