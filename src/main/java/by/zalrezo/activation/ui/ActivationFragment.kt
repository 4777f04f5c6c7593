/*
 * Drives the account activation screen. When the view is created it gets ActivationVM, starts
 * activation with the hash from the fragment arguments, and observes the view model's state.
 * Loading and failure switch the ViewAnimator between its progress and error children, while the
 * other states hand off to ActivationActivity or show a dialog. A PermissionRequired state starts
 * a POST_NOTIFICATIONS request on Android 13 and later. When permission is granted, denied without
 * a rationale, or the rationale dialog is cancelled, the flow calls finish(), which opens the
 * success screen. onInject must have run before onViewCreated, because setUpViewModel uses the
 * injected factory.
 */
package by.zalrezo.activation.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.activation.R
import app.auth.di.AuthComponent as ActivationDependencies
import app.di4.fragmentDependencies
import app.mediator.FeatureProvider
import by.zalrezo.activation.di.DaggerActivationComponent
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.ktx.displayedChildId
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R.string
import javax.inject.Inject
import permissions.PermissionHelper
import by.zalrezo.core.android.utils.Android

class ActivationFragment : BaseFragment() {
    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val error by bindView<ErrorView>(R.id.error)

    private lateinit var viewModel: ActivationVM

    /**
     * The launcher is registered in a property initializer because activity-result launchers must
     * be registered before the fragment reaches STARTED. The callback receives true when the
     * permission is granted. The explanation dialog appears only on Android 13 and later, after a
     * denial, and when the system reports that a rationale should be shown; every other outcome
     * calls finish().
     */
    @SuppressLint("InlinedApi")
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        // The result can arrive while the fragment is detached; in that case nothing happens.
        val activity = activity ?: return@registerForActivityResult
        if (Android.isAndroid13OrLater()) {
            if (!it) {
                if (PermissionHelper.shouldShowRequestPermissionRationale(activity, Manifest.permission.POST_NOTIFICATIONS)) {
                    showNotificationPermissionDialog()
                } else {
                    finish()
                }
            } else {
                finish()
            }
        } else {
            finish()
        }
    }

    /**
     * The hash is read on first use and throws if the fragment was not built through newInstance,
     * which is the only place in this code that sets KEY_HASH.
     */
    private val hash by lazy {
        arguments?.getString(KEY_HASH)
            ?: throw IllegalArgumentException("Hash must be setted when start activation fragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activation_fragment, container, false)

    /**
     * Builds the Dagger component from the AuthComponent entry in fragmentDependencies() and fills
     * in mediator and viewModelProvider. The hard cast throws if that entry is missing or has
     * another type.
     */
    override fun onInject() {
        super.onInject()
        DaggerActivationComponent.factory()
            .create(fragmentDependencies()[ActivationDependencies::class.java] as ActivationDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpActions()
    }

    /**
     * The as? cast makes this do nothing when the host is not ActivationActivity.
     */
    private fun finish() {
        (activity as? ActivationActivity)?.openActivationSuccess()
    }

    /**
     * Before Android 13 notifications need no runtime grant, so the flow finishes at once. On 13
     * and later it asks only when the permission is not yet granted.
     */
    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        if (!Android.isAndroid13OrLater()) {
            finish()
        } else {
            if (!PermissionHelper.isPermissionGranted(context, Manifest.permission.POST_NOTIFICATIONS)) {
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                finish()
            }
        }
    }

    private fun setUpActions() {
        // Retry reruns activation with the same hash, and the observer from setUpViewModel
        // receives the new Loading and result states.
        error.setOnRetryListener {
            viewModel.activate(hash)
        }
    }

    /**
     * Only Loading and Failed change the visible child. The other three states trigger navigation,
     * a dialog, or a permission request.
     */
    private fun setUpState(state: ActivationVM.ViewState) {
        when (state) {
            ActivationVM.ViewState.Loading -> {
                animator.displayedChildId = R.id.progress
            }

            is ActivationVM.ViewState.Failed -> {
                animator.displayedChildId = R.id.error
                error.setupError(state.error)
            }

            ActivationVM.ViewState.PermissionRequired -> {
                requestNotificationPermission()
            }

            ActivationVM.ViewState.ResendRequired -> {
                (activity as? ActivationActivity)?.openResendActivation()
            }

            ActivationVM.ViewState.AlreadyActivated -> {
                showAlreadyActivatedDialog()
            }
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelProvider).get(ActivationVM::class.java)
        // activate runs before observe is attached. LiveData hands the latest posted value to the
        // observer once it is registered.
        viewModel.activate(hash)
        viewModel.state.observe(viewLifecycleOwner) { setUpState(it) }
    }

    /**
     * The OK button cancels instead of dismissing, so both OK and a back or outside cancel reach
     * the cancel listener, which closes the activity.
     */
    private fun showAlreadyActivatedDialog() {
        AlertZalrezoDialogFragment
            .newInstance(
                getString(string.signup_account_activation_already_activated_title),
                getString(string.signup_account_activation_already_activated_message),
                getString(string.ok),
            )
            .setOnPositiveListener { dialog, _ ->
                dialog.cancel()
            }
            .setOnCancelListener {
                (activity as? ActivationActivity)?.close()
            }
            .show(childFragmentManager, null)
    }

    /**
     * This is reached only from the launcher callback on Android 13 and later. Positive dismisses,
     * so no cancel callback fires, and asks again. Negative cancels, which reaches the cancel
     * listener and finishes.
     */
    @RequiresApi(33)
    private fun showNotificationPermissionDialog() {
        AlertZalrezoDialogFragment.newInstance(
            title = getString(string.explain_notification_permission_title),
            body = getString(string.explain_notification_permission_message),
            positiveText = getString(string.explain_notification_permission_positive),
            negativeText = getString(string.explain_notification_permission_negative)
        )
            .setOnPositiveListener { dialog, _ ->
                dialog.dismiss()
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            .setOnNegativeListener { dialog, _ ->
                dialog.cancel()
            }
            .setOnCancelListener {
                finish()
            }
            .show(childFragmentManager, null)
    }

    companion object {
        private const val KEY_HASH = "HASH"
        fun newInstance(hash: String): Fragment = ActivationFragment()
            .apply {
                arguments = bundleOf(
                    KEY_HASH to hash,
                )
            }
    }
}
