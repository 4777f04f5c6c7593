/*
 * Stores a ZonedDateTime as its ISO string and parses it back; null, empty or unparsable values
 * read as null, with parse errors logged.
 */
package by.zalrezo.core.android.ktx

import android.content.SharedPreferences
import logging.ErrorLogger
import java.time.ZonedDateTime

fun SharedPreferences.getDateTime(key: String): ZonedDateTime? {
    return try {
        val storedValue = getString(key, null)
        if(storedValue.isNullOrEmpty())
            null
        else
            ZonedDateTime.parse(storedValue)
    } catch (e: Exception) {
        ErrorLogger.LoggerInstance.error(e)
        null
    }
}

fun SharedPreferences.Editor.putDateTime(key: String, dateTime: ZonedDateTime?): SharedPreferences.Editor {
    // A null dateTime stores a null string, which SharedPreferences treats as removing the key.
    return putString(key, dateTime?.toString())
}
