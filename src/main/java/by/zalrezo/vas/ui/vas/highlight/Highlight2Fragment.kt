/*
 * Shows the highlight paid-service screen. It reads optional list and ad IDs from its arguments
 * and asks HighlightVM to load them. While waiting it switches a ViewAnimator between a progress
 * child and an error child. When data arrives it passes the options and details to the shared VAS
 * screen opener instead of drawing them itself. viewModelFactory must be injected before
 * highlightVM is first read in loadVip, because the viewModels delegate reads the factory only
 * then.
 */
package by.zalrezo.vas.ui.vas.highlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector
import by.zalrezo.vas.ui.vas.openVasScreenOrThrow
import javax.inject.Inject
import tracking.BumpTracker
import by.zalrezo.sharedmodels.entity.vas.VasType

class Highlight2Fragment : BaseFragment() {

    private val animator: ViewAnimator by bindView(R.id.animator)

    private val error: ErrorView by bindView(R.id.error)

    private val highlightVM: HighlightVM by viewModels { viewModelFactory }

    /**
     * Null when the fragment has no arguments; otherwise it is whatever getLongOrNull returns for
     * the key.
     */
    private val adID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.run { getLongOrNull(AD_ID) } }

    private val listID: Long? by lazy(LazyThreadSafetyMode.NONE) { arguments?.run { getLongOrNull(LIST_ID) } }

    val vasType: VasType = VasType.HIGHLIGHT

    lateinit var bumpTracker: BumpTracker
        @Inject set

    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_highlight, container, false)
    }


    override fun onInject() {
        super.onInject()
        VasInjector.from(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadVip()
    }

    private fun loadVip() {
        highlightVM.load(vasType, adID, listID)
        // Because the observer is bound to viewLifecycleOwner, it is dropped when the view is
        // destroyed. A recreated view registers a new observer and calls load again.
        highlightVM.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * Idle shows progress and Failed shows the error view. Loaded leaves this screen's views alone
     * and opens the VAS screen with this fragment's vasType.
     */
    internal fun handleState(state: HighlightVM.State) = when (state) {
        is HighlightVM.State.Failed -> {
            showChild(R.id.error)
            error.setupError(state.exception)
        }
        HighlightVM.State.Idle -> showChild(R.id.progress)
        is HighlightVM.State.Loaded -> {
            openVasScreenOrThrow {
                openVasScreen(state.data.options, state.data.details, false, vasType = vasType)
            }
        }
    }

    private fun showChild(@IdRes id: Int) {
        // indexOfFirst gives -1 when no child has the ID. With children [progress, error], asking
        // for R.id.error gives 1.
        val nextChild = animator.children.indexOfFirst { it.id == id }
        // The equality check runs first, so a repeated state leaves the displayed child and its
        // animation untouched.
        if (animator.displayedChild != nextChild) {
            if (nextChild < 0) throw IllegalArgumentException("View with ID $id not found.")
            animator.displayedChild = nextChild
        }
    }

    companion object {

        private const val AD_ID = "AD_ID"
        private const val LIST_ID = "LIST_ID"

        /**
         * Either ID may be null; bundleOf stores the null, and the lazy properties read it back as
         * null.
         */
        fun newInstance(listID: Long?, adID: Long?): Fragment = Highlight2Fragment().apply {
            arguments = bundleOf(LIST_ID to listID, AD_ID to adID)
        }
    }
}
