/*
 * Holds two shared composable lambdas: a 24 dp bin icon tinted with the secondary icon color, and
 * a sample MyCardView built from fixed card data with a no-op delete callback.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoImages

import app.theme.tokens.ZalrezoTheme

import icons.IconHolderB

import icons4.BinIcon

import by.zalrezo.mycards.ui.data.CardBrand
import by.zalrezo.mycards.ui.data.MyCardItem

object ZalrezoButtonColors {

    /**
     * The BoxScope receiver lets this lambda be passed straight into slots whose content runs
     * inside a Box.
     */
    val iconLambda: @Composable BoxScope.() -> Unit = {
        ZalrezoImages.ZalrezoImageNew(
            imageResources = BinIcon.getIcon(IconHolderB.Twotone),
            modifier = Modifier.size(24.dp),
            tint = ZalrezoTheme.colors.foreground.icon.secondary,
        )
    }

    /**
     * Needs no screen state: the card item is fixed, lastElement is false and onDelete does
     * nothing.
     */
    val previewLambda: @Composable () -> Unit = {
        MyCardView(
            card = MyCardItem("1", CardBrand.Style.Generic, " **1500", "11/30", false, true),
            lastElement = false,
            onDelete = { },
        )
    }
}
