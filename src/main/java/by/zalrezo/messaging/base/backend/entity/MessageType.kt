/*
 * Lists four message kinds; toString gives the lowercase constant name, so SYSTEM_MESSAGE prints
 * as system_message.
 */
package by.zalrezo.messaging.base.backend.entity

import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = false)
enum class MessageType {
  TEXT,
  ATTACHMENT,
  SYSTEM_MESSAGE,
  UNKNOWN;

  override fun toString(): String {
    return super.toString().lowercase(Locale.ROOT)
  }
}
