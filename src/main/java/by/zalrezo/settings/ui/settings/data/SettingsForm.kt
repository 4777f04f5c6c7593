/*
 * Builds the ordered list of settings items for the current account: an optional update reminder,
 * the profile section, the payment section, app settings, then logout. Each add extension appends
 * to the same mutable list inside getItems, so the call order there fixes the on-screen order.
 * What appears depends on accountInfo.isCompanyAd, on accountInfo.accountType and on the update
 * manager's reminder checks. Only the reminder and the payment section can be left out.
 */
package by.zalrezo.settings.ui.settings.data

import app.account.AccountInfo
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import by.zalrezo.userinfo.backend.entity.AccountType

class SettingsForm(private val accountInfo: AccountInfo, private val updateManager: ZalrezoAppUpdateManager) {

    /**
     * Suspends only because the reminder checks suspend; profile, app settings and logout sections
     * are always added, so the list holds at least three items.
     */
    suspend fun getItems(): List<SettingsItem> = mutableListOf<SettingsItem>().apply {
        addUpdateAppReminder()
        addProfileSection()
        addPaymentSection()
        addAppSettingsSection()
        addLogoutSection()
    }

    /**
     * Both availability checks equal !isCompanyAd, so together with the Delivery rule, company
     * accounts lose all three payment entries and get no payment section, while other accounts
     * keep all three.
     */
    private fun isZalrezoPaymentAvailable(): Boolean = !accountInfo.isCompanyAd

    private fun isPaymentCardsAvailable(): Boolean = !accountInfo.isCompanyAd

    private suspend fun MutableList<SettingsItem>.addUpdateAppReminder() {
        // Red takes precedence, so yellow is checked only when red is not due; if neither applies,
        // no reminder item is added.
        if (updateManager.isCanShowRedMessage()) {
            add(SettingsItem.UpdateAppReminder(UpdateReminderPlateWidget.State.RED))
        } else if (updateManager.isCanShowYellowMessage()) {
            add(SettingsItem.UpdateAppReminder(UpdateReminderPlateWidget.State.YELLOW))
        }
    }

    private fun MutableList<SettingsItem>.addProfileSection() {
        // Example: a non-company FREE_PRO account ends with PersonalData, Contacts, Safety and
        // NotificationsSettings, in this order.
        val actions = mutableListOf(
            PersonalData,
            GeneralInfo,
            Requisites,
            MelvoTia,
            Contacts,
            Safety,
            NotificationsSettings
        )

        // Company accounts keep GeneralInfo, Requisites and MelvoTia but lose PersonalData;
        // other accounts keep PersonalData and lose those three.
        if (accountInfo.isCompanyAd) {
            actions.remove(PersonalData)
        } else {
            actions.remove(GeneralInfo)
            actions.remove(Requisites)
            actions.remove(MelvoTia)
        }

        // Runs after the company split, so a pro-type company account also loses MelvoTia;
        // removing an absent item is a no-op.
        if (PRO_ACCOUNT_TYPES.contains(accountInfo.accountType)) {
            actions.remove(MelvoTia)
        }

        add(SettingsItem.Section(actions = actions))
    }

    private fun MutableList<SettingsItem>.addAppSettingsSection() {
        val actions = listOf(SettingsAction.AppSettings)
        add(SettingsItem.Section(actions = actions))
    }

    private fun MutableList<SettingsItem>.addPaymentSection() {
        val actions = mutableListOf(ZalrezoPayment, PaymentCards, Delivery)

        if (!isZalrezoPaymentAvailable()) {
            actions.remove(ZalrezoPayment)
        }

        if (!isPaymentCardsAvailable()) {
            actions.remove(PaymentCards)
        }

        if (accountInfo.isCompanyAd) {
            actions.remove(Delivery)
        }

        // Keeps an empty section out of the list once every payment entry has been removed.
        if (actions.isNotEmpty()) {
            add(SettingsItem.Section(actions = actions))
        }
    }

    private fun MutableList<SettingsItem>.addLogoutSection() {
        val actions = listOf(SettingsAction.Logout)
        add(SettingsItem.Section(actions = actions))
    }

    companion object {

        /**
         * Account types for which MelvoTia is never shown.
         */
        private val PRO_ACCOUNT_TYPES: List<AccountType> = listOf(
            AccountType.FREE_PRO,
            AccountType.RE_AGENCY_SUPERVISOR,
            AccountType.RE_AGENCY_MANAGER,
            AccountType.BOOKING_LORD,
            AccountType.UNKNOWN_PAID_PRO
        )
    }
}
