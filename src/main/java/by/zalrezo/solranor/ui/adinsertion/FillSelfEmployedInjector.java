/*
 * Assigns a feature provider and a view-model factory to separate fields of
 * FillSelfEmployedInfoBottomSheetDialog. Neither setter depends on the other, and null values are
 * stored unchecked.
 */
package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FillSelfEmployedInjector {
    public static void injectMediator(FillSelfEmployedInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog, FeatureProvider mediator) {
        fillSelfEmployedInfoBottomSheetDialog.mediator = mediator;

    }

    public static void injectViewModelFactory(FillSelfEmployedInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog, ViewModelProvider.Factory viewModelFactory) {
        fillSelfEmployedInfoBottomSheetDialog.viewModelFactory = viewModelFactory;
    }

}
