/*
 * Builds the ordered entry list for the app settings menu from the account info and the update
 * manager, reading both anew on each call instead of caching them. An optional update reminder
 * always comes first. After it comes one of two fixed item sequences, chosen by whether the
 * account type is private. In the public sequence, some items are dropped based on the account
 * type and the company flag. Menu items alternate with freshly created UniqueIdEntry or
 * UniqueKeyEntry instances, and the last item, Logout, has no entry after it.
 */
package by.zalrezo.menu.data.appsettings

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.menu.data.AppSettingsMenuItem
import by.zalrezo.menu.data.ContactInfoMenuItem
import by.zalrezo.menu.data.GeneralInfoMenuItem
import by.zalrezo.menu.data.SyveTraMenuItem
import by.zalrezo.menu.data.ZalrezoPaymentMenuItem
import by.zalrezo.menu.data.LogoutMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.MenuEntry.UniqueIdEntry
import by.zalrezo.menu.data.MenuEntry.UniqueKeyEntry
import by.zalrezo.menu.data.NotificationsSettingsMenuItem
import by.zalrezo.menu.data.PaymentInfoMenuItem
import by.zalrezo.menu.data.MelvoTiaMenuItem
import by.zalrezo.menu.data.PersonalDataMenuItem
import by.zalrezo.menu.data.RequisitesMenuItem
import by.zalrezo.menu.data.SafetyMenuItem
import by.zalrezo.menu.data.UpdateAppReminderMenuItem
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.entity.AccountType
import app.account.AccountInfo

class AppSettingsItemProvider(
    private val accountInfo: AccountInfo,
    private val zalrezoAppUpdateManager: ZalrezoAppUpdateManager,
) {

    /**
     * Each call returns a new list, so callers can reload it whenever reminder or account
     * conditions may have changed.
     */
    suspend fun getAppSettingsItems(): List<MenuEntry> = buildList {
        addUpdateAppReminder()
        if (accountInfo.accountType.isPrivate()) addPrivateMenuItems() else addPublicMenuItems()
    }

    private suspend fun MutableList<MenuEntry>.addUpdateAppReminder() {
        when {
            // Red is checked before yellow, so when both checks pass only one reminder is added,
            // with state RED; when neither passes, nothing is added.
            zalrezoAppUpdateManager.isCanShowRedMessage() -> UpdateAppReminderMenuItem(state = UpdateReminderPlateWidget.State.RED)
            zalrezoAppUpdateManager.isCanShowYellowMessage() -> UpdateAppReminderMenuItem(state = UpdateReminderPlateWidget.State.YELLOW)
            else -> null
        }?.also { add(it) }
    }

    /**
     * Adds nine menu items with eight entries between them, 17 elements in all, with no
     * conditions.
     */
    private fun MutableList<MenuEntry>.addPrivateMenuItems() {
        add(PersonalDataMenuItem)
        // A new UniqueIdEntry or UniqueKeyEntry instance is created at every position rather than
        // reusing one.
        add(UniqueIdEntry())
        add(ContactInfoMenuItem)
        add(UniqueIdEntry())
        add(SafetyMenuItem)
        add(UniqueKeyEntry())
        add(PaymentInfoMenuItem())
        add(UniqueIdEntry())
        add(ZalrezoPaymentMenuItem())
        add(UniqueIdEntry())
        add(SyveTraMenuItem)
        add(UniqueKeyEntry())
        add(NotificationsSettingsMenuItem)
        add(UniqueIdEntry())
        add(AppSettingsMenuItem)
        add(UniqueKeyEntry())
        add(LogoutMenuItem)
    }

    /**
     * With every condition passing, this adds eleven items. A type listed in PRO_ACCOUNT_TYPES
     * drops MelvoTiaMenuItem, giving ten. A company ad drops the three payment-related items, so
     * an account that is both ends up with seven.
     */
    private fun MutableList<MenuEntry>.addPublicMenuItems() {
        add(GeneralInfoMenuItem)
        add(UniqueIdEntry())
        add(RequisitesMenuItem)
        add(UniqueIdEntry())

        // Each conditional block adds its own trailing entry, so items and entries keep
        // alternating whichever blocks are skipped.
        if (!PRO_ACCOUNT_TYPES.contains(accountInfo.accountType)) {
            add(MelvoTiaMenuItem)
            add(UniqueIdEntry())
        }

        add(ContactInfoMenuItem)
        add(UniqueIdEntry())
        add(SafetyMenuItem)
        add(UniqueKeyEntry())

        if (!accountInfo.isCompanyAd) {
            add(PaymentInfoMenuItem())
            add(UniqueIdEntry())
            add(ZalrezoPaymentMenuItem())
            add(UniqueIdEntry())
            add(SyveTraMenuItem)
            add(UniqueKeyEntry())
        }

        add(NotificationsSettingsMenuItem)
        add(UniqueIdEntry())
        add(AppSettingsMenuItem)
        add(UniqueKeyEntry())
        add(LogoutMenuItem)
    }

    /**
     * PRO_ACCOUNT_TYPES is consulted only for non-private accounts, inside addPublicMenuItems.
     */
    companion object {

        // Accounts of these types don't get the payment and shipping item.
        private val PRO_ACCOUNT_TYPES = listOf(
            AccountType.FREE_PRO,
            AccountType.RE_AGENCY_SUPERVISOR,
            AccountType.RE_AGENCY_MANAGER,
            AccountType.BOOKING_LORD,
            AccountType.UNKNOWN_PAID_PRO
        )
    }
}
