/*
 * Hosts a three-screen phone verification flow of phone entry, SMS code and completion, and acts
 * as the navigator that the shared view model is built with. Each screen is a fragment transaction
 * in one container, and the back stack records how far the flow has gone. The activity finishes
 * with RESULT_OK from completion, or with RESULT_CANCELED when the user cancels or backs out.
 */
package se.alvotia.belarus.signup

import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.AndroidInjection

import javax.inject.Inject

import se.alvotia.belarus.R
import se.alvotia.belarus.phone.verification.navigation.VerificationNavigator
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM
import se.alvotia.belarus.signup.success.VerificationCompleteFragment
import se.alvotia.belarus.signup.validation.PhoneValidationFragment
import se.alvotia.belarus.signup.verification.SMSCodeVerificationFragment

class VerificationActivity : AppCompatActivity(),
        VerificationNavigator {

    private lateinit var sharedVM: SharedVerificationVM

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set before any restored
        // fragment starts.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_verification)

        // Scoped to this activity, so the same instance survives configuration changes.
        sharedVM = ViewModelProviders.of(this, viewModelFactory).get(SharedVerificationVM::class.java)

        // The first screen goes onto the back stack too, so one entry means phone entry is
        // showing, and back from it cancels the flow (see onBackPressed).
        if (savedInstanceState == null) {
            // Skipped on recreation, because the fragment manager restores the existing fragments
            // and back stack itself.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, PhoneValidationFragment(), "validation")
                    .addToBackStack("validation")
                    .commit()
        }
    }

    private fun deliverVerificationResult(result: Int) {
        // The result is set before finish so that it is returned to the starting activity.
        setResult(result)
        finish()
    }

    // --- Validation navigation --- //

    override fun onSMSSent() {
        // Uses add rather than replace, which keeps phone entry underneath the SMS screen, so
        // popping this entry shows phone entry again.
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SMSCodeVerificationFragment(), "sms_verification")
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack("sms_verification")
                .commit()
    }

    // --- SMS Code navigation --- //
    override fun onSMSCodeVerified() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, VerificationCompleteFragment())
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit()
        // Clears every back stack entry, so the count is zero on the completion screen and
        // pressing back there ends the flow with RESULT_CANCELED.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun changePhoneNumber() {
        // Pops the SMS entry to return to phone entry.
        supportFragmentManager.popBackStack()
    }

    override fun cancelPhoneValidation() {
        deliverVerificationResult(RESULT_CANCELED)
    }

    override fun cancelSMSCodeVerification() {
        supportFragmentManager.popBackStack()
    }

    override fun openSupport() {
        startActivity(createSupportIntent())
    }

    // --- Complete navigation ---//
    override fun completeVerification() {
        deliverVerificationResult(RESULT_OK)
    }

    override fun onBackPressed() {
        // This reads supportFragmentManager, which holds the flow's back stack; one entry means
        // the first screen is showing, so back from it cancels the flow.
        val fm = supportFragmentManager
        if (fm.backStackEntryCount <= 1) {
            deliverVerificationResult(RESULT_CANCELED)
        }
        // Still runs after finishing; when there are more entries, it pops the top screen.
        super.onBackPressed()
    }

    companion object {
        /**
         * Request code constant for callers; this class itself only sets the result.
         */
        const val REQUEST_CODE_VERIFY_PHONE_NUMBER = 9102

        fun createVerificationIntent(context: Context): Intent {
            return Intent(context, VerificationActivity::class.java)
        }

        fun createVerificationIntent(fragment: Fragment): Intent {
            // Throws if the fragment is not attached, because its context is null then.
            return createVerificationIntent(fragment.context!!)
        }

        fun createSupportIntent(): Intent {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://support.marketplace.example/hc/ru/sections/360000114885")
            return intent
        }
    }
}
