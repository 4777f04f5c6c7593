/*
 * Moshi adapter converting message type strings to MessageTypeResponse and back, upper-casing on
 * read and lower-casing on write.
 */
package by.zalrezo.messaging.base.moshi

import android.annotation.SuppressLint
import by.zalrezo.messaging.base.backend.entity.MessageTypeResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@SuppressLint("DefaultLocale")
class MessageTypeAdapter {

    @FromJson
    fun fromJson(value:String):MessageTypeResponse = try {
        // Any name with no matching constant becomes UNKNOWN, so unexpected values never abort the
        // parse.
        MessageTypeResponse.valueOf(value.uppercase());
    } catch (ex: Throwable) {
        MessageTypeResponse.UNKNOWN
    }

    @ToJson
    fun toJson(value:MessageTypeResponse) : String = value.toString().lowercase();

}
