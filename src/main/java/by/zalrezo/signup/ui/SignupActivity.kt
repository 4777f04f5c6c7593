/*
 * Hosts the sign-up flow and opens on either the login or the registration side. The intent from
 * one of the two factory methods sets the sign-up type, and on first creation that type is passed
 * into a SignupContainerFragment placed in the content container. onInject fills the injected
 * members from the feature dependencies, and the OAuth SDK client is configured on every onCreate.
 * Child screens share one set of progress and error views through showProgress, showContent and
 * showError, and the retry button calls the callback they register. finishWithSuccess may first
 * ask for the notification permission before returning RESULT_OK, and every finish call releases
 * the authorization API.
 */
package by.zalrezo.signup.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.isVisible
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.resources.R.string
import by.zalrezo.signup.R.id
import by.zalrezo.signup.R.layout
import by.zalrezo.signup.di.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies
import auth.AuthorizationApi
import dependencies.DependencyLocator
import mailru.MailRuAuthConfig
import mailru.MailRuScopes
import permissions.PermissionHelper
import ru.mail.auth.sdk.OAuthParams
import ru.mail.auth.sdk.b_2
import by.zalrezo.core.android.utils.Android
import utils.ErrorMapper
import views.bindView
import javax.inject.Inject

class SignupActivity : BaseActivity() {
    companion object {
        /**
         * Used only by the two factory intents and signupType. The container fragment keeps its
         * own argument key, which happens to have the same text.
         */
        private const val KEY_SIGNUP_TYPE = "KEY_SIGNUP_TYPE"
        /**
         * SignupContainerFragment also compares against LOGIN and REGISTER to pick its starting
         * tab, so any new type must be handled there too.
         */
        const val LOGIN = "LOGIN"
        const val REGISTER = "REGISTER"

        fun createLoginIntent(context: Context) = Intent(context, SignupActivity::class.java).apply {
            putExtra(KEY_SIGNUP_TYPE, LOGIN)
        }

        fun createRegisterIntent(context: Context) = Intent(context, SignupActivity::class.java).apply {
            putExtra(KEY_SIGNUP_TYPE, REGISTER)
        }
    }

    @set:Inject
    lateinit var authorization: AuthorizationApi

    /**
     * Child screens set this through setOnRetryClickListener. While it is null, tapping retry does
     * nothing.
     */
    private var onRetryClickListener: (() -> Unit)? = null

    /**
     * Read lazily from the launching intent. It is null when the activity is started without
     * either factory, and setupFragment then throws.
     */
    private val signupType by lazy { intent.getStringExtra(KEY_SIGNUP_TYPE) }

    private val close: ImageView by bindView(id.close)
    private val progress: View by bindView(id.progress)
    private val error: View by bindView(id.error)
    private val errorTitle: TextView by bindView(id.error_title)
    private val errorSubtitle: TextView by bindView(id.error_subtitle)
    private val retry: Button by bindView(id.retry)

    /**
     * Created as a field initializer because Activity Result launchers must be registered before
     * the activity is started.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted || !Android.isAndroid13OrLater()) {
                finishWithSuccessInternal()
            } else {
                if (PermissionHelper.shouldShowRationale(this, android.Manifest.permission.POST_NOTIFICATIONS)) {
                    // Reached only when the permission was not granted on Android 13 or later,
                    // which meets the RequiresApi on the dialog.
                    showExplainPermissionDialog()
                } else {
                   finishWithSuccessInternal()
                }
            }
        }

    override fun finish() {
        super.finish()
        // Runs after super.finish on every path: close button, success, or the dialog's cancel.
        authorization.release()
    }

    fun finishWithSuccess() {
        Android.hideKeyboard(this)
        // Below Android 13 no runtime grant is needed, so it finishes at once. On 13 and later it
        // finishes directly only if the permission is already granted; otherwise the launcher
        // callback decides.
        when {
            Android.isAndroid13OrLater() -> when {
                PermissionHelper.isGranted(this, android.Manifest.permission.POST_NOTIFICATIONS) ->
                    finishWithSuccessInternal()

                else ->
                    notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }

            else -> finishWithSuccessInternal()
        }
    }

    private fun finishWithSuccessInternal() {
        // Only this path sets RESULT_OK. The close button calls finish without setting a result.
        setResult(RESULT_OK)
        finish()
    }

    private fun setupFragment() {
        val fragment = when (signupType) {
            // Any other value, including a null extra, throws. The fragment checks the type again
            // to choose its tab.
            REGISTER, LOGIN -> SignupContainerFragment.newInstance(signupType)
            else -> throw RuntimeException("Incorrect sign up type.")
        }

        supportFragmentManager.beginTransaction().apply {
            replace(id.content, fragment)
            commit()
        }
    }

    private fun setupToolbar() {
        close.setOnClickListener {
            Android.hideKeyboard(this)
            finish()
        }
    }

    private fun setupViews() {
        retry.setOnClickListener {
            onRetryClickListener?.invoke()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun showExplainPermissionDialog() {
        val title = getString(string.explain_notification_permission_title)
        val subtitle = getString(string.explain_notification_permission_message)
        val positive = getString(string.explain_notification_permission_positive)
        val negative = getString(string.explain_notification_permission_negative)

        AlertZalrezoDialogFragment.create(
            title = title,
            subtitle = subtitle,
            positive = positive,
            negative = negative,
        ).setPositiveClickListener { dialogInterface: DialogInterface?, _: View ->
            dialogInterface?.dismiss()
            // Asking again sends the result back into the same launcher callback. A second denial
            // that still needs a rationale shows this dialog again.
            notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }.setNegativeListener { dialogInterface: DialogInterface?, _: View ->
            dialogInterface?.cancel()
        }
            .setOnCancelListener {
                finishWithSuccessInternal()
            }.show(supportFragmentManager, null)
    }

    override fun onInject() {
        super.onInject()
        // Looks up the feature's dependencies by class and casts them. The component built from
        // them then fills the @Inject members, such as authorization.
        val appComponent =
            DependencyLocator.findDependencies(this)[SignupFeatureDependencies::class.java] as SignupFeatureDependencies
        SignupComponentFactory.create()
            .dependencies(appComponent)
            .inject(this)
    }

    fun setOnRetryClickListener(retryClickListener: (() -> Unit)?) {
        onRetryClickListener = retryClickListener
    }

    /**
     * LifeCycle callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout.activity_signup)
        // Runs on every creation, including recreation, before the fragment is set up.
        initMailRuClient()
        // Only on first creation. After recreation the fragment manager has already restored the
        // container with its state, and replacing it would throw that state away.
        if (savedInstanceState == null) {
            setupFragment()
        }
        setupToolbar()
        setupViews()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results to each top-level fragment. SignupContainerFragment forwards them on to
        // its pages, so nested screens receive them too.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Loading states
     */

    fun showContent() {
        progress.isVisible = false
        error.isVisible = false
    }

    /**
     * ErrorMapper turns the throwable into a title, a subtitle and the retry button's text.
     */
    fun showError(e: Throwable) {
        progress.isVisible = false
        error.isVisible = true

        val errorMessage = ErrorMapper.map(e)
        errorTitle.text = errorMessage.title()
        errorSubtitle.text = errorMessage.subtitle()
        retry.text = errorMessage.buttonText()
    }

    fun showProgress() {
        // Hides the keyboard first, as finishWithSuccess and the close button also do.
        Android.hideKeyboard(this)

        progress.isVisible = true
        error.isVisible = false
    }

    /**
     * Other
     */

    private fun initMailRuClient() {
        b_2.h(this)
        // OAuth parameters are built from MailRuAuthConfig's client id and secret with
        // MailRuScopes.DEFAULT.
        val config = MailRuAuthConfig
        b_2.b()
            .j(
                OAuthParams.newInstance(
                    config.getClientId(),
                    config.getClientSecret(),
                    "",
                    MailRuScopes.DEFAULT,
                    false
                )
            )
    }
}
