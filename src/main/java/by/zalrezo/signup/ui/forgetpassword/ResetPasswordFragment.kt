/*
 * Collects the current, new and confirmation passwords and hands them to ResetPasswordVM, then
 * renders the view model's LiveData outputs as field errors, snackbars, icon toggles and host
 * screen states. Dagger injection in onInject supplies the tracker and the view model factory, and
 * onViewCreated then wires the view model, the views and the click handlers, in that order. The
 * hosting ChangePasswordActivity, when there is one, shows progress, error and content, and holds
 * a retry callback only while this fragment is resumed. Edits to the new and confirmation fields
 * re-run validation, and the submit button or the host's retry sends all three values to the view
 * model.
 */
package by.zalrezo.signup.ui.forgetpassword

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.R.drawable
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.resources.R.string
import by.zalrezo.signup.R.id
import by.zalrezo.signup.R.layout
import by.zalrezo.signup.ui.forgetpassword.ResetPasswordVM.ResetPasswordState
import dependencies.DependencyLocator
import injection.DaggerSignupComponent
import by.zalrezo.signup.di.SignupFeatureDependencies
import javax.inject.Inject
import snackbar.SnackbarFactory
import textwatcher.SimpleTextWatcher
import by.zalrezo.signup.analytics.SignupTracker

class ResetPasswordFragment : BaseFragment() {

    private val passwordRules: TextView by bindView(id.tvRules)
    private val setupNewPassword: Button by bindView(id.sb_continue)
    private val passwordCurrent: InputView by bindView(id.inv_current_password)
    private val passwordNew: InputView by bindView(id.inv_password)
    private val passwordConfirm: InputView by bindView(id.inv_password_confirm)
    /**
     * Read lazily from the arguments set by newInstance; it is null when no code was passed or
     * there are no arguments. Its presence decides which analytics event fires and is forwarded to
     * the view model.
     */
    private val activationCode: String? by lazy { arguments?.getString(KEY_ACTIVATION_CODE) }

    private lateinit var resetPasswordVM: ResetPasswordVM
    /**
     * Kept in a field so that onResume and onPause register and clear the same lambda on the host.
     * A retry resubmits whatever the fields hold at that moment.
     */
    private var onRetryClickListener =  { setNewPassword() }

    @Inject lateinit var signupTracker: SignupTracker

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The safe cast yields null when the fragment is detached or hosted by another activity, so
     * every host call below becomes a no-op.
     */
    private val changePasswordActivity: ChangePasswordActivity?
        get() = activity as? ChangePasswordActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout.fragment_reset_password, container, false)
    }

    override fun onInject() {
        super.onInject()
        // The looked-up dependencies are cast to SignupFeatureDependencies to build the component,
        // which fills signupTracker and viewModelFactory before onViewCreated reads them.
        DaggerSignupComponent.factory()
            .create(DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies)
            .inject(this)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the callback stops the host from triggering a submit while the fragment is
        // paused.
        changePasswordActivity?.setOnRetryClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        changePasswordActivity?.setOnRetryClickListener(onRetryClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViewModel assigns the lateinit resetPasswordVM, which the text watcher and click
        // listeners created by the next two calls dereference, so this call must run first.
        setupViewModel()
        setupViews()
        setupActionsButtons()
        if (activationCode != null) {
            signupTracker.trackWithActivationCode()
        } else {
            signupTracker.trackWithoutActivationCode()
        }
    }

    private fun hidePassword() {
        // Masks every field and shows the hidden-state icon; showPassword() below passes a null
        // transformation so plain text is shown.
        showPassword(PasswordTransformationMethod(), drawable.ic_password_hidden)
    }

    private fun showPassword() {
        showPassword(null, drawable.ic_password_visible)
    }

    // Applies the transformation to all password fields; the toggle icon goes to the current password field when it is shown.
    private fun showPassword(transformation: TransformationMethod?, @DrawableRes icon: Int) {
        passwordNew.transformationMethod = transformation
        passwordConfirm.transformationMethod = transformation
        passwordCurrent.transformationMethod = transformation

        // When the current-password field is visible it carries the toggle icon and the
        // new-password field loses its icon; otherwise the new-password field gets it.
        if (passwordCurrent.isVisible) {
            passwordNew.setRightIcon(null)
            passwordCurrent.setRightIcon(context?.let { ContextCompat.getDrawable(it, icon) })
        } else {
            val drawable = context?.let { ContextCompat.getDrawable(it, icon) }
            passwordNew.setRightIcon(drawable)
            passwordNew.setRightIcon(drawable)
        }
    }

    /**
     * Loading and UnknownError are handled entirely by the host, while SpannableError first
     * restores the content so the error snackbar appears over the form.
     */
    private fun showState(state: ResetPasswordState) {
        when (state) {
            ResetPasswordState.Loading -> { changePasswordActivity?.showProgress() }
            ResetPasswordState.UnknownError -> { changePasswordActivity?.showError() }
            is ResetPasswordState.SpannableError -> {
                changePasswordActivity?.showContent()
                SnackbarFactory.showErrorSnackbar(view, state.errorSpan, 0)?.show()
            }
            is ResetPasswordState.ResetSuccess -> {
                // The settings flag decides which of the two host success callbacks runs.
                if (state.settings  ) {
                    changePasswordActivity?.onPasswordChangeSettingsSuccess()
                }
                else {
                    changePasswordActivity?.onPasswordChangeSuccess()
                }
            }
        }
    }

    private fun setupViewModel() {
        resetPasswordVM = ViewModelProvider(this, viewModelFactory)
            .get(ResetPasswordVM::class.java)
        // Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // a recreated view does not collect duplicate observers.
        resetPasswordVM.apply {
            setupActivationCode(activationCode)

            showPassword.observe(viewLifecycleOwner, Observer {
                if (it) {
                    showPassword()
                } else {
                    hidePassword()
                }
            })

            errorNewPassword.observe(viewLifecycleOwner, Observer {
                // Each error arrives wrapped: a non-null content() is a string resource shown on
                // the field, and a null content() clears the field's error.
                it.content()?.let { error ->
                    passwordNew.error = getString(error)
                } ?: run {
                    passwordNew.error = null
                }
            })

            errorConfirmPassword.observe(viewLifecycleOwner, Observer {
                it.content()?.let { error ->
                    passwordConfirm.error = getString(error)
                } ?: run {
                    passwordConfirm.error = null
                }
            })

            errorSnackbar.observe(viewLifecycleOwner, Observer {
                // A snackbar appears only when content() returns a resource.
                it.content()?.let { errorResource ->
                    SnackbarFactory.showSnackbar(view, errorResource)?.show()
                }
            })

            state.observe(viewLifecycleOwner, Observer { showState(it) })

            setPasswordButtonEnabled.observe(viewLifecycleOwner, Observer {
                setupNewPassword.isEnabled = it
            })

            showCurrentPassword.observe(viewLifecycleOwner, Observer {
                showCurrentPassword(it)
            })
        }
    }

    /**
     * When the current field is hidden, its toggle drawable moves to the new-password field so the
     * visibility toggle stays reachable; when it is shown, the new field's icon is removed.
     */
    private fun showCurrentPassword(show: Boolean) {
        if (show) {
            passwordNew.setRightIcon(null)
            passwordCurrent.isVisible = true
        } else {
            passwordNew.setRightIcon(passwordCurrent.rightIcon.drawable)
            passwordCurrent.isVisible = false
        }
    }

    private fun setNewPassword() {
        // All three values are sent, including the current password even when its field is hidden.
        resetPasswordVM.setNewPassword(
            passwordCurrent.editText.text.toString(),
            passwordNew.editText.text.toString(),
            passwordConfirm.editText.text.toString()
        )
    }

    private fun setupActionsButtons() {
        setupNewPassword.setOnClickListener({
            setNewPassword()
        })

        // Both icons call the same view model toggle, which answers through showPassword and lands
        // in hidePassword or showPassword.
        passwordNew.setOnRightIconClickListener {
            resetPasswordVM.onPasswordClick()
        }
        passwordCurrent.setOnRightIconClickListener {
            resetPasswordVM.onPasswordClick()
        }
    }

    private fun setupViews() {
        changePasswordActivity?.setupTitle(getString(string.reset_password_title))
        // One watcher re-validates all three values after every edit. Validation drives the error
        // and button-enabled LiveData, and only the new and confirmation fields get the watcher,
        // so edits to the current password do not trigger it.
        val validationTextWatcher = object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                with(resetPasswordVM) {
                        validateCredentials(
                            passwordCurrent.editText.text.toString(),
                            passwordNew.editText.text.toString(),
                            passwordConfirm.editText.text.toString()
                        )

                }
            }
        }
        passwordNew.editText.addTextChangedListener(validationTextWatcher)
        passwordConfirm.editText.addTextChangedListener(validationTextWatcher)
        setupPasswordRules()
    }

    private fun setupPasswordRules() {
        // For each rule, start is taken before the append, so each span covers only that rule's
        // text. The newline is appended after the span ends and stays outside it, and the third
        // rule has no trailing newline.
        passwordRules.text = SpannableStringBuilder().apply {
            var start = length
            append(getString(string.password_rule_first))
            setSpan(
                BulletSpan(
                    10
                ),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("\n")

            start = length
            append(getString(string.password_rule_second))
            setSpan(
                BulletSpan(
                    10
                ),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("\n")

            start = length
            append(getString(string.password_rule_third))
            setSpan(
                BulletSpan(
                    10
                ),
                start,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {

        /**
         * Shared by newInstance when writing the argument and by activationCode when reading it
         * back.
         */
        private const val KEY_ACTIVATION_CODE = "KEY_CODE"

        fun newInstance(activationCode: String?) =
            ResetPasswordFragment().apply {
                // bundleOf stores a null code as a null value, which activationCode then reads
                // back as null.
                arguments = bundleOf(KEY_ACTIVATION_CODE to activationCode)
            }
    }
}
