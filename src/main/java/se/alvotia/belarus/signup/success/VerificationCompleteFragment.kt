/*
 * Shows the screen after a successful phone verification: it injects dependencies, logs a page
 * view, inflates its data-bound layout and fetches the verification view model shared across its
 * activity. The proceed button only calls completeVerification on that shared model, which decides
 * what happens next.
 */
package se.alvotia.belarus.signup.success

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import se.alvotia.belarus.R
import se.alvotia.belarus.databinding.FragmentVerificationCompleteBinding
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM
import se.alvotia.belarus.utils.analytics.SPTAnalyticsUtils

class VerificationCompleteFragment : Fragment() {
    
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentVerificationCompleteBinding
    private lateinit var sharedVM: SharedVerificationVM
    
    override fun onAttach(context: Context) {
        // Injection runs before super so viewModelFactory is set before onCreateView needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    
    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen logs the view again.
        SPTAnalyticsUtils.logPageViewEvent("my-account-phone-verification-success")
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verification_complete, container, false)
        // Scoping to the activity gives the same instance the other verification screens use; a
        // detached fragment throws here instead.
        sharedVM = ViewModelProviders.of(activity ?: throw NullPointerException(), viewModelFactory).get(SharedVerificationVM::class.java)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.proceed.setOnClickListener { sharedVM.completeVerification() }
    }
}
