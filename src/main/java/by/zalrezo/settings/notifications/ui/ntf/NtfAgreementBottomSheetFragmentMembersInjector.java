/*
 * Writes the view-model factory and the FeatureProvider into the fields of an
 * NtfAgreementBottomSheetFragment by direct assignment.
 */
package by.zalrezo.settings.notifications.ui.ntf;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class NtfAgreementBottomSheetFragmentMembersInjector {
    public static void injectViewModelFactory(NtfAgreementBottomSheetFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * The FeatureProvider passed as router is stored in the mediator field.
     */
    public static void injectRouter(NtfAgreementBottomSheetFragment instance, FeatureProvider router) {
        instance.mediator = router;
    }
}
