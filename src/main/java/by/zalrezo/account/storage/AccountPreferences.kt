/*
 * Storage contract for saving, reading and clearing the single current Account.
 */
package by.zalrezo.account.storage

import by.zalrezo.account.model.Account

interface AccountPreferences {

    fun saveAccount(account: Account)

    fun getAccount(): Account

    fun clear()
}
