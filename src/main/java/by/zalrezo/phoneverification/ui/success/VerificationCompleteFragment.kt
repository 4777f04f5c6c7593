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
import ci.Tracker
import ci.TrackerFactory
import ei.PhoneVerificationComponents
import ei.PhoneVerificationFeatureDependencies
import javax.inject.Inject
import m6.DependencyLocator
import yb.VerificationFlow.VerificationSource

class VerificationCompleteFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackerFactory: TrackerFactory

    private val source: VerificationSource by lazy {
        // A missing, unknown or renamed source name makes valueOf throw, so tracking falls back to
        // OTHER instead of crashing the screen.
        runCatching { VerificationSource.valueOf(arguments?.getString(KEY_SOURCE).orEmpty()) }.getOrElse {
            VerificationSource.OTHER
        }
    }

    /**
     * Lazy so the factory is only used after onInject has filled trackerFactory; touching tracker
     * earlier would fail on the uninitialised property.
     */
    private val tracker: Tracker by lazy {
        trackerFactory.create(source)
    }

    private val proceed: Button by bindView(R.id.f)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.c, container, false)
    }

    override fun onInject() {
        super.onInject()
        PhoneVerificationComponents.builder()
                .dependencies(DependencyLocator.findDependencies(this).get(PhoneVerificationFeatureDependencies::class.java) as PhoneVerificationFeatureDependencies)
                .inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Tracks on every start, so returning to this screen from the background counts again.
        tracker.track()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Does nothing when the host is not a VerificationActivity, since the safe cast yields
        // null.
        proceed.setOnClickListener { verificationActivity()?.completeVerification() }
    }

    private fun verificationActivity(): VerificationActivity? {
        return activity as? VerificationActivity
    }

    companion object {
        private const val KEY_SOURCE = "key_source"

        /**
         * Stores the enum by name so the source lazy property can restore it with valueOf.
         */
        fun create(source: VerificationSource): Fragment = VerificationCompleteFragment().apply {
            arguments = bundleOf(KEY_SOURCE to source.toString())
        }
    }
}
