/*
 * Shows the first deactivation screen in Compose. Its two actions open ad insertion or the profile
 * and then finish the host DeactivationActivity with a result. The reason arrives as an integer
 * argument set by newInstance, and the deactivate-advert feature is enabled only when it equals
 * the sold-on-site value.
 */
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
import app.deactivation2.DaggerDeactivationComponent
import app.deactivation2.DeactivationDependencies
import javax.inject.Inject

class FirstDeactivationFragment : ViewBindingFragment() {

    companion object {
        private const val KEY_DEACTIVATION_REASON = "key_deactivation_reason"

        fun newInstance(deactivationReason: DeactivationReason?): FirstDeactivationFragment {
            return FirstDeactivationFragment().apply {
                // Stores the parent reason's str rather than the reason itself; a null reason or
                // parent puts null under the key.
                arguments = bundleOf(KEY_DEACTIVATION_REASON to deactivationReason?.parent?.str)
            }
        }
    }

    @Inject
    lateinit var mediator: FeatureProvider

    private val deactivationReason by lazy(LazyThreadSafetyMode.NONE) {
        // Bundle.getInt returns 0 when the key is absent or holds null, so this is null only when
        // the fragment has no arguments.
        arguments?.getInt(KEY_DEACTIVATION_REASON)
    }

    private val hostActivity: DeactivationActivity? get() = activity as? DeactivationActivity

    private fun hasSoldOnSiteReason() =
        deactivationReason == DeactivationReason.SOLD_ON_SITE.str

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // When the activity is not a DeactivationActivity, both callbacks start nothing and
            // finish nothing; otherwise they start the target and then finish the host.
            DeactivationScreen(
                withDeactivateAdvertFeature = hasSoldOnSiteReason(),
                onOpenAdInsertion = {
                    hostActivity?.let { activity ->
                        activity.startActivity(mediator.adInsertionNavigator.advertInsertion(requireContext(), false, AdInsertionComesFrom.DeactivationScreen))
                    }
                    hostActivity?.finishWithResult()
                },
                onOpenProfile = {
                    hostActivity?.let { activity ->
                        val intent = mediator.profileIntentProvider.createIntent(requireContext()).apply {
                            // Brings an existing profile activity in the task to the front instead
                            // of stacking a new one.
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }

                        activity.startActivity(intent)
                    }
                    hostActivity?.finishWithResult()
                }
            )
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Sets the lateinit mediator that both screen callbacks read, so they must not run before
        // this injection.
        DaggerDeactivationComponent.factory()
            .create(fragmentDependencies().get(DeactivationDependencies::class.java) as DeactivationDependencies)
            .injectFirstFragment(this)
    }
}
