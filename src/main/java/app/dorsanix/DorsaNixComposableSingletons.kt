/*
 * Holds ready-made composable lambdas. Two show an info screen with a tip for the VIP or ribbon ad
 * type, and two render a body-text tip with 16dp bottom padding inside a lazy list item. As
 * properties of an object, each lambda is created once and then reused by every caller.
 */
package app.dorsanix

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import app.theme.tokens.ZalrezoTheme
import welrilia.WelriLiaItem as WelriLiaItem2

object DorsaNixComposableSingletons {

    /**
     * The understand button callback is empty, so clicking it has no effect and this screen only
     * displays the tip.
     */
    val vipInfo: @Composable (() -> Unit) = {
        DorsaNixScreen(
            tipItem = WelriLiaItem2(
                vasType = VasType.VIP,
                title = stringResource(R.string.vas_what_is_ad_vip)
            ),
            onUnderstandButtonClicked = {}
        )
    }

    val adRibbonInfo: @Composable (() -> Unit)  = {
        DorsaNixScreen(
            tipItem = WelriLiaItem2(
                vasType = VasType.RIBBON,
                title = stringResource(R.string.vas_what_is_ad_ribbon)
            ),
            onUnderstandButtonClicked = {}
        )
    }

    /**
     * The LazyItemScope receiver means this can only be invoked from inside a lazy list item's
     * content.
     */
    val adGetsMoreViewsTip: @Composable LazyItemScope.() -> Unit = {
        ZalrezoTextNew(
            text = stringResource(R.string.vas_tips_ad_gets_more_views),
            modifier = Modifier
                .padding(bottom = 16.dp),
            style = ZalrezoTheme.typography.body
        )
    }

    /**
     * Same layout as the tip above, with different text.
     */
    val howAffectViewTip: @Composable LazyItemScope.() -> Unit = {
        ZalrezoTextNew(
            text = stringResource(R.string.vas_tips_how_affect_view),
            modifier = Modifier
                .padding(bottom = 16.dp),
            style = ZalrezoTheme.typography.body
        )
    }
}
