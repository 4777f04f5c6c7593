/*
 * Shows the verification-complete screen for the flow source stored in its arguments. Injection
 * builds the Dagger component from the fragment dependencies plus that source, which supplies the
 * factory and tracker. The tracker reports the screen on each start, and the proceed button hands
 * control back to the hosting verification activity.
 */
package by.zalrezo.phoneverification.ui.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.phoneverification.R
import by.zalrezo.phoneverification.ui.VerificationActivity
import app.di4.fragmentDependencies
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi.SOURCE as VerificationSource
import javax.inject.Inject
import phoneverification.tracking.FeedbackTracker
import phoneverification2.DaggerPhoneVerificationComponent
import phoneverification2.PhoneVerificationDependencies

class VerificationCompleteFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The tracker for this flow's source: the component is created with the source, and its
     * tracker provider picks the tracker for it.
     */
    @Inject
    lateinit var tracker: FeedbackTracker

    private val source: VerificationSource by lazy {
        // A missing argument or any string that matches no constant makes valueOf throw, and
        // runCatching turns that into OTHER instead of crashing.
        runCatching { VerificationSource.valueOf(arguments?.getString(KEY_SOURCE).orEmpty()) }.getOrElse {
            VerificationSource.OTHER
        }
    }

    private val proceed: Button by bindView(R.id.proceed)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.phver_verification_complete_fragment, container, false)
    }

    override fun onInject() {
        super.onInject()
        // The lazy source is first needed here, so the arguments written by create must already be
        // on the fragment when injection runs.
        DaggerPhoneVerificationComponent.builder()
                .create(fragmentDependencies()[PhoneVerificationDependencies::class.java] as PhoneVerificationDependencies, source)
                .injectVerificationCompleteFragment(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen reports it as shown again.
        tracker.trackShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast yields null under any other host activity, so the click then does nothing.
        proceed.setOnClickListener { verificationActivity()?.openAndFinish() }
    }

    private fun verificationActivity(): VerificationActivity? {
        return activity as? VerificationActivity
    }

    companion object {
        private const val KEY_SOURCE = "key_source"

        fun create(source: VerificationSource): Fragment = VerificationCompleteFragment().apply {
            // Stored as a string that the lazy source parses back with valueOf.
            arguments = bundleOf(KEY_SOURCE to source.toString())
        }
    }
}
