/*
 * Assigns a feature provider and a view-model factory to two separate fields of
 * FillAccountInfoBottomSheetDialog. Each setter touches one field only, so they can run in either
 * order.
 */
package by.zalrezo.solranor.ui.adinsertion;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

public final class FillAccountInfoInjector {

    public static void injectMediator(FillAccountInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog, FeatureProvider mediator) {
        fillSelfEmployedInfoBottomSheetDialog.mediator = mediator;

    }

    public static void injectViewModelFactory(FillAccountInfoBottomSheetDialog fillSelfEmployedInfoBottomSheetDialog, ViewModelProvider.Factory viewModelFactory) {
        fillSelfEmployedInfoBottomSheetDialog.viewModelFactory = viewModelFactory;
    }



}
