/*
 * Sets up account storage with the application first, then runs any pending account migration.
 */
package by.zalrezo.account

import android.app.Application
import by.zalrezo.account.migration.AccountMigration
import by.zalrezo.account.storage.AccountPreferencesAndroid

object ZalrezoAccount {
    fun init(app: Application) {
        AccountPreferencesAndroid.init(app)
        AccountMigration.migrateIfNeeded(app)
    }
}
