/*
 * Bottom sheet that Dagger injects in onCreate. It then builds its content from a view model
 * shared with the activity, keyed by a parent category taken from the arguments, and tracks a
 * popup view once its view exists. The fill action tracks a click and then opens personal data
 * settings. Close and cancel both call confirm on the view model, and every path ends in dismiss.
 * Use create() so the category argument is set.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import app.di4.fragmentDependencies
import app.fragment.SafeBottomSheetFragment
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.solranor.ui.adinsertion.compose.FillAccountInfoBottomSheetDialogContent
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import javax.inject.Inject

class FillSelfEmployedInfoBottomSheetDialog : SafeBottomSheetFragment() {

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject
  lateinit var mediator: FeatureProvider

  /**
   * Scoped to the activity, so this state outlives the dialog. The factory is injected, so the
   * first access must come after the injection in onCreate.
   */
  private val viewModel: SelfEmployedInfoViewModel2 by viewModels(
    ownerProducer = { requireActivity() },
    factoryProducer = { viewModelFactory }
  )

  /**
   * This is null only when there is no arguments bundle. A bundle without the key gives 0L, not
   * null.
   */
  private val parentCategory: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(PARENT_CATEGORY) }



  override fun getTheme(): Int {
    return R.style.BottomSheetStyleNew
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This must run before viewModel or mediator is used. Otherwise the lateinit fields throw.
    DaggerSolraNorComponent.newBuilder()
      .create(fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies)
      .injectSelfEmployedInfoBottomSheet(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = composeView {
    ZalrezoTheme {
      // This runs inside composition, so it is evaluated again whenever this scope recomposes.
      val content = viewModel.buildSelfEmployedInfo(requireContext(), parentCategory)
      FillAccountInfoBottomSheetDialogContent(
        content,
        onFillData = {
          openSelfEmployedForm()
        },
        onClose = {
          onCloseClicked()
        }
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is tracked once for each view creation, including when the view is created again.
    viewModel.trackPopupView(parentCategory)
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    // Cancelling is treated the same as the close button.
    viewModel.confirm()
    dismiss()
  }

  private fun openSelfEmployedForm() {
    viewModel.trackConfirmClick(parentCategory)
    startActivity(mediator.personalDataNavigator.personalDataSettings(requireContext(), 1))
    dismiss()
  }

  private fun onCloseClicked() {
    viewModel.confirm()
    dismiss()
  }

  companion object {
    private const val PARENT_CATEGORY = "PARENT_CATEGORY"
    fun create(parentCategory: Long): FillSelfEmployedInfoBottomSheetDialog {
      return FillSelfEmployedInfoBottomSheetDialog().apply {
        arguments = bundleOf(PARENT_CATEGORY to parentCategory)
      }
    }
  }
}
