/*
 * Builds its view with composeView around BoundingBoxSource, passing the phone from the arguments
 * and a callback that sets RESULT_OK on the hosting activity and finishes it. In onSetupViews the
 * fragment looks up MfaFeatureDependencies by class, builds the Dagger component with them and
 * injects itself, and onStart then uses the injected tracker to record each time the screen is
 * shown. The phone is read lazily, so a missing argument fails only when the content first reads
 * it.
 */
package by.zalrezo.mfa.ui.turn

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.zalrezo.re.ui.compose.ComposeView as composeView
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import cookies.DaggerMfaComponent as MfaFeatureComponent
import cookies.MfaFeatureDependencies
import mfatracking.MfaTracker
import app.mfa.turn.MfaTurnSuccessScreen as BoundingBoxSource

class MfaTurnSuccessFragment : ViewBindingFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            BoundingBoxSource(phone) {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }

    /**
     * Throws IllegalArgumentException when the arguments lack KEY_PHONE; newInstance is what sets
     * it.
     */
    private val phone by lazy { arguments?.getString(KEY_PHONE) ?: throw IllegalArgumentException("Phone must be set when starting MfaSuccessFragment") }

    /**
     * Assigned by inject in onSetupViews; if onStart runs before that, reading this lateinit
     * property throws.
     */
    @Inject lateinit var tracker: MfaTracker

    override fun onStart() {
        super.onStart()
        tracker.trackScreenShown()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Throws if no MfaFeatureDependencies entry is registered for that class, because a null
        // result cannot be cast to the non-null type.
        val dependencies = fragmentDependencies()[MfaFeatureDependencies::class.java] as MfaFeatureDependencies
        MfaFeatureComponent.builder()
            .dependencies(dependencies)
            .build().inject(this)
    }

    companion object {
        private const val KEY_PHONE = "KEY_PHONE"

        fun newInstance(phone: String): MfaTurnSuccessFragment {
            val instance = MfaTurnSuccessFragment()
            instance.arguments = bundleOf(KEY_PHONE to phone)
            return instance
        }
    }
}
