/*
 * Renders the My Ads bottom sheet picked by the sheet type in the view model state, and sends
 * every user interaction back through one onAction callback. PromoteBottomSheetScreen switches on
 * state.type. Some types show their own dedicated view, and the promotion and management types
 * draw PromoAndManageScreen from state.promoVO. ActivateAndBump and AdvertPutIn draw nothing and
 * emit an action straight away instead. PromoAndManageScreen stacks a title that has a close icon
 * above up to three optional lists, and each list passes the clicked item's action to onAction
 * unchanged.
 */
package promote

import advertdown.AdvertDown
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.myads.booking.BookingBlockedView
import app.myads.booking.BookingVerificationView
import app.myads.booking.ReDeactivateNoCardView
import app.myads.booking.SelfemployedView
import app.myads.promoteending.PromoteEndingView as PromoteEnding
import app.theme.tokens.ZalrezoTheme as DesignTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as shapedBackground
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import by.zalrezo.newdesign.myads.ui.promote.PromoteVM
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.newdesign.myads.ui.promote.domain.PromoVO
import by.zalrezo.vas.limits.backend.entity.slots.SlotType
import cr.LimitsExceededView
import myads.deactivation.DeactivationNoBumpView
import myads.deactivation.PrivateUserDeactivationNoBumpView
import vas.viewsdown.ViewsDownView
import shapes.ZalrezoShape as DesignShape

/**
 * Only the top corners are rounded, so the column sits flush with the bottom edge of a sheet. The
 * padding is applied after the background, so the surface colour also fills the padded margin.
 */
@Composable
internal fun PromoAndManageScreen(promoVO: PromoVO, onAction: (MyAdsBottomSheetAction) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shapedBackground(
                color = DesignTheme.colors.background.surface.secondary,
                shape = DesignShape(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            )
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .testTag("VasMyAccountScreen"),
    ) {
        // The close icon is always shown, and tapping it emits CloseMyAdsBottomSheet rather than
        // closing anything locally.
        BottomSheetTitle(
            title = promoVO.titleVO.text,
            showCloseIcon = true,
            onCloseIconClicked = { onAction(MyAdsBottomSheetAction.CloseMyAdsBottomSheet) },
        )
        // Each list is skipped when it is empty, so the sheet shows only the sections that have
        // items. They always appear in the same order: promo list, big menu, then plain menu.
        if (promoVO.promoList.isNotEmpty()) {
            promoBaseList(promoVO.promoList) { onAction(it.action) }
        }
        if (promoVO.menuBigList.isNotEmpty()) {
            promoBigList(promoVO.menuBigList) { onAction(it.action) }
        }
        if (promoVO.menuList.isNotEmpty()) {
            PromoteList(promoVO.menuList) { onAction(it.action) }
        }
    }
}

/**
 * Every type has to match a branch for content to appear, because any type not listed falls to
 * else and renders nothing.
 */
@Composable
internal fun PromoteBottomSheetScreen(state: PromoteVM.State, onAction: (MyAdsBottomSheetAction) -> Unit) {
    // Binding type lets the branches below read the subtype's fields, such as adID, slotType and
    // clickSourceScreen, after the is checks.
    when (val type = state.type) {
        is MyAdsBottomSheetType.PromoteEnding -> PromoteEnding(onAction)
        is MyAdsBottomSheetType.AdvertDown -> AdvertDown(onAction)
        is MyAdsBottomSheetType.ViewsDown -> ViewsDownView(onAction)
        is MyAdsBottomSheetType.VAS,
        is MyAdsBottomSheetType.Booking,
        is MyAdsBottomSheetType.Other,
        -> {
            // If promoVO is null, these types compose no content at all.
            state.promoVO?.let {
                PromoAndManageScreen(it, onAction)
            }
        }
        is MyAdsBottomSheetType.AdInsertionDraft -> {
            state.promoVO?.let {
                PromoAndManageScreen(it, onAction)
            }
        }
        is MyAdsBottomSheetType.ActivateNoBump ->
            if (type.isPrivateUser) PrivateUserDeactivationNoBumpView(type.adID, type.canBeProlonged, onAction) else DeactivationNoBumpView(type.adID, type.canBeProlonged, onAction)
        is MyAdsBottomSheetType.LimitsExceeded -> LimitsExceededView(onAction)

        is MyAdsBottomSheetType.BookingBlocked -> BookingBlockedView(onAction)
        is MyAdsBottomSheetType.BookingVerification -> BookingVerificationView(onAction)
        is MyAdsBottomSheetType.SelfemployedInfoRequirement -> SelfemployedView(isRetry = false, onActionClick = onAction)
        is MyAdsBottomSheetType.SelfemployedRetryVerification -> SelfemployedView(isRetry = true, onActionClick = onAction)
        is MyAdsBottomSheetType.ReDeactivateNoCard -> ReDeactivateNoCardView(onAction)
        is MyAdsBottomSheetType.ActivateAndBump -> {
            // No sheet content: the request is forwarded straight away as an action.
            val screen = type.clickSourceScreen ?: ClickSourceScreen.AD_MANAGEMENT_POPUP
            // This runs directly in the composable body, so the action fires whenever this branch
            // is composed. A missing source falls back to AD_MANAGEMENT_POPUP.
            onAction(MyAdsBottomSheetAction.BuyBump(screen))
        }
        is MyAdsBottomSheetType.AdvertPutIn -> {
            // The slot type maps straight to an action: PAID emits PutInPaid and FREE emits
            // PutInFree, again with no UI drawn.
            when (type.slotType) {
                SlotType.PAID -> {
                    onAction(MyAdsBottomSheetAction.PutInPaid)
                }

                SlotType.FREE -> {
                    onAction(MyAdsBottomSheetAction.PutInFree)
                }

                // A null slot type emits no action and draws nothing.
                null -> {
                }
            }
        }
        else -> Unit
    }
}
