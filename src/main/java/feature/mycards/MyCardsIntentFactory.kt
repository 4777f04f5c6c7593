/*
 * Builds an explicit Intent that opens MyCardsActivity from the given context.
 */
package feature.mycards

import android.content.Context
import android.content.Intent
import app.navigation.HomeIntents
import by.zalrezo.mycards.ui.mycard.MyCardsActivity

class MyCardsIntentFactory : HomeIntents {
    override fun createIntent(context: Context): Intent {
        return Intent(context, MyCardsActivity::class.java)
    }
}
