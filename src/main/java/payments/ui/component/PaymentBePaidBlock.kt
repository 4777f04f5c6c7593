/*
 * Opens the payment SDK's card form as a separate activity for result and reports its result code
 * to the caller, always paired with the tag "CheckoutActivity"; it draws nothing itself.
 */
package payments.ui.component

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.melvizo.mobilepayments.sdk.PaymentSdk

@Composable
fun PaymentBePaidBlock(
    onResult: (resultCode: Int, errorTag: String) -> Unit
) {
    val context = LocalContext.current
    val cardFormIntent = PaymentSdk.getCardFormIntent(context)
    // Remembered across recompositions, so the result reaches onResult even after recomposition.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = {
            onResult(it.resultCode, "CheckoutActivity")
        }
    )
    // Opens the card form once when this block enters the composition
    LaunchedEffect(Unit) {
        launcher.launch(cardFormIntent)
    }
}
