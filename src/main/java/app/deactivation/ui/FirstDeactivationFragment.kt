package app.deactivation.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.deactivation.data.DeactivationReason
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import deactivation.compose.DeactivationScreen
import by.zalrezo.deactivation.di.DaggerDeactivationComponent
import by.zalrezo.deactivation.di.DeactivationFeatureDependencies
import javax.inject.Inject

class FirstDeactivationFragment : ViewBindingFragment() {

    companion object {
        private const val KEY_DEACTIVATION_REASON = "key_deactivation_reason"

        /**
         * The argument holds the parent reason's code, not the reason itself. A null reason, or
         * one without a parent, stores null.
         */
        fun newInstance(deactivationReason: DeactivationReason?): FirstDeactivationFragment {
            return FirstDeactivationFragment().apply {
                arguments = bundleOf(KEY_DEACTIVATION_REASON to deactivationReason?.parent?.str)
            }
        }
    }

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * This is an unsynchronized lazy value. The argument is read on first access and then kept for
     * the fragment's lifetime.
     */
    private val deactivationReason by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_DEACTIVATION_REASON)
    }

    private val hostActivity: DeactivationActivity? get() = activity as? DeactivationActivity

    /**
     * This is true only when the stored argument equals the sold-on-site code.
     */
    private fun hasSoldOnSiteReason() =
        deactivationReason == DeactivationReason.SOLD_ON_SITE.str

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            DeactivationScreen(
                soldOnSite = hasSoldOnSiteReason(),
                onPublishAnnouncement = {
                    hostActivity?.let { activity ->
                        activity.startActivity(mediator.adInsertionFeature.createAdvertInsertionIntent(requireContext(), false, AdInsertionComesFrom.DeactivationScreen))
                    }
                    hostActivity?.finishDeactivation()
                },
                onIAdded = {
                    hostActivity?.let { activity ->
                        val intent = mediator.targetScreenFeature.createIntent(requireContext()).apply {
                            // If the target screen is already in the task, it is brought forward
                            // instead of a new copy being stacked.
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }

                        activity.startActivity(intent)
                    }
                    hostActivity?.finishDeactivation()
                }
            )
        }
    }

    /**
     * Injection happens here. The mediator is lateinit, so the compose callbacks that use it throw
     * if they run before this call.
     */
    override fun onSetupViews() {
        super.onSetupViews()
        DaggerDeactivationComponent.builder()
            .dependencies(fragmentDependencies().get(DeactivationFeatureDependencies::class.java) as DeactivationFeatureDependencies)
            .inject(this)
    }
}
