/*
 * Builds Intents for a user's profile and for that user's feedbacks, both keyed by userId.
 */
package by.zalrezo.re.mediator.api

import android.content.Context
import android.content.Intent

interface UserProfileFeatureApi {
    fun profile(context: Context, userId: Long): Intent
    fun feedbacks(context: Context, userId: Long): Intent
}
