/*
 * Menu item keyed "MyReviews" with the sharp star icon. userId is carried as data but feeds no
 * badge or text.
 */
package by.zalrezo.menu.data

import app.icons3.StarIcon
import by.zalrezo.resources.R
import icons.IconHolderB

data class MyReviewsItem(val userId: String) : MenuEntry.MenuItem2(
    menuKey = "MyReviews",
    icon = StarIcon.getStar(IconHolderB.Sharp),
    textRes = R.string.menu_my_reviews
) {
    override fun toString(): String = "MyReviews(userId=$userId)"
}
