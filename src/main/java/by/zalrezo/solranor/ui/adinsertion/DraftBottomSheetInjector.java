/*
 * Sets the view-model factory on an AdInsertionDraftBottomSheetDialog by assigning its field
 * directly, with no null check.
 */
package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

public final class DraftBottomSheetInjector {

    public static void injectViewModelFactory(AdInsertionDraftBottomSheetDialog draftBottomSheetDialog, ViewModelProvider.Factory viewModelFactory) {
        draftBottomSheetDialog.viewModelFactory = viewModelFactory;
    }
}
