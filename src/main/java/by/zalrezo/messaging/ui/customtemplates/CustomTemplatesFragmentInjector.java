/*
 * Injects the ViewModel factory into a CustomTemplatesFragment by plain assignment to its
 * viewModelFactory field, with no checks.
 */
package by.zalrezo.messaging.ui.customtemplates;

import androidx.lifecycle.ViewModelProvider;

public final class CustomTemplatesFragmentInjector {
    public static void injectViewModelFactory(CustomTemplatesFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
