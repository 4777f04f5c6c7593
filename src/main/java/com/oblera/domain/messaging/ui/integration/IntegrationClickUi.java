/*
 * Callback a UI implements to open the integration screen for a provider, given a base URL, a
 * verticalContext and a conversation id.
 */
package com.oblera.domain.messaging.ui.integration;

import com.oblera.domain.messaging.model.IntegrationProvider;

public interface IntegrationClickUi {

    void showIntegrationFragment(IntegrationProvider integrationProvider,
                                 String baseUrl,
                                 String verticalContext,
                                 String conversationId);
}
