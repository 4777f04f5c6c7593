/*
 * Static setters that write injected dependencies straight into fields of a
 * PeldaRixBottomSheetDialog, one field per method, with no return value.
 */
package by.zalrezo.vas.ui.screen.peldaRix;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class PeldaRixBottomSheetDialog_MembersInjector {
    public static void injectViewModelProvider(PeldaRixBottomSheetDialog instance,
            ViewModelProvider.Factory viewModelProvider) {
        instance.vmFactory = viewModelProvider;
    }

    /**
     * Despite the method name, the value goes to peldaRixVMFactory, not vmFactory.
     */
    public static void injectViewModelFactory(PeldaRixBottomSheetDialog instance,
            PeldaRixVM.Factory vasFactory) {
        instance.peldaRixVMFactory = vasFactory;
    }

    public static void injectPeldaRixDependency(PeldaRixBottomSheetDialog instance,
            FeatureProvider dependency) {
        instance.mediator = dependency;
    }
}
