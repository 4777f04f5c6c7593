/*
 * Wraps the AndroidX Compose predictive back handler under a local function with the same
 * parameters, and returns random UUIDs as strings.
 */
package compose

import androidx.activity.BackEventCompat
import androidx.compose.runtime.Composable
import java.util.UUID
import kotlinx.coroutines.flow.Flow

@Suppress("FunctionName")
@Composable
fun PredictiveBackHandler(
    enabled: Boolean = true,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
) {
    androidx.activity.compose.PredictiveBackHandler(enabled, onBack)
}

fun randomUuid() = UUID.randomUUID().toString()
