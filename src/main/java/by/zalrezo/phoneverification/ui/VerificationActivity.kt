/*
 * Runs the phone verification flow. It shows a phone entry fragment, then launches the code
 * verification screen through the feature provider. On success it shows a completion fragment or
 * finishes. The source, read once from the intent extra, controls the injected component, the
 * code-verification source passed on, and how the activity exits. finishWithResult is the shared
 * exit path, and every finish also resets the verification handler.
 */
package by.zalrezo.phoneverification.ui

import app.account.AccountInfo
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi.SOURCE
import by.zalrezo.phoneverification.R
import phoneverification2.DaggerPhoneVerificationComponent
import phoneverification2.PhoneVerificationDependencies
import by.zalrezo.phoneverification.ui.phone.PhoneValidationFragment
import phoneverification.complete.VerificationCompleteFragment
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import auth4.VerifyHandler

class VerificationActivity : BaseActivity() {

    /**
     * Lazy so the intent is read only when first needed. A missing extra or a name matching no
     * constant makes valueOf throw, which falls back to OTHER.
     */
    private val source: SOURCE by lazy {
        try {
            SOURCE.valueOf(intent.getStringExtra(KEY_SOURCE).orEmpty())
        } catch (t: Throwable) {
            SOURCE.OTHER
        }
    }
    @Inject
    lateinit var mediator: FeatureProvider
    @Inject
    lateinit var accountInfo: AccountInfo
    @Inject
    lateinit var verificationApi: VerifyHandler

    // Handles the result of the code verification screen
    private val verificationLauncher = registerForActivityResult(StartActivityForResult()) {
        // When the result is not OK, CHANGE_PHONE and MFA always report cancel. Other sources
        // report OK only if the account already has a verified phone, so a previously verified
        // user who backs out still returns OK. The activity finishes in every such case.
        return@registerForActivityResult when (it.resultCode) {
            RESULT_OK -> showCompleteFragment(it.data)
            else -> {
                when {
                    source === SOURCE.CHANGE_PHONE -> {
                        setResult(RESULT_CANCELED)
                    }
                    source === SOURCE.MFA -> {
                        setResult(RESULT_CANCELED)
                    }
                    accountInfo.isVerifiedPhone -> {
                        setResult(RESULT_OK)
                    }
                    else -> {
                        setResult(RESULT_CANCELED)
                    }
                }
                finish()
            }
        }
    }

    companion object {

        private const val KEY_SOURCE = "key_source"

        /**
         * Stores the enum as a string, which the source property parses back with valueOf.
         */
        fun createIntent(context: Context, source: SOURCE): Intent {
            return Intent(context, VerificationActivity::class.java).apply {
                putExtra(KEY_SOURCE, source.toString())
            }
        }
    }

    /**
     * Resetting here covers every exit path, including finishWithResult and the launcher callback.
     */
    override fun finish() {
        super.finish()
        verificationApi.resetVerification()
    }

    override fun injectDependencies() {
        super.injectDependencies()
        val builder = DaggerPhoneVerificationComponent.builder()
        // Passes source to the component, so the lazy intent read happens during injection at the
        // latest.
        builder.create(
            activityDependencies()[PhoneVerificationDependencies::class.java] as PhoneVerificationDependencies,
            source,
        ).injectVerificationActivity(this)
    }

    fun cancelVerification() = finishWithResult(RESULT_CANCELED)

    /**
     * Opens the main screen, then exits with OK through finishWithResult.
     */
    fun openAndFinish() {
        startActivity(mediator.mediatorApi.mainScreen(this))
        finishWithResult(RESULT_OK)
    }

    fun finishWithResult(result: Int) {
        // For ACTIVATION the result argument is ignored. The main screen is brought forward with
        // CLEAR_TOP and SINGLE_TOP instead of setting a result and finishing here.
        when (source) {
            SOURCE.ACTIVATION -> {
                startActivity(mediator.mediatorApi.mainScreen(this).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                })
            }
            else -> {
                setResult(result)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // With only one back stack entry left, the flow is exited through finishWithResult with
        // cancel before the default back handling runs.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finishWithResult(RESULT_CANCELED)
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.phver_activity)
        setupScreenContainer(this, R.id.fragment_container, true)
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment.
        if (savedInstanceState == null) {
            showValidationFragment()
        }
    }

    fun showCompleteFragment(data: Intent?) {
        // MFA skips the completion screen and finishes with OK. Other sources pass the phone
        // number from the result intent, which is null when no data came back.
        if (source == SOURCE.MFA) {
            finishWithResult(RESULT_OK)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    VerificationCompleteFragment.newInstance(source, data?.getStringExtra("phone_number_key"))
                )
                .commit()
        }
    }

    fun showValidationFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                PhoneValidationFragment.newInstance(source)
            ).commit()
    }

    fun startCodeVerification(token: String, phone: String) {
        // Exhaustive mapping of each source to the code verification source; adding a SOURCE
        // constant requires a branch here.
        val sourceToCodeSource = when (source) {
            SOURCE.ACTIVATION -> CodeVerificationFeatureApi.SOURCE.ACTIVATION_PHONE_NUMBER_VERIFICATION
            SOURCE.OTHER -> CodeVerificationFeatureApi.SOURCE.PHONE_NUMBER_VERIFICATION
            SOURCE.CHANGE_PHONE -> CodeVerificationFeatureApi.SOURCE.CHANGE_PHONE
            SOURCE.MFA -> CodeVerificationFeatureApi.SOURCE.MFA_PHONE_NUMBER_VERIFICATION
        }
        verificationLauncher.launch(
            mediator.codeVerificationFeatureApi.startVerificationWithSource(this, token, phone, sourceToCodeSource)
        )
    }
}
