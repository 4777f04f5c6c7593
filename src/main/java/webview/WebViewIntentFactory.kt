package webview

import android.content.Context
import android.content.Intent
import app.network2.UrlConfig
import navigation.ChatNavigator
import by.zalrezo.re.ui.widget.webview.WebViewActivity

class WebViewIntentFactory : ChatNavigator {

    /**
     * Always opens the step-one card URL from the shared config, passing false as the third
     * positional argument to createIntent.
     */
    override fun createIntent(context: Context): Intent =
        WebViewActivity.createIntent(
            context = context,
            url = UrlConfig.cardStepOneUrl,
            false,
        )

}
