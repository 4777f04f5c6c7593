/*
 * Maps delivery options to display strings and to the codes used in comma-separated lists.
 */
package by.zalrezo.userinfo.backend.entity

import androidx.annotation.StringRes
import by.zalrezo.resources.R

enum class DeliveryMethod(
  @StringRes val text: Int,
  val value: String
) {
  SELF(R.string.account_delivery_method_self, "1"),
  COURIER(R.string.account_delivery_method_courier, "2"),
  POST(R.string.account_delivery_method_post, "3"),
  FREE(R.string.account_delivery_method_free, "4"),
  POINT(R.string.account_delivery_method_point, "5");

  companion object {
    /**
     * Unknown codes are dropped and nothing is trimmed. "1,3,x" gives SELF and POST, "1, 3" gives
     * only SELF, and an empty string gives an empty list.
     */
    fun parseList(value: String): List<DeliveryMethod> =
      value
        .split(",")
        .mapNotNull { findByValue(it) }

    fun findByValue(value: String): DeliveryMethod? = values().find { it.value == value }
  }
}
