/*
 * Shows the final screen of phone verification. newInstance packs the source and phone into
 * arguments, which are read lazily on first use. onSetupViews builds the Dagger component with
 * that source and injects the tracker, and onStart reports the screen as shown. onViewCreated
 * wires the proceed button and, for a phone change, swaps in a success image and texts. Tapping
 * proceed hands control to the hosting VerificationActivity.
 */
package phoneverification.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.phoneverification.R
import by.zalrezo.phoneverification.ui.VerificationActivity
import by.zalrezo.resources.R as SharedR
import javax.inject.Inject
import phoneverification2.DaggerPhoneVerificationComponent
import phoneverification2.PhoneVerificationDependencies
import phoneverification.tracking.FeedbackTracker

class VerificationCompleteFragment : ViewBindingFragment() {

    /**
     * lateinit and read in onStart, so injection in onSetupViews must already have run, or the
     * access throws.
     */
    @Inject lateinit var tracker: FeedbackTracker

    /**
     * Parsed once on first access; later changes to the arguments are not seen.
     */
    private val source by lazy { readSource(this) }
    private val phone by lazy { readPhone(this) }

    private val image by bindView<ImageView>(R.id.icon_main)
    private val header by bindView<TextView>(R.id.header)
    val message by bindView<TextView>(R.id.body)
    val proceed by bindView<Button>(R.id.proceed)


    private val verificationActivity: VerificationActivity?
        get() = activity as? VerificationActivity


    private fun onProceedClick(view: View) {
        // Does nothing when the host activity is not a VerificationActivity.
        verificationActivity?.openAndFinish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.phver_verification_complete_fragment, container, false)

    override fun onStart() {
        super.onStart()
        tracker.trackShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        proceed.setOnClickListener { onProceedClick(it) }

        // Other sources keep the image and texts from the layout.
        if (source == PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE) {
            image.setImageResource(SharedR.drawable.ic_success)
            header.text = getString(SharedR.string.phver_validation_change_success_phone_title)
            // The phone number is formatted into the hint string.
            message.text = getString(SharedR.string.phver_validation_change_success_phone_hint, phone)
            proceed.text = getString(SharedR.string.ok_good)
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        DaggerPhoneVerificationComponent
            .builder()
            .create(
                fragmentDependencies()[PhoneVerificationDependencies::class.java] as PhoneVerificationDependencies,
                source
            )
            .injectVerificationCompleteFragment(this)
    }

    companion object {

        fun newInstance(
            source: PhoneVerificationFeatureApi.SOURCE,
            phone: String?
        ): Fragment {
            return VerificationCompleteFragment().apply {
                arguments = bundleOf(
                    "key_source" to source.toString(),
                    "key_phone" to phone
                )
            }
        }

        private fun readPhone(fragment: VerificationCompleteFragment): String? {
            return fragment.arguments?.getString("key_phone")
        }

        // Falls back to OTHER when the argument is missing or not a known source.
        private fun readSource(fragment: VerificationCompleteFragment): PhoneVerificationFeatureApi.SOURCE {
            // enumValueOf throws IllegalArgumentException for a missing or unknown name, and
            // runCatching turns that into the default.
            return runCatching {
                enumValueOf<PhoneVerificationFeatureApi.SOURCE>(fragment.arguments?.getString("key_source").orEmpty())
            }.getOrDefault(PhoneVerificationFeatureApi.SOURCE.OTHER)
        }
    }
}
