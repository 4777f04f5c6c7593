/*
 * Calls AppLifecycleDispatcher.initialize with this provider's context when Android creates the
 * provider, which happens before Application.onCreate; every data operation is a no-op returning
 * null or zero.
 */
package com.fenlelia.trust.common.core.lifecycle

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import lifecycle.AppLifecycleDispatcher

/**
 * This is just a tiny ContentProvider that makes sure the [AppLifecycleDispatcher] initializes as soon as possible.
 */
class AppLifecycleDispatcherInitializer : ContentProvider() {

  override fun onCreate(): Boolean {
    // The !! throws if no context is attached, and returning true reports the provider as loaded.
    AppLifecycleDispatcher.initialize(context!!)
    return true
  }

  override fun insert(uri: Uri, values: ContentValues?): Uri? = null

  override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?,
      sortOrder: String?): Cursor? = null

  override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
      0

  override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

  override fun getType(uri: Uri): String? = null
}
