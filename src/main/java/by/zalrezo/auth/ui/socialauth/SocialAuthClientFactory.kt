package by.zalrezo.auth.ui.socialauth

import androidx.activity.ComponentActivity

/**
 * Builds a ZalrezoSocialAuthClient bound to the given activity.
 */
fun interface SocialAuthClientFactory {
    fun createClient(activity: ComponentActivity): ZalrezoSocialAuthClient
}
