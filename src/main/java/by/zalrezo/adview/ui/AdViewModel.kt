package by.zalrezo.adview.ui

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * Base of the ad view's bottom sheets that the ad view graph fills through
 * AdViewModelMembersInjector: the graph's view-model factory and the app's navigators.
 */
abstract class AdViewModel : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var logger: FeatureProvider
}
