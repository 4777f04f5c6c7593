package navigation

import android.content.Context
import android.content.Intent

/**
 * Chat navigation exposed through FeatureProvider.chatNavigator.
 */
interface ChatNavigator {
    fun createIntent(context: Context): Intent
}
