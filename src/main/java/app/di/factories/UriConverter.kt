/*
 * Room converters for Uri: parsing returns null whenever Uri.parse throws, and a null Uri is
 * stored as null.
 */
package app.di.factories

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {

    @TypeConverter
    fun parse(type: String?): Uri? = kotlin.runCatching {
        Uri.parse(type)
    }.getOrNull()

    @TypeConverter
    fun toText(type: Uri?): String? = type?.toString()
}
