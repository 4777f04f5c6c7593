/*
 * Runs the account activation flow inside one container, swapping fragments between hash
 * activation, resending the activation email and the resend confirmation. The hash and email come
 * from the intent built by createIntent and are read lazily, so a missing extra throws only when a
 * fragment first needs it. Dagger fills mediator in onInject, and the navigation methods use it to
 * reach the listing screen and phone verification. Back, close and the verification result all
 * finish this activity and open the listing.
 */
package by.zalrezo.activation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import by.zalrezo.activation.R
import app.auth.di.AuthComponent as ActivationDependencies
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import by.zalrezo.activation.di.DaggerActivationComponent
import by.zalrezo.activation.ui.resend.ActivationResendFragment
import by.zalrezo.activation.ui.resend.ActivationResendSuccessFragment
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import javax.inject.Inject

class ActivationActivity : BaseActivity() {

	@Inject
	lateinit var mediator: FeatureProvider

	/**
	 * Throws IllegalArgumentException on first access if the intent lacks the extra.
	 */
	private val hash by lazy {
		intent.extras?.getString(KEY_HASH)
				?: throw IllegalArgumentException("Hash must be setted when start activation activity")
	}

	private val email by lazy {
		intent.extras?.getString(KEY_EMAIL)
				?: throw IllegalArgumentException("Email must be setted when start activation activity")
	}

	/**
	 * Registered as a field initializer so it exists before the activity starts, as the Activity
	 * Result API requires; any verification result, success or not, closes the flow.
	 */
	private val startVerificationForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		close()
	}

	private fun openListing() {
		finish()
		startActivity(mediator.mediatorApi.listing(this).apply {
			flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
		})
	}

	private fun setUpFragment() {
		supportFragmentManager.beginTransaction().run {
			replace(R.id.container, ActivationFragment.newInstance(hash))
			commit()
		}
	}

	fun close() {
		openListing()
	}

	override fun onBackPressed() {
		openListing()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_activation)

		// Runs only on first creation; after recreation the fragment manager restores the current
		// fragment, and replacing it here would reset the flow to activation.
		if (savedInstanceState == null) {
			setUpFragment()
		}
	}

	override fun onInject() {
		super.onInject()
		DaggerActivationComponent.factory()
				.create(activityDependencies()[ActivationDependencies::class.java] as ActivationDependencies)
				.inject(this)
	}

	fun openActivationSuccess() {
		// The outcome arrives in startVerificationForResult, which then opens the listing.
		startVerificationForResult.launch(mediator.phoneVerificationFeatureApi.createIntent(this, PhoneVerificationFeatureApi.SOURCE.ACTIVATION))
	}

	fun openResendActivation() {
		supportFragmentManager.beginTransaction().run {
			replace(R.id.container, ActivationResendFragment.newInstance(email))
			commit()
		}
	}

	fun openResendActivationSuccess() {
		supportFragmentManager.beginTransaction().run {
			replace(R.id.container, ActivationResendSuccessFragment())
			commit()
		}
	}

	companion object {

		private const val KEY_HASH = "HASH"

		private const val KEY_EMAIL = "EMAIL"

		fun createIntent(ctx: Context, email: String, hash: String) = Intent(ctx, ActivationActivity::class.java).apply {
			putExtra(KEY_HASH, hash)
			putExtra(KEY_EMAIL, email)
		}

	}

}
