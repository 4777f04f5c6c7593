package by.zalrezo.userpofile

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.UserProfileFeatureApi
import by.zalrezo.userpofile.ui.feedback.UserFeedbackActivity
import by.zalrezo.userpofile.ui.profile.UserProfileActivity

/**
 * Exposes this module's screens to other features through the shared mediator interface, so
 * callers get launch intents without depending on the activity classes.
 */
class UserProfileFeatureApiImpl : UserProfileFeatureApi {
  override fun profile(context: Context, userId: Long) = UserProfileActivity.intent(context, userId)

  override fun feedbacks(context: Context, userId: Long) = UserFeedbackActivity.intent(context, userId)
}
