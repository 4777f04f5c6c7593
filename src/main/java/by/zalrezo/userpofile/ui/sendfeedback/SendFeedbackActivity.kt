/*
 * Shows a FeedbackFormFragment for a token passed in the launching intent and closes with
 * RESULT_OK once the form reports success, cancel or close. onCreate first injects dependencies
 * through a Dagger component built from the feature dependencies found via DependencyHolders. It
 * then registers the TrustClient before calling super.onCreate, and finally sets the layout and
 * attaches the fragment. The form's progress callbacks hide the keyboard at start, on completion
 * and on failure.
 */
package by.zalrezo.userpofile.ui.sendfeedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import by.zalrezo.userpofile.di.DaggerUserProfileComponent
import by.zalrezo.userpofile.di.UserProfileFeatureDependencies
import dependencies.DependencyHolders
import feedbackcallbacks.FeedbackProgressListener
import feedbackcallbacks.FeedbackResultListener
import feedbackform.FeedbackFormFragment
import security.TrustClient
import userprofile.R
import utils.ViewUtils
import javax.inject.Inject

class SendFeedbackActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trust: TrustClient

    override fun injectDependencies() {
        // Already injected
        if (::trust.isInitialized) {
            return
        }
        super.injectDependencies()
        val dependencies = DaggerUserProfileComponent.factory()
            .create(DependencyHolders.find(this).get(UserProfileFeatureDependencies::class.java) as UserProfileFeatureDependencies)
        dependencies.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that trust is set when it is registered. The
        // isInitialized guard turns any later call into a no-op.
        injectDependencies()
        trust.register(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_feedback)
        setupSendFragment()
    }

    fun setupSendFragment() {
        // Reading token throws IllegalArgumentException when the intent has no token extra, so the
        // activity has to be started through createIntent.
        val fragment = FeedbackFormFragment.newInstance(token)
        fragment.setResultListener(
            object : FeedbackResultListener {
                override fun onSuccess() {
                    // All three outcomes finish with RESULT_OK, so the caller cannot tell success
                    // from cancel by the result code.
                    finishWithResult()
                }

                override fun onCancel() {
                    finishWithResult()
                }

                override fun onClose() {
                    finishWithResult()
                }
            }
        )
        fragment.setProgressListener(object : FeedbackProgressListener {
            override fun onStart() {
                ViewUtils.hideKeyboard(this@SendFeedbackActivity)
            }

            override fun onComplete() {
                ViewUtils.hideKeyboard(this@SendFeedbackActivity)
            }

            override fun onFailure(code: Int) {
                ViewUtils.hideKeyboard(this@SendFeedbackActivity)
            }
        })
        supportFragmentManager.beginTransaction().apply {
            s(R.id.send_feedback_container, fragment)
            i()
        }
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    val token: String
        get() {
            return intent.getStringExtra(KEY_TOKEN)
                ?: throw IllegalArgumentException("Token must be set up when start send feedback activity")
        }

    companion object {
        private const val KEY_TOKEN = "token"

        fun createIntent(ctx: Context, token: String): Intent {
            val intent = Intent(ctx, SendFeedbackActivity::class.java)
            intent.putExtra(KEY_TOKEN, token)
            return intent
        }
    }
}
