/*
 * Holds one reply text, which is read and written under the JSON key "reply_text".
 */
package by.zalrezo.ratings.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class ReplyFeedback(
  @Json(name = "reply_text")
  public val text: String,
)
