/*
 * Each newService call builds a fresh PermissionManagerImpl and returns it as a PermissionManager.
 */
package app.services

import app.permissions.core.PermissionManager
import app.permissions.core.PermissionManagerImpl

object DefaultServiceFactory {

    fun newService(): PermissionManager {
        return PermissionManagerImpl()
    }
}
