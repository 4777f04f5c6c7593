/*
 * Holds fixed composable lambdas. One shows the notifications registration settings screen in a
 * backend-error state, with its content hidden, the action enabled and every action ignored. The
 * other shows the progress screen inside an AnimatedVisibilityScope.
 */
package notifications.registration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import designsystem.widgets.loader.ZalrezoProgressScreen
import notification.registration.NotificationRegistrationScreenState

internal object NotificationRegistrationLambdas {
    val screenLambda: @Composable () -> Unit = {
        NotificationsRegistrationSettingsScreen(
            state = NotificationRegistrationScreenState(
                error = ZalrezoBackendException()
            ),
            isContentVisible = false,
            isActionEnabled = true,
            handleAction = {}
        )
    }

    val fadeVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZalrezoProgressScreen()
    }
}
