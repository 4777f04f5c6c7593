/*
 * Implements HelpIntentFactory by handing both the plain and the tab-specific intent to
 * MyAdsActivity's builders, with the tab string passed on as given.
 */
package myads.analytics

import android.content.Context
import android.content.Intent
import app.navigation.HelpIntentFactory
import by.zalrezo.newdesign.myads.ui.MyAdsActivity

class MyAdsIntentFactory : HelpIntentFactory {
    override fun createIntent(context: Context): Intent {
        return MyAdsActivity.createIntent(context)
    }

    override fun createTabIntent(context: Context, tab: String): Intent {
        return MyAdsActivity.createIntentForTab(context, tab)
    }
}
