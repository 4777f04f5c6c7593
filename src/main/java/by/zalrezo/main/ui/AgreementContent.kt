package by.zalrezo.main.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.main.R

/**
 * The popup over the bottom bar of the main screen: shown once the notifications agreement has
 * been accepted in the agreement dialog.
 */
@Composable
fun AgreementContent(act: MainActivity, agreement: State<Boolean>) {
    if (agreement.value) {
        Snackbar(modifier = Modifier.padding(16.dp)) {
            Text(text = stringResource(R.string.main_ntf_agreement_accepted))
        }
    }
}
