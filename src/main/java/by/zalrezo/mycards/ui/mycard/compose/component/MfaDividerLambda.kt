/*
 * Composable body, registered under key -2085495478 in MyCardsMfaSingletons, that renders
 * MyCardsMfaView with null first and two do-nothing lambdas. Each lambda is read via composer.P()
 * and is only created and stored with composer.H when the read value equals Composer.a.a(), so
 * later passes keep the same instances.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2

internal object MfaDividerLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when bits 0–1 of changed equal 2 and composer.b() holds.
        if (changed and 0x3 == 2 && composer.b()) {
            // This is reached for changed values such as 2 or 6, which both give 2 after masking
            // with 3, when composer.b() also holds. changed = 3 gives 3 and composes the body.
            composer.l()
        } else {
            if (b0_2.m()) {
                b0_2.q(
                    -2085495478,
                    changed,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsMfaViewKt.lambda\$-2085495478.<anonymous> (MyCardsMfaView.kt:81)"
                )
            }
            // Both lookups share the key 1849434622, and each is closed by composer.o().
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
            MyCardsMfaView(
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
        }
    }
}
