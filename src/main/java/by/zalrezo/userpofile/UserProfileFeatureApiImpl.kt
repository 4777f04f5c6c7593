/*
 * Opens a user's profile as the shop screen, and opens the user's feedbacks through the ratings
 * feature with an undefined listing source; both pass the user id as a string.
 */
package by.zalrezo.userpofile

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.UserProfileFeatureApi
import app.ratings2.RatingsFeatureApiImpl
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.userpofile.ui.shop.ShopActivity

class UserProfileFeatureApiImpl : UserProfileFeatureApi {
  override fun profile(context: Context, userId: Long) = ShopActivity.shopIntent(context, userId.toString())

  override fun feedbacks(context: Context, userId: Long) = RatingsFeatureApiImpl().userFeedbacks(context, userId.toString(), RatingsFeatureApi.ListingSource.UNDEFINED)
}
