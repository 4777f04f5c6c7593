package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2

internal object MfaDividerLambda : (Composer, Int) -> Unit {
    override fun invoke(changed: Composer, changed1: Int) {
        // The body is skipped only when bits 0–1 of changed1 equal 2 and changed.b() holds.
        if (changed1 and 0x3 == 2 && changed.b()) {
            changed.l()
        } else {
            if (b0_2.m()) {
                b0_2.q(
                    -2085495478,
                    changed1,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsMfaViewKt.lambda\$-2085495478.<anonymous> (MyCardsMfaView.kt:81)"
                )
            }
            // Both empty callbacks are stored once, so MyCardsMfaView receives stable instances on
            // every pass.
            changed.r(1849434622)
            var value = changed.P()
            val obj = Composer.a
            if (value === obj.a()) {
                value = { }
                changed.H(value)
            }
            changed.o()
            changed.r(1849434622)
            var value2 = changed.P()
            if (value2 === obj.a()) {
                value2 = { }
                changed.H(value2)
            }
            changed.o()
            // The arguments have the same shape as the footer preview call: null first, two empty
            // callbacks, 432 and 1.
            MyCardsMfaView(
                null,
                value as () -> Unit,
                value2 as () -> Unit,
                changed,
                432,
                1
            )
            if (b0_2.m()) {
                b0_2.p()
            }
        }
    }
}
