/*
 * Provides field-injection helpers for InboxFragment. One writes a FeatureProvider into the
 * fragment's mediator field, although its parameter is called eventSource. The other writes the
 * ViewModel factory.
 */
package by.zalrezo.messaging.ui.inbox;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class InboxFragmentInjector {
    public static void injectEventSource(InboxFragment instance, FeatureProvider eventSource) {
        instance.mediator = eventSource;
    }

    public static void injectViewModelFactory(InboxFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
