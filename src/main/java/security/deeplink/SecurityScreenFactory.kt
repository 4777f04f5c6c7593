/*
 * Implements SecurityNavigator by delegating to SecurityActivity.createIntent with the context and
 * deeplink flag passed unchanged; it only builds the Intent.
 */
package security.deeplink

import android.content.Context
import android.content.Intent
import app.navigation.SecurityNavigator
import by.zalrezo.security.ui.security.SecurityActivity

internal class SecurityScreenFactory : SecurityNavigator {

    override fun security(
        context: Context,
        isFromDeeplink: Boolean
    ): Intent = SecurityActivity.createIntent(context, isFromDeeplink)
}
