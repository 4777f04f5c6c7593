/*
 * Holds the Mfa view's two composable bodies, each wrapped by l_2.c with the key that its own
 * trace call uses.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.l_2

internal object MyCardsMfaSingletons {
    /**
     * The field is a var and can be replaced, and the cast restores the box-scoped function type.
     */
    var MfaCardLambda: (BoxScope, Composer, Int) -> Unit = l_2.c(
        1894652179,
        false,
        MfaTextLambda
    ) as (BoxScope, Composer, Int) -> Unit
    var MfaDividerComposable: (Composer, Int) -> Unit = l_2.c(
        -2085495478,
        false,
        MfaDividerLambda
    ) as (Composer, Int) -> Unit
}
