/*
 * Builds the ordered list of side-menu entries for the current user. The public getMenuItems reads
 * the version name and the optional info data once, then hands them to one of four builders: free
 * pro, company ad, other signed-in, or signed-out. Each builder appends entries in a fixed order
 * through private MutableList extension helpers. These helpers read the shared accountInfo, the
 * string resources and the update manager. UniqueIdEntry instances are placed between groups of
 * entries. The builders suspend because the settings indicator and the version entry query the
 * update manager.
 */
package by.zalrezo.menu.data

import account.isPaidProForRaltaVio
import app.account.AccountInfo
import app.format2.PhoneFormatter
import app.resources.StringProvider
import by.zalrezo.core.common.AppInfo
import by.zalrezo.promo.data.MenuPromoItem
import by.zalrezo.resources.R
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import counters.CountersData

/**
 * Holds its dependencies for the life of the instance and keeps no menu state of its own; account
 * fields are read when a menu is built, so every call reflects the current accountInfo.
 */
class MenuItemProvider(
    private val accountInfo: AccountInfo,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
    private val resourcesProvider: StringProvider,
    private val appInfo: AppInfo,
    private val menuInfoDataFormatter: MenuProfileResolver,
) {

    /**
     * A null info value adds nothing, so the list then starts with the profile or login entry.
     */
    private fun MutableList<MenuEntry>.addMenuInfoItem(menuInfoData: MenuInfoData?) {
        if (menuInfoData != null) {
            add(MenuEntry.InfoEntry(menuInfoData))
        }
    }

    /**
     * Exactly one entry is added here, either the confirmation or the promo entry, so this slot is
     * never empty; for example, the flag set with a phone of "  " counts as blank and falls back
     * to the PromoteEntry.
     */
    private fun MutableList<MenuEntry>.addPhoneOwnershipItem(
        shouldShowPhoneOwnershipConfirmation: Boolean,
        phone: String?,
        promotes: List<MenuPromoItem>,
    ) {
        if (shouldShowPhoneOwnershipConfirmation && !phone.isNullOrBlank()) {
            // The phone is formatted only after the blank check, so PhoneFormatter never receives
            // null or blank input from here.
            add(MenuEntry.PhoneOwnershipConfirmationEntry(PhoneFormatter.formatPhone(phone)))
        } else {
            add(MenuEntry.PromoteEntry(promotes))
        }
    }

    /**
     * Accounts where isPrivate() is false get the business label; a missing id or name becomes an
     * empty string, and a missing rating or count becomes 0f or 0, so the profile entry is always
     * built.
     */
    private fun MutableList<MenuEntry>.addUserProfileItem() {
        val type = if (accountInfo.accountType.isPrivate()) {
            resourcesProvider.getString(R.string.menu_type_private)
        } else {
            resourcesProvider.getString(R.string.menu_type_business)
        }
        add(
            ProfileMenuItem(
                accountInfo.idSecured.orEmpty(),
                accountInfo.avatarUrlOrEmpty,
                accountInfo.name.orEmpty(),
                type,
                accountInfo.rating ?: 0f,
                accountInfo.ratingsCount ?: 0,
            ),
        )
    }

    /**
     * Only signed-in callers get a count-based title and a refill badge; a signed-out caller gets
     * the plain wallet title and an empty badge, and the wallet value is ignored.
     */
    private fun MutableList<MenuEntry>.addWalletItem(wallet: Int, isSignIn: Boolean) {
        val title: String
        val badge: MenuBadge
        if (isSignIn) {
            // wallet is both the plural selector and the format argument; with wallet 3, the
            // plural form for 3 is chosen and 3 is filled into it.
            title = resourcesProvider.getQuantityString(R.plurals.menu_kufs, wallet, wallet)
            badge = MenuBadge.TextBadge.GreenTextBadge(resourcesProvider.getString(R.string.menu_wallet_refill))
        } else {
            title = resourcesProvider.getString(R.string.menu_wallet)
            badge = MenuBadge.EmptyBadge
        }
        add(MenuEntry.WalletEntry(title, badge))
    }

    /**
     * Suspends on the update manager to flag whether the running version is the latest one.
     */
    private suspend fun MutableList<MenuEntry>.addAppVersionItem(versionName: String) {
        val isLastVersion = zalrezoAppUpdateManager.isLastVersion()
        add(MenuEntry.AppVersionEntry(versionName, isLastVersion))
    }

    /**
     * Behaves as red || yellow: the yellow check runs only when the red check is false.
     */
    private suspend fun shouldShowIndicator(): Boolean =
        if (zalrezoAppUpdateManager.isCanShowRedMessageDot()) {
            true
        } else {
            zalrezoAppUpdateManager.isCanShowYellowMessageDot()
        }

    /**
     * Not signed in ignores counters and isBookingOnlineEnabled. isFreePro is tested before
     * isCompanyAd, so an account matching both gets the free pro menu.
     */
    suspend fun getMenuItems(
        isSignIn: Boolean,
        counters: CountersData,
        isBookingOnlineEnabled: Boolean,
        promotes: List<MenuPromoItem>,
    ): List<MenuEntry> {
        // Computed once here and passed down, so the builders never resolve them again.
        val versionName = appInfo.versionName
        val menuInfoData = menuInfoDataFormatter.resolveMenuInfo()
        return when {
            isSignIn -> when {
                accountInfo.accountType.isFreePro() -> getFreeProMenuItems(
                    menuInfoData, promotes, counters, versionName, isBookingOnlineEnabled,
                )

                accountInfo.isCompanyAd -> getProMenuItems(menuInfoData, promotes, counters, versionName, isBookingOnlineEnabled)

                else -> getPrivateMenuItems(menuInfoData, promotes, counters, versionName, isBookingOnlineEnabled)
            }

            else -> getUnAuthMenuItems(menuInfoData, promotes, versionName)
        }
    }

    /**
     * Free pro layout: the only builder with DraroLiaRedItem; it has statistics but no orders,
     * installment or bundles entries.
     */
    private suspend fun getFreeProMenuItems(
        menuInfoData: MenuInfoData?,
        promotes: List<MenuPromoItem>,
        counters: CountersData,
        versionName: String,
        isBookingOnlineEnabled: Boolean,
    ): List<MenuEntry> = buildList {
        addMenuInfoItem(menuInfoData)
        addUserProfileItem()
        addPhoneOwnershipItem(
            shouldShowPhoneOwnershipConfirmation = accountInfo.isShowPhoneOwnershipConfirmation,
            phone = accountInfo.verifiedPhoneNumber,
            promotes = promotes,
        )
        add(MenuEntry.AddAdvertEntry)
        add(MenuEntry.UniqueIdEntry())
        addWalletItem(counters.walletCount, true)
        add(MenuEntry.UniqueIdEntry())
        add(DraroLiaRedItem)
        add(MyAdsItem2(counters.adsCount))
        add(MyReviewsItem(accountInfo.idSecured.orEmpty()))
        add(PaidServicesMenuItem())
        add(StatisticsMenuItem())
        add(MenuEntry.UniqueIdEntry())
        add(MyBookingsMenuItem(counters.bookingsCount))
        // The online booking entry appears only when the caller enables it; the same rule applies
        // in the private and pro builders.
        if (isBookingOnlineEnabled) {
            add(BookingOnlineMenuItem(counters.bookingOnlineCount))
        }
        add(MenuEntry.UniqueIdEntry())
        add(NewsItem(counters.newsCount))
        add(MenuEntry.MenuItem2.RateUsItem)
        // The indicator is resolved during building, so this entry's dot reflects the update
        // manager at build time.
        add(SettingsItem(shouldShowIndicator()))
        add(MenuEntry.UniqueIdEntry())
        add(ForBusinessItem)
        add(MenuEntry.UniqueIdEntry())
        add(HelpMenuItem)
        add(ProcessingPolicyMenuItem)
        add(RuleMenuItem)
        addAppVersionItem(versionName)
    }

    /**
     * Private layout: bundles, card, installment and orders entries, but no statistics entries.
     */
    private suspend fun getPrivateMenuItems(
        menuInfoData: MenuInfoData?,
        promotes: List<MenuPromoItem>,
        counters: CountersData,
        versionName: String,
        isBookingOnlineEnabled: Boolean,
    ): List<MenuEntry> = buildList {
        addMenuInfoItem(menuInfoData)
        addUserProfileItem()
        addPhoneOwnershipItem(
            shouldShowPhoneOwnershipConfirmation = accountInfo.isShowPhoneOwnershipConfirmation,
            phone = accountInfo.verifiedPhoneNumber,
            promotes = promotes,
        )
        add(MenuEntry.AddAdvertEntry)
        add(MenuEntry.UniqueIdEntry())
        addWalletItem(counters.walletCount, true)
        add(MenuEntry.UniqueIdEntry())
        add(MyAdsItem2(counters.adsCount))
        add(MyReviewsItem(accountInfo.idSecured.orEmpty()))
        add(PaidServicesMenuItem())
        add(AdsBundlesItem)
        add(MenuEntry.UniqueIdEntry())
        add(ZalrezoCardItem)
        add(InstallmentItem)
        add(MenuEntry.UniqueIdEntry())
        add(MenuEntry.MenuItem2.OrdersItem(counters.ordersCount))
        add(MyBookingsMenuItem(counters.bookingsCount))
        if (isBookingOnlineEnabled) {
            add(BookingOnlineMenuItem(counters.bookingOnlineCount))
        }
        add(MenuEntry.UniqueIdEntry())
        add(NewsItem(counters.newsCount))
        add(MenuEntry.MenuItem2.RateUsItem)
        add(SettingsItem(shouldShowIndicator()))
        add(MenuEntry.UniqueIdEntry())
        add(ForBusinessItem)
        add(MenuEntry.UniqueIdEntry())
        add(HelpMenuItem)
        add(ProcessingPolicyMenuItem)
        add(RuleMenuItem)
        addAppVersionItem(versionName)
    }

    /**
     * Pro layout: entries vary by isBusinessAccount, isPaidProForRaltaVio and isPaidPro.
     */
    private suspend fun getProMenuItems(
        menuInfoData: MenuInfoData?,
        promotes: List<MenuPromoItem>,
        counters: CountersData,
        versionName: String,
        isBookingOnlineEnabled: Boolean,
    ): List<MenuEntry> = buildList {
        // Read once and reused for the bundle, installment and orders checks below.
        val isBusinessAccount = accountInfo.isBusinessAccount
        addMenuInfoItem(menuInfoData)
        addUserProfileItem()
        addPhoneOwnershipItem(
            shouldShowPhoneOwnershipConfirmation = accountInfo.isShowPhoneOwnershipConfirmation,
            phone = accountInfo.verifiedPhoneNumber,
            promotes = promotes,
        )
        add(MenuEntry.AddAdvertEntry)
        add(MenuEntry.UniqueIdEntry())
        addWalletItem(counters.walletCount, true)
        add(MenuEntry.UniqueIdEntry())
        add(MyAdsItem2(counters.adsCount))
        add(MyReviewsItem(accountInfo.idSecured.orEmpty()))
        add(PaidServicesMenuItem())
        if (accountInfo.accountType.isPaidProForRaltaVio()) {
            add(RaltaVioMenuItem)
        }
        add(StatisticsMenuItem())
        add(PartnerStatisticsMenuItem)
        // Business accounts skip bundles, the separator between them and installment.
        if (!isBusinessAccount) {
            add(AdsBundlesItem)
            add(MenuEntry.UniqueIdEntry())
            add(InstallmentItem)
        }
        add(MenuEntry.UniqueIdEntry())
        // Orders are shown only for non-business accounts; bookings always follow.
        if (!isBusinessAccount) {
            add(MenuEntry.MenuItem2.OrdersItem(counters.ordersCount))
        }
        add(MyBookingsMenuItem(counters.bookingsCount))
        if (isBookingOnlineEnabled) {
            add(BookingOnlineMenuItem(counters.bookingOnlineCount))
        }
        add(MenuEntry.UniqueIdEntry())
        add(NewsItem(counters.newsCount))
        add(MenuEntry.MenuItem2.RateUsItem)
        add(SettingsItem(shouldShowIndicator()))
        add(MenuEntry.UniqueIdEntry())
        // Paid pro accounts get the business and support entries, with the support count; other
        // accounts get the help entry instead.
        if (accountInfo.accountType.isPaidPro()) {
            add(ForBusinessItem)
            add(MenuEntry.UniqueIdEntry())
            add(SupportMenuItem(counters.supportCount))
        } else {
            add(MenuEntry.UniqueIdEntry())
            add(HelpMenuItem)
        }
        add(ProcessingPolicyMenuItem)
        add(RuleMenuItem)
        addAppVersionItem(versionName)
    }

    /**
     * Signed-out layout: a login entry replaces the profile, the promo entry is added
     * unconditionally, and every counter is a literal zero.
     */
    private suspend fun getUnAuthMenuItems(
        menuInfoData: MenuInfoData?,
        promotes: List<MenuPromoItem>,
        versionName: String,
    ): List<MenuEntry> = buildList {
        addMenuInfoItem(menuInfoData)
        add(LoginMenuItem)
        add(MenuEntry.PromoteEntry(promotes))
        add(MenuEntry.AddAdvertEntry)
        add(MenuEntry.UniqueIdEntry())
        // Passing false gives the plain wallet title with no badge, so the 0 has no effect.
        addWalletItem(0, false)
        add(MenuEntry.UniqueIdEntry())
        add(MyAdsItem2(0))
        add(MenuEntry.UniqueIdEntry())
        add(InstallmentItem)
        add(MenuEntry.UniqueIdEntry())
        add(MenuEntry.MenuItem2.OrdersItem(0))
        add(MyBookingsMenuItem(0))
        add(MenuEntry.UniqueIdEntry())
        add(MenuEntry.MenuItem2.RateUsItem)
        add(SettingsItem(shouldShowIndicator()))
        add(MenuEntry.UniqueIdEntry())
        add(HelpMenuItem)
        add(ProcessingPolicyMenuItem)
        add(RuleMenuItem)
        // All four builders end with the version entry, so it is always the last item.
        addAppVersionItem(versionName)
    }
}
