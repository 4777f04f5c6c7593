/*
 * Stores ZonedDateTime values in SharedPreferences as their text form and reads them back. A
 * missing, empty or unparsable string is treated as null, and the parse error is logged.
 */
package app.analytics9

import android.content.SharedPreferences
import logging.ErrorLogger
import java.time.ZonedDateTime

fun SharedPreferences.getDateTime(key: String): ZonedDateTime? {
  return try {
    getString(key, null)?.takeIf {
      it.isNotEmpty()
    }?.let {
      ZonedDateTime.parse(it)
    }
  } catch (e: Exception) {
    ErrorLogger.log(e)
    null
  }
}

fun SharedPreferences.Editor.putDateTime(key: String, dateTime: ZonedDateTime?): SharedPreferences.Editor {
  return putString(key, dateTime?.toString())
}
