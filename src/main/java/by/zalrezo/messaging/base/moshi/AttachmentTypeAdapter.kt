/*
 * Moshi adapter converting attachment type strings to AttachmentTypeResponse and back,
 * upper-casing on read and lower-casing on write.
 */
package by.zalrezo.messaging.base.moshi

import android.annotation.SuppressLint
import by.zalrezo.messaging.base.backend.entity.AttachmentTypeResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@SuppressLint("DefaultLocale")
class AttachmentTypeAdapter {
    @FromJson
    fun fromJson(value: String): AttachmentTypeResponse = try {
        // A name with no matching constant, such as "foo" becoming "FOO", yields UNKNOWN instead
        // of failing the whole parse.
        AttachmentTypeResponse.valueOf(value.uppercase());
    } catch (ex: Throwable) {
        AttachmentTypeResponse.UNKNOWN
    }

    @ToJson
    fun toJson(value: AttachmentTypeResponse): String = value.toString().lowercase();

}
