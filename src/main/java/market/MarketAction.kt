/*
 * An ActionHandler whose open() starts the intent that createIntent() gets from
 * Android.openAppMarketIntent.
 */
package market

import actions.ActionHandler
import android.content.Context
import android.content.Intent
import by.zalrezo.re.core.utils.Android
import by.zalrezo.sharedmodels.entity.ActionData

/**
 * Opens the app's page in the device's app market.
 */
class MarketAction(actionData: ActionData) : ActionHandler(actionData) {

    override fun open(context: Context) {
        context.startActivity(createIntent(context))
    }

    /**
     * open() calls this, so both paths give the same intent.
     */
    override fun createIntent(context: Context): Intent = Android.openAppMarketIntent(context)
}
