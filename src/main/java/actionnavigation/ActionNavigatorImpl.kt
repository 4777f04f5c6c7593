package actionnavigation

import android.content.Context
import android.content.Intent
import app.navigation.ActionNavigator
import by.zalrezo.splash.ui.SplashScreenActivity

/**
 * Actions are opened through the splash screen, which parses the action JSON once the app is
 * ready and stacks the action's screen over the main screen.
 */
class ActionNavigatorImpl : ActionNavigator {

    override fun createIntent(context: Context?, actionJson: String?): Intent =
        createEmptyIntent(context).apply {
            actionJson?.let { putExtra("action_data", it) }
        }

    override fun createEmptyIntent(context: Context?): Intent =
        Intent(context, SplashScreenActivity::class.java)
}
