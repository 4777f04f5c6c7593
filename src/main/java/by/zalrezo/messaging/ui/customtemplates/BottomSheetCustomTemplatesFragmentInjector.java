/*
 * Writes the supplied ViewModelProvider.Factory into a BottomSheetCustomTemplatesFragment's
 * viewModelFactory field, overwriting any earlier value.
 */
package by.zalrezo.messaging.ui.customtemplates;

import androidx.lifecycle.ViewModelProvider;

public final class BottomSheetCustomTemplatesFragmentInjector {
    public static void injectViewModelFactory(BottomSheetCustomTemplatesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
