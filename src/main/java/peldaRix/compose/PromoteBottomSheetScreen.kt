/*
 * Builds the content of a promotion bottom sheet from a view-model state. When the state carries a
 * PromoVO, a column with rounded top corners shows its title and then up to three promotion
 * sections. The close action goes only to the title, and one item callback is shared by every
 * section, so the caller handles all item taps in one place.
 */
package peldaRix.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.vas.ui.screen.peldaRix.PeldaRixVM
import app.theme.AppTheme
import app.vas.promo.PromoVO
import app.vas.promo.PromoteItem

@Composable
private fun DataScreen(
    promoVo: PromoVO,
    onCloseIconClicked: () -> Unit,
    onPromoteItemClicked: (PromoteItem) -> Unit,
) {
    // The background is applied before the padding, so the colour also fills the padded area
    // around the content.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.color.secondarySurface,
                    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
                ).padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
    ) {
        Title(titleVO = promoVo.titleVO, onCloseIconClicked = onCloseIconClicked)
        // The sections appear in a fixed order: plates, then big tiles, then the menu list. Each
        // one is skipped entirely when its list is empty, so nothing is emitted for it.
        if (promoVo.promoList.isNotEmpty()) {
            PromoPlateList(items = promoVo.promoList, onItemClicked = onPromoteItemClicked)
        }
        if (promoVo.menuBigList.isNotEmpty()) {
            PromoteBigList(list = promoVo.menuBigList, onItemClicked = onPromoteItemClicked)
        }
        if (promoVo.menuList.isNotEmpty()) {
            PromoteList(menuList = promoVo.menuList, onItemClicked = onPromoteItemClicked)
        }
    }
}

@Composable
fun PromoteBottomSheetScreen(
    state: PeldaRixVM.State,
    onCloseIconClicked: () -> Unit,
    onPromoteItemClicked: (PromoteItem) -> Unit,
) {
    // When promoVO is null, nothing is rendered at all, not even the title with its close control,
    // until the state supplies data.
    state.promoVO?.let { promoteVo ->
        DataScreen(promoVo = promoteVo, onCloseIconClicked = onCloseIconClicked, onPromoteItemClicked = onPromoteItemClicked)
    }
}
