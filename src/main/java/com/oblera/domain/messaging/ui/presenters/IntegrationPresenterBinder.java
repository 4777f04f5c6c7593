/*
 * Callbacks for integrations: a provider click, load completion, and registering a row view for
 * highlighting by position and conversation id.
 */
package com.oblera.domain.messaging.ui.presenters;

import android.view.View;

import com.oblera.domain.messaging.model.IntegrationProvider;

public interface IntegrationPresenterBinder {
    void onIntegrationClicked(IntegrationProvider integrationProvider);

    void onIntegrationLoaded();

    void addViewToHighlightDataSource(int integrationPosition, String conversationId, View peopleRoot);
}
