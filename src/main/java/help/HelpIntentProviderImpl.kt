package help

import android.content.Context
import android.content.Intent
import app.navigation.HelpIntentProvider
import app.network2.UrlConfig
import by.zalrezo.re.ui.widget.webview.WebViewActivity

/**
 * Help opens the help center in the in-app web view.
 */
class HelpIntentProviderImpl : HelpIntentProvider {

    override fun createIntent(context: Context): Intent =
        WebViewActivity.createIntent(context, UrlConfig.helpCenterCategoryUrl, false)
}
