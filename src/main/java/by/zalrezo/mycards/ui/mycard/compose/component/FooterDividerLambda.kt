package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b0_2

internal object FooterDividerLambda : (Composer, Int) -> Unit {
    override fun invoke(changed: Composer, changed1: Int) {
        // This is the inverse of the skip test. The body runs unless bits 0–1 of changed1 equal 2
        // and changed.b() holds.
        if (changed1 and 0x3 != 2 || !changed.b()) {
            if (b0_2.m()) {
                b0_2.q(
                    496972916,
                    changed1,
                    -1,
                    "by.zalrezo.mycards.ui.mycard.compose.component.ComposableSingletons\$MyCardsFooterViewKt.lambda\$496972916.<anonymous> (MyCardsFooterView.kt:102)"
                )
            }
            // Two empty callbacks are stored once and then reused. MyCardsFooterView therefore
            // receives the same instances on every pass.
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
            MyCardsFooterView(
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
        } else {
            changed.l()
        }
    }
}
