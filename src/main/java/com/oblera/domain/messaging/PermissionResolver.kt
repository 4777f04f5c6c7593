package com.oblera.domain.messaging

import android.content.Context

/**
 * Tells whether Android runtime permissions are granted, against a given context or the
 * application one.
 */
interface PermissionResolver {
    fun isPermissionGranted(permission: String, context: Context): Boolean

    fun isPermissionGranted(permission: String): Boolean

    fun arePermissionsGranted(permissions: Array<String>?, context: Context): Boolean

    fun arePermissionsGranted(permissions: Array<String>?): Boolean
}
