/*
 * Moshi adapter converting conversation type strings to ConversationTypeResponse and back,
 * upper-casing on read and lower-casing on write.
 */
package by.zalrezo.messaging.base.moshi

import android.annotation.SuppressLint
import by.zalrezo.messaging.base.backend.entity.ConversationTypeResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@SuppressLint("DefaultLocale")
class ConversationTypeAdapter {

    @FromJson
    fun fromJson(value:String):ConversationTypeResponse = try {
        // An unmatched name, such as "foo" becoming "FOO", falls back to UNKNOWN rather than
        // aborting the parse.
        ConversationTypeResponse.valueOf(value.uppercase());
    } catch (ex: Throwable) {
        ConversationTypeResponse.UNKNOWN
    }

    @ToJson
    fun toJson(value:ConversationTypeResponse) : String = value.toString().lowercase();

}
