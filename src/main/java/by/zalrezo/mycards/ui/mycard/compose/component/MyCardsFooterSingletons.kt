/*
 * Holds the footer's two composable bodies, each wrapped by l_2.c under the same key that the body
 * traces with.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.l_2

internal object MyCardsFooterSingletons {
    /**
     * The field is a var, so it can be reassigned, and l_2.c's result is cast back to the lambda's
     * function type.
     */
    var MoreButtonLambda: (BoxScope, Composer, Int) -> Unit = l_2.c(
        -1317273260,
        false,
        FooterMoreTextLambda
    ) as (BoxScope, Composer, Int) -> Unit
    var FooterDividerComposable: (Composer, Int) -> Unit = l_2.c(
        496972916,
        false,
        FooterDividerLambda
    ) as (Composer, Int) -> Unit
}
