/*
 * A closed set of menu screen events, covering bottom sheet show and close pairs, contact
 * channels, item and promo clicks, links, ratings and phone ownership confirmation steps.
 */
package app.menu2

import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.promo.data.MenuPromoItem

sealed class MenuEvent {
    data object TrackProfileItemViewedEvent : MenuEvent()

    data object ShowContactDevsBottomSheet : MenuEvent()
    data object CloseContactDevsBottomSheet : MenuEvent()

    data object RefreshMenu : MenuEvent()

    data object ShowSupportIntroBottomSheet : MenuEvent()
    data object CloseSupportIntroBottomSheet : MenuEvent()

    data object ContactTelegram : MenuEvent()
    data object ContactViber : MenuEvent()
    data object ContactZalrezo : MenuEvent()

    /**
     * Carries the whole clicked menu entry rather than an identifier.
     */
    data class ItemClick(val menuItem: MenuEntry) : MenuEvent()

    /**
     * Both promo events pair the promo item with an integer position.
     */
    data class PromoteVisibleItemChanged(val promoteItem: MenuPromoItem, val position: Int) : MenuEvent()
    data class PromoteItemClick(val promoteItem: MenuPromoItem, val position: Int) : MenuEvent()

    data class OpenLink(val link: String) : MenuEvent()
    data class RatingsClick(val userId: String) : MenuEvent()

    /**
     * Phone ownership events have no payload, so each is a single object.
     */
    data object ConfirmPhoneOwnership : MenuEvent()
    data object ClearConfirmPhoneOwnership : MenuEvent()
    data object TrackConfirmPhoneOwnershipVisible : MenuEvent()
    data object HideErrorToast : MenuEvent()
    data object PhoneOwnershipChangePhone : MenuEvent()
    data object StopTracking : MenuEvent()
}
