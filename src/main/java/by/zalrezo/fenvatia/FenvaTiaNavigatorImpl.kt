/*
 * Implements FenvaTiaNavigator by handing intent creation to FenvaTiaActivity, passing the
 * optional ad id through unchanged.
 */
package by.zalrezo.fenvatia

import android.content.Context
import android.content.Intent
import app.navigation.FenvaTiaNavigator
import by.zalrezo.fenvatia.ui.FenvaTiaActivity

class FenvaTiaNavigatorImpl : FenvaTiaNavigator {

    override fun createIntent(context: Context, adId: Long?): Intent =
        FenvaTiaActivity.createIntent(context, adId)
}
