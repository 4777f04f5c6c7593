/*
 * Models the menu's rows as one sealed hierarchy, each identified by a string key. MenuItem2
 * covers icon-and-text rows with an optional badge, new flag, indicator and colours. The other
 * entries carry their own data: a wallet, a phone, an info block, promotions or the app version.
 * Each type has a fixed key, so instances of one type share it whatever their data, except
 * UniqueIdEntry and UniqueKeyEntry, which draw a random key per instance.
 */
package by.zalrezo.menu.data

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons3.StarIcon
import app.menu.icons.Orders
import app.theme2.ColorSpec
import app.theme2.Main as DefaultIconColor
import app.theme2.ContentTextPrimary as DefaultTextColor
import by.zalrezo.promo.data.MenuPromoItem
import by.zalrezo.resources.R
import icons.IconHolderB
import icons.IconHolderC
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid

sealed class MenuEntry(open val key: String) {
    /**
     * The defaults give an EmptyBadge counter, no new flag and no indicator, with the theme's
     * primary text colour and main icon colour.
     */
    sealed class MenuItem2(
        menuKey: String,
        val icon: ImageVector,
        @param:StringRes val textRes: Int,
        val isNew: Boolean = false,
        val counter: MenuBadge = MenuBadge.EmptyBadge,
        val indicator: Boolean = false,
        val textColor: ColorSpec = DefaultTextColor,
        val iconColor: ColorSpec = DefaultIconColor
    ) : MenuEntry(menuKey) {

        /**
         * Overrides the open key so subclasses report menuKey, the same value also handed to the
         * MenuEntry constructor.
         */
        override val key: String = menuKey

        /**
         * The count is shown in a red circle badge, but every OrdersItem keeps the key "Orders",
         * so a changed count leaves the key unchanged.
         */
        data class OrdersItem(val counterValue: Int) : MenuItem2(
            menuKey = "Orders",
            icon = IconHolderC.Orders,
            textRes = R.string.menu_my_orders,
            counter = MenuBadge.CounterBadge.RedCircleBadge(counterValue)
        ) {
            override fun toString(): String = "Orders(counterValue=$counterValue)"
        }

        data object RateUsItem : MenuItem2(
            menuKey = "RateUs",
            icon = StarIcon.getStar(IconHolderB.Sharp),
            textRes = R.string.menu_rateus
        ) {
            override fun toString(): String = "RateUs"
        }
    }

    data object AddAdvertEntry : MenuEntry("AddAdvert") {
        override fun toString(): String = "AddAdvert"
    }

    /**
     * The wallet text and its badge live only in this entry's data; the key stays "Wallet" for
     * every wallet.
     */
    data class WalletEntry(val wallet: String, val counter: MenuBadge) : MenuEntry("Wallet") {
        override fun toString(): String = "Wallet(wallet=$wallet, counter=$counter)"
    }

    data class PhoneOwnershipConfirmationEntry(val phone: String) : MenuEntry("PhoneOwnerShipConfirmation") {
        override fun toString(): String = "PhoneOwnerShipConfirmation(phone=$phone)"
    }

    data class InfoEntry(val infoData: MenuInfoData) : MenuEntry("Info") {
        override fun toString(): String = "Info(infoData=$infoData)"
    }

    data class PromoteEntry(val promotes: List<MenuPromoItem>) : MenuEntry("Promote") {
        override fun toString(): String = "Promote(promotes=$promotes)"
    }

    data class AppVersionEntry(val versionName: String, val isLastVersion: Boolean) : MenuEntry("AppVersion") {
        override fun toString(): String = "AppVersion(versionName=$versionName, isLastVersion=$isLastVersion)"
    }

    // Key is a fresh random UUID for every instance
    @OptIn(ExperimentalUuidApi::class)
    class UniqueIdEntry : MenuEntry(Uuid.random().toJavaUuid().toString())

    // Key is a fresh random UUID for every instance
    @OptIn(ExperimentalUuidApi::class)
    class UniqueKeyEntry : MenuEntry(Uuid.random().toJavaUuid().toString())
}
