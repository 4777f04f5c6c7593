/*
 * Hosts the activation flow screens: the launching Intent carries an activation type and an email,
 * and on first creation onCreate picks the fragment that matches the type. Hosted fragments call
 * back into the activity to set the title, register a retry action, and switch the shared progress
 * and error views through showProgress, showError and showContent.
 * onActivationCompleteFromConfirmEmail swaps the confirm-email fragment for a completion fragment
 * of the activation type. Intents should come from the companion factories, because the lazy
 * extras throw when either one is missing.
 */
package by.zalrezo.signup.ui.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.Toolbar

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.signup.R

import by.zalrezo.core.android.utils.Android
import views.bindView

class ActivationActivity : BaseActivity() {

    /**
     * Read lazily, and only from setupFragment, so a missing extra fails there rather than at
     * construction; on recreation with saved state it is never read.
     */
    private val activationType: String by lazy {
        intent.getStringExtra(KEY_ACTIVATION_TYPE)
            ?: throw RuntimeException("Activation type must be set, when start ActivationActivity")
    }

    private val email: String by lazy { intent.getStringExtra(KEY_EMAIL) ?: throw RuntimeException("Email must be set, when start ActivationActivity") }


    private val progress: View by bindView(R.id.D)

    private val error: View by bindView(R.id.m)

    private val retry: Button by bindView(R.id.F)

    private val toolbar: Toolbar by bindView(R.id.S)

    /**
     * Registered by a hosted fragment; while null, retry clicks do nothing.
     */
    private var onRetryClickListener: (() -> Unit)? = null

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
    }

    private fun setupFragment() {

        // Example: an Intent from newLostPasswordIntent carries "COMPLETE_LOST_PASSWORD", which
        // matches the second branch and builds a completion fragment of that type; any string
        // outside the three known types throws.
        val fragment: BaseFragment = when (activationType) {
            ACTIVATION_TYPE_CONFIRM_EMAIL -> ActivationConfirmEmailFragment.newInstance(email)
            ActivationCompletionFragment.ACTIVATION_TYPE_COMPLETION_REGISTRATION, ActivationCompletionFragment.ACTIVATION_TYPE_COMPLETE_LOST_PASSWORD ->
                ActivationCompletionFragment.newInstance(email, activationType)
            else -> throw RuntimeException("Unknown activation type $activationType")
        }

        // Runs only on the first onCreate, so a restored fragment in the container is kept on
        // recreation.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.i, fragment)
            .commit()
    }

    private fun setupViews() {
        // The listener field is read at click time rather than captured here, so a fragment can
        // register or replace it after onCreate.
        retry.setOnClickListener {
            onRetryClickListener?.invoke()
        }
    }

    /**
     * Uses the COMPLETION_ACTIVATION type, which none of the launch factories select; with no back
     * stack entry, Back leaves the activity instead of returning to the confirm-email screen.
     */
    fun onActivationCompleteFromConfirmEmail(email: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.i, ActivationCompletionFragment.newInstance(email, ActivationCompletionFragment.ACTIVATION_TYPE_COMPLETION_ACTIVATION))
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.b)
        if (savedInstanceState == null) {
            setupFragment()
        }
        setUpToolbar()
        setupViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The toolbar's up arrow acts like Back, yet the call still falls through to the
        // superclass, whose result is returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    fun setOnRetryClickListener(retryClickListener: (() -> Unit)?) {
        onRetryClickListener = retryClickListener
    }

    fun setupTitle(title: String) {
        setTitle(title)
    }

    /**
     * Hides both the progress and error views so the fragment content underneath shows.
     */
    fun showContent() {
        progress.visibility = View.GONE
        error.visibility = View.GONE
    }

    fun showError() {
        progress.visibility = View.GONE
        error.visibility = View.VISIBLE
    }

    /**
     * The keyboard is hidden first so it does not cover the progress view.
     */
    fun showProgress() {
        Android.hideKeyboard(this)
        progress.visibility = View.VISIBLE
        error.visibility = View.GONE
    }

    companion object {

        const val ACTIVATION_TYPE_CONFIRM_EMAIL = "ACTIVATION_EMAIL"

        private const val KEY_ACTIVATION_TYPE = "KEY_ACTIVATION_TYPE"

        private const val KEY_EMAIL = "EMAIL"

        fun newRegistrationIntent(context: Context, email: String): Intent =
            buildIntent(context, ActivationCompletionFragment.ACTIVATION_TYPE_COMPLETION_REGISTRATION, email)

        fun newLostPasswordIntent(context: Context, email: String): Intent =
            buildIntent(context, ActivationCompletionFragment.ACTIVATION_TYPE_COMPLETE_LOST_PASSWORD, email)

        fun newConfirmEmailIntent(context: Context, email: String): Intent =
            buildIntent(context, ACTIVATION_TYPE_CONFIRM_EMAIL, email)

        /**
         * Only place the two extras are written; the keys match the ones the lazy properties read.
         */
        fun buildIntent(context: Context, type: String, email: String): Intent =
            Intent(context, ActivationActivity::class.java).apply {
                putExtra(KEY_ACTIVATION_TYPE, type)
                putExtra(KEY_EMAIL, email)
            }

    }

}
