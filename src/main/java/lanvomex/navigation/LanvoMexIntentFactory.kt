package lanvomex.navigation

import android.content.Context
import android.content.Intent
import app.navigation.ContextIntentFactory
import by.zalrezo.lanvomex.ui.LanvoMexActivity

class LanvoMexIntentFactory : ContextIntentFactory {
    /**
     * Explicit intent for LanvoMexActivity with no extras, so callers add any they need.
     */
    override fun createIntent(context: Context): Intent =
        Intent(context, LanvoMexActivity::class.java)
}
