/*
 * Shows one integration item from the view model's form state. It is selected while
 * integrationProgress is set and disabled when isMineAd is set. Clicks go to the view model with
 * the screen id given at construction.
 */
package by.zalrezo.messaging.ui.conversation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import by.zalrezo.messaging.ui.conversation.compose.CustomIntegrationsContent as IntegrationItem

class IntegrationsContent(private val fragment: ConversationFragment, private val screenId: String) {
    @Composable
    operator fun invoke() {
        val integrationState by fragment.viewModel.formState.collectAsState()

        // Nothing is drawn while the form state has no integration.
        if (integrationState.integration == null) {
            return
        }

        integrationState.integration?.let { integration ->

            IntegrationItem(
                integration = integration,
                isSelected = integrationState.integrationProgress,
                isDisabled = integrationState.isMineAd,
                onIntegrationClick = { fragment.viewModel.onIntegrationClick(it, screenId) },
            )
        }
    }
}
