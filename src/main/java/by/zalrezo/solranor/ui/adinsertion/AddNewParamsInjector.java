/*
 * Sets the view-model factory on an AddNewParamsRequestFragment by assigning its field directly,
 * with no null check.
 */
package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

public final class AddNewParamsInjector {

    public static void injectViewModelFactory(AddNewParamsRequestFragment addNewParamsRequestFragment, ViewModelProvider.Factory viewModelFactory) {
        addNewParamsRequestFragment.viewModelFactory = viewModelFactory;
    }
}
