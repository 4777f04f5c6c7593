/*
 * Contract for handing out a PermissionManager instance to callers.
 */
package app.services

import app.permissions.core.PermissionManager

interface ServiceProvider {

    fun provideService(): PermissionManager
}
