/*
 * Collects a written review before deactivation and shows the submission's progress, error or
 * success. setupViewModel gets FirstDeactivationVM from the injected factory and observes it.
 * Typing toggles the review button through enableReviewButton. Review and retry send the current
 * text, and each state switches the ViewAnimator to the matching child. Success hides the keyboard
 * and opens a dialog that ends the activity through finishWithResult, and "no thanks" ends it
 * straight away. onInject must fill viewModelFactory before onViewCreated reads it, or the
 * lateinit access throws.
 */
package by.zalrezo.deactivation.ui.firstdeactivation

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ViewAnimator

import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import by.zalrezo.core.android.utils.Android

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.DeactivationActivity
import androidx.appcompat.app.AlertDialog
import by.zalrezo.re.ui.widget.error.ErrorView

import textwatcher.SimpleTextWatcher

import javax.inject.Inject

import dependencies.DependencyLocator

import by.zalrezo.deactivation.di.DaggerDeactivationComponent
import by.zalrezo.deactivation.di.DeactivationFeatureDependencies

class FirstDeactivationFragment : BaseFragment() {
    /**
     * setupViewModel assigns this before setupActions registers any listener, so every listener
     * that reads it finds it set.
     */
    lateinit var firstDeactivationVM: FirstDeactivationVM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val error by bindView<ErrorView>(R.id.error)
    private val review by bindView<Button>(R.id.review)
    private val noThanks by bindView<Button>(R.id.no_thanks)
    private val input by bindView<EditText>(R.id.input)
    private val progress by bindView<ProgressBar>(R.id.progress)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.deactivation_first_fragment, container, false)
    }

    override fun onInject() {
        super.onInject()
        // The hard cast throws if the dependency lookup for this fragment returns null or an
        // object of another type.
        DaggerDeactivationComponent.builder()
            .deactivationFeatureDependencies(
                DependencyLocator.findDependencies(this).get(DeactivationFeatureDependencies::class.java) as DeactivationFeatureDependencies
            )
            .build()
            .inject(this)
    }

    private fun deactivationActivity(): DeactivationActivity? {
        // Returns null when the fragment is hosted by another activity, so every finishWithResult
        // call through it then does nothing.
        return activity as? DeactivationActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupActions()
    }

    private fun setupActions() {
        review.setOnClickListener {
            firstDeactivationVM.review(input.text.toString())
        }

        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Every edit re-evaluates the button, so clearing or blanking the field disables
                // it again.
                firstDeactivationVM.onReviewChanged(s.toString())
            }
        })

        error.setOnRetryListener {
            // Retry sends whatever the field holds now, which may differ from the text that
            // failed.
            firstDeactivationVM.review(input.text.toString())
        }

        noThanks.setOnClickListener {
            deactivationActivity()?.finishWithResult()
        }
    }

    private fun setupViewModel() {
        firstDeactivationVM = ViewModelProvider(this, viewModelFactory).get(FirstDeactivationVM::class.java)
        // state keeps its last value and is observed again when the view is recreated, so a stored
        // SuccessState shows the dialog a second time.
        firstDeactivationVM.state.observe(viewLifecycleOwner, Observer { showState(it) })
        firstDeactivationVM.enableReviewButton.observe(viewLifecycleOwner, Observer { review.isEnabled = it })
    }

    private fun showState(viewState: FirstDeactivationVM.ViewState) {
        when (viewState) {
            FirstDeactivationVM.ViewState.SuccessState -> {
                // The child is found by ID, not by position. require throws
                // IllegalArgumentException only when no child matches, because an index of -1
                // never equals displayedChild.
                val index = animator.children.indexOfFirst { it.id == R.id.success }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.success} not found." }
                    animator.displayedChild = index
                }
                Android.hideKeyboard(activity)
                showSuccessDialog()

            }
            is FirstDeactivationVM.ViewState.ErrorState -> {
                val index = animator.children.indexOfFirst { it.id == R.id.error }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.error} not found." }
                    animator.displayedChild = index
                }
                // The error child stays in place across retries. Only its content is refreshed
                // with the new Throwable.
                error.setupError(viewState.error)
            }
            FirstDeactivationVM.ViewState.LoadingState -> {
                // No keyboard or dialog handling here. The progress child simply replaces whatever
                // was shown.
                val index = animator.children.indexOfFirst { it.id == R.id.progress }
                if (animator.displayedChild != index) {
                    require(index >= 0) { "View with ID ${R.id.progress} not found." }
                    animator.displayedChild = index
                }
            }
        }
    }

    private fun showSuccessDialog() {
        // Without a context the dialog is skipped, and finishWithResult is then never reached
        // from here.
        val contextLocal = context ?: return
        // The dialog cannot be cancelled, so it closes only through the positive button. That
        // click also dismisses it, so both callbacks run.
        AlertDialog.Builder(contextLocal)
            .setTitle(getString(by.zalrezo.resources.R.string.deactivation_first_success_title))
            .setMessage(SpannableStringBuilder(getString(by.zalrezo.resources.R.string.deactivation_first_success_message)))
            .setCancelable(false)
            .setOnDismissListener {
                deactivationActivity()?.finishWithResult()
            }
            .setPositiveButton(by.zalrezo.resources.R.string.deactivation_first_success_ok) { _, _ ->
                deactivationActivity()?.finishWithResult()
            }
            .show()
    }
}
