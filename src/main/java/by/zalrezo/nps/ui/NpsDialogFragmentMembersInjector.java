/*
 * Stores a ViewModelProvider.Factory into an NpsDialogFragment's viewModelFactory field,
 * overwriting any value already there.
 */
package by.zalrezo.nps.ui;

import androidx.lifecycle.ViewModelProvider;

public final class NpsDialogFragmentMembersInjector {
    public static void injectViewModelFactory(NpsDialogFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
