/*
 * Shows the messaging update screen as Compose content. Its gallery action opens the app gallery
 * through Android.openAppGallery, and its back action calls the activity's onBackPressed.
 */
package by.zalrezo.messaging.ui.update

import android.os.Bundle
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import messagingupdate.UpdateMessagingScreen

class UpdateMessagingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            UpdateMessagingScreen(
                navigateToGallery = { Android.openAppGallery(this@UpdateMessagingActivity) },
                navigateBack = { onBackPressed() }
            )
        }
    }
}
