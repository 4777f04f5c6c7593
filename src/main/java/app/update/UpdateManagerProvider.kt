/*
 * Contract for a component that hands out a ZalrezoAppUpdateManager instance.
 */
package app.update

import by.zalrezo.updatemanager.ZalrezoAppUpdateManager

interface UpdateManagerProvider {
    fun getAppUpdateManager(): ZalrezoAppUpdateManager
}
