/*
 * Builds, without creating, a path in the application files directory's datastore folder.
 */
package datastore

import android.content.Context

import java.io.File

internal fun Context.dataStoreFile(fileName: String) = File(applicationContext.filesDir, "datastore/$fileName")
