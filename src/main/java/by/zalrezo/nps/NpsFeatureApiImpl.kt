/*
 * Implements DialogLauncher by drawing an NpsRateButton in Compose. A tap runs onClick first, then
 * builds an NpsDialogFragment from the passed texts and the onSendForm callback.
 */
package by.zalrezo.nps

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import by.zalrezo.nps.ui.NpsDialogFragment
import nps.compose.NpsRateButton
import app.navigation.DialogLauncher

class NpsFeatureApiImpl : DialogLauncher {

    @Composable
    override fun showDialog(
        fragmentManager: FragmentManager,
        buttonText: String,
        title: String,
        description: String,
        minRatingDescription: String,
        maxRatingDescription: String,
        onClick: () -> Unit,
        onSendForm: (Int, String) -> Unit
    ) {
        NpsRateButton(title = buttonText) {
            onClick()
            // The dialog is shown on the given FragmentManager under the tag NPS_DIALOG.
            NpsDialogFragment.newInstance(
                title,
                description,
                minRatingDescription,
                maxRatingDescription,
                onSendForm
            ).show(fragmentManager, "NPS_DIALOG")
        }
    }
}
