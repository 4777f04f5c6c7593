/*
 * Places a ViewModelProvider.Factory into a BottomSheetCustomTemplatesStopEditFragment by
 * assigning its viewModelFactory field directly, with no checks.
 */
package by.zalrezo.messaging.ui.customtemplates;

import androidx.lifecycle.ViewModelProvider;

public final class BottomSheetCustomTemplatesStopEditFragmentInjector {
    public static void injectViewModelFactory(BottomSheetCustomTemplatesStopEditFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
