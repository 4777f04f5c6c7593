/*
 * Shows a survey as a fully expanded bottom sheet whose Compose content is NpsScreen. newInstance
 * puts the four texts into fragment arguments and keeps the send callback in a plain field.
 * onCreate injects the view-model factory, and the view then collects the presenter's state.
 * Sending a score calls the callback and then switches the presenter to its success sheet.
 */
package by.zalrezo.nps.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.compose.ComposeView as composeView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.di4.fragmentDependencies
import javax.inject.Inject
import app.newsfeed.di.NpsDialogComponent
import app.newsfeed.di.NewsFeedDependencies
import nps.compose.NpsScreen
import app.theme.tokens.ZalrezoTheme

class NpsDialogFragment : BottomSheetDialogFragment() {

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory
	
	private val viewModel: NpsPresenter by viewModels { viewModelFactory }

	/**
	 * Only newInstance sets this, and it lives outside the arguments bundle, so a fragment
	 * recreated by the system has it null and a send then only shows success.
	 */
	private var onSendForm: ((Int, String) -> Unit)? = null

	/**
	 * Each of these getters reads its argument on every access and throws IllegalStateException
	 * when the key is missing, so the fragment must carry all four arguments.
	 */
	private val title: String
		get() = arguments?.getString(KEY_TITLE, null) ?: error("Must be started with title param")

	private val description: String
		get() = arguments?.getString(KEY_DESCRIPTION, null) ?: error("Must be started with description param")

	private val maxRatingDescription: String
		get() = arguments?.getString(KEY_MAX_RATING_DESCRIPTION, null)
			?: error("Must be started with maxRatingDescription param")

	private val minRatingDescription: String
		get() = arguments?.getString(KEY_MIN_RATING_DESCRIPTION, null)
			?: error("Must be started with minRatingDescription param")

	override fun getTheme(): Int = R.style.Base_Theme_Zalrezo_BottomSheet

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		NpsDialogComponent.builder()
			.create(fragmentDependencies()[NewsFeedDependencies::class.java] as NewsFeedDependencies)
			.inject(this)
	}

	/**
	 * The sheet opens at full height, and skipCollapsed makes a drag down hide it instead of
	 * stopping at the collapsed height.
	 */
	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
		(super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
			behavior.run {
				skipCollapsed = true
				state = BottomSheetBehavior.STATE_EXPANDED
			}
		}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = composeView {
		ZalrezoTheme {
			// Recomposes when showSuccess updates the presenter's flow, switching the sheet from
			// FORM to SUCCESS.
			val state by viewModel.uiState.collectAsState()
			NpsScreen(
				uiState = state,
				title = title,
				description = description,
				minRatingDescription = minRatingDescription,
				maxRatingDescription = maxRatingDescription,
				onNpsSend = remember(this@NpsDialogFragment) {
					{ score: Int, message: String ->
						onSendForm?.invoke(score, message)
						viewModel.showSuccess()
					}
				},
				onCloseScreenClick = remember(this@NpsDialogFragment) { ::dismiss },
			)
		}
	}

	companion object {
		private const val KEY_TITLE = "KEY_TITLE"
		private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
		private const val KEY_MIN_RATING_DESCRIPTION = "KEY_MIN_RATING_DESCRIPTION"
		private const val KEY_MAX_RATING_DESCRIPTION = "KEY_MAX_RATING_DESCRIPTION"

		fun newInstance(
			title: String,
			description: String,
			minRatingDescription: String,
			maxRatingDescription: String,
			onSendForm: (score: Int, message: String) -> Unit
		): NpsDialogFragment = NpsDialogFragment().apply {
			arguments = bundleOf(
				KEY_TITLE to title,
				KEY_DESCRIPTION to description,
				KEY_MIN_RATING_DESCRIPTION to minRatingDescription,
				KEY_MAX_RATING_DESCRIPTION to maxRatingDescription,
			)
			this.onSendForm = onSendForm
		}
	}
}
