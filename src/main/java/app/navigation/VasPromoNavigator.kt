/*
 * Shows a promo composable that calls openBuyVas. It also builds Intents, either for a given
 * VasPromoType or with no type.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import vas.VasPromoType

interface VasPromoNavigator {
    @Composable
    fun showPromo(modifier: Modifier, openBuyVas: () -> Unit)

    fun createPromoIntent(context: Context, vasPromoType: VasPromoType): Intent

    fun createIntent(context: Context): Intent
}
