/*
 * Gives a BottomSheetCustomTemplatesActionsFragment its ViewModel factory by assigning the
 * supplied reference, null included, to the fragment's viewModelFactory field.
 */
package by.zalrezo.messaging.ui.customtemplates;

import androidx.lifecycle.ViewModelProvider;

public final class BottomSheetCustomTemplatesActionsFragmentInjector {
    public static void injectViewModelFactory(BottomSheetCustomTemplatesActionsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
