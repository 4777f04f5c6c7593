/*
 * Holds the feedback score and count, with a derived score on a five-point scale.
 */
package by.zalrezo.userinfo.backend.entity

import app.math.roundFloatToInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feedback(
  @Json(name = "overall_score") val rating: Float? = null,
  @Json(name = "received_count") val receivedCount: Int? = null
) {

  /**
   * Рэйтинг, пересчитанный из 1-0 во вьюшной шкале, один знак после запятой
   */
  val fiveRating: Float?
    get() {
      val rating = this.rating ?: return null
      // Scales to five, then rounds to one decimal: 0.62 becomes 3.1000001, then 31.000002, then
      // 31, and finally 3.1f.
      return (5 * rating)
        .times(10f)
        .roundFloatToInt()
        .div(10f)
    }
}
