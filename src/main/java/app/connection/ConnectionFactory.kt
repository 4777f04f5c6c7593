/*
 * Creates the app's location provider: each call returns a new HmsLocationProvider built from the
 * given context and permission manager.
 */
package app.connection

import android.content.Context
import location.BaseLocationProvider
import app.location.hms.HmsLocationProvider
import app.permissions.core.PermissionManager

/**
 * Factory for creating location providers
 */
internal object ConnectionFactory {

    fun create(context: Context, permissions: PermissionManager): BaseLocationProvider = HmsLocationProvider(context, permissions)
}
