/*
 * Builds the update manager as a DefaultAppUpdateManager bound to the Application taken from the
 * given ApplicationProvider.
 */
package app.update

import app.core.ApplicationProvider
import by.zalrezo.updatemanager.DefaultAppUpdateManager
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager

internal object UpdateManagerFactory {

    fun provideAppUpdateManager(appProvider: ApplicationProvider): ZalrezoAppUpdateManager {
        return DefaultAppUpdateManager(appProvider.getApplication())
    }
}
