/*
 * Holds the text content of a disclaimer card: a title, a subtitle, a list of bullet lines and
 * optional extra text. The factory is @Composable because it resolves string resources with
 * stringResource, so it can only be called during composition and follows the current locale.
 */
package deactivation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import by.zalrezo.resources.R
import kotlin.collections.listOf

data class DisclaimerItem(
    val title: String,
    val subTitle: String,
    val listText: List<String>,
    val additionalText: String?,
) {
    companion object {
        @Composable
        fun getDisclaimerItem(): DisclaimerItem {
            // The four list entries keep the order given here, and additionalText is always null
            // from this factory, so callers must handle the null case.
            return DisclaimerItem(
                title = stringResource(R.string.deactivation_give_ad_change),
                subTitle = stringResource(R.string.deactivation_bump_advantages),
                listText = listOf(
                    stringResource(R.string.deactivation_bump_date_update),
                    stringResource(R.string.deactivation_bump_ad),
                    stringResource(R.string.deactivation_save_views),
                    stringResource(R.string.deactivation_lifecycle_increase),
                ),
                additionalText = null,
            )
        }
    }
}
