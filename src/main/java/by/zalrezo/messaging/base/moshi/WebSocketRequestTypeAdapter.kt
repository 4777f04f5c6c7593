/*
 * Moshi adapter converting WebSocketRequestType to and from lower-case strings.
 */
package by.zalrezo.messaging.base.moshi

import android.annotation.SuppressLint
import by.zalrezo.messaging.base.backend.entity.websocketrequest.WebSocketRequestType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@SuppressLint("DefaultLocale")
class WebSocketRequestTypeAdapter {
    @FromJson
    fun fromJson(value: String): WebSocketRequestType = WebSocketRequestType.valueOf(value.uppercase());

    @ToJson
    fun toJson(value: WebSocketRequestType) : String = value.toString().lowercase();

}
