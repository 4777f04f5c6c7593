/*
 * Runs the deactivation flow for one ad. It reads the ids from the launching intent, shows the
 * reasons screen first, and then reacts to events from a DeactivationViewModel scoped to this
 * activity. Fragments call the public methods, which forward to the view model. The view model
 * answers through LiveData events observed in setUpViewModel, which swap fragments, open the buyer
 * screen for a result, show the success dialog or finish. The injected factory must be set before
 * setUpViewModel runs.
 */
package by.zalrezo.deactivation.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.deactivation.data.DeactivationReason
import by.zalrezo.deactivation.ui.reasons.DeactivationReasonsFragment
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.resources.R
import by.zalrezo.compose.ui.R as ComposeR
import by.zalrezo.deactivation.R as DeactivationR
import by.zalrezo.re.ui.R as UiR
import app.deactivation2.DaggerDeactivationComponent
import app.deactivation2.DeactivationDependencies
import app.deactivation.ui.FirstDeactivationFragment
import app.di4.activityDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import app.mediator.FeatureProvider
import pickabuyer.PickABuyerData
import rateus.Preferences
import views.bindView

class DeactivationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var rateUs: Preferences

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Assigned in setUpViewModel from onCreate; the forwarding methods below throw
     * UninitializedPropertyAccessException if they are called before that.
     */
    lateinit var deactivationVM: DeactivationViewModel

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)

    /**
     * Throws only when extras exist but lack the key. With no extras at all, the check yields null
     * rather than false, so no exception is thrown and the default 0 is returned.
     */
    private val subjectId: Long by lazy(LazyThreadSafetyMode.NONE) {
        if (intent.extras?.containsKey(KEY_SUBJECT) == false) {
            throw IllegalStateException("Ad id must be set, when start DeactivationActivity")
        }
        intent.getLongExtra(KEY_SUBJECT, 0)
    }

    val categoryParent: Long? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getLongOrNull(KEY_CATEGORY)
    }

    /**
     * Holds the subject string from createIntent, not a numeric id. It is read in onCreate, so a
     * missing extra fails the screen at start-up.
     */
    val adId: String by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra(KEY_AD_ID) ?: throw IllegalStateException("Subject must be set for DeactivationActivity")
    }

    /**
     * Builds the component from the dependencies looked up by class in activityDependencies(). The
     * cast throws if that entry is not a DeactivationDependencies.
     */
    override fun inject() {
        super.inject()
        DaggerDeactivationComponent.factory()
            .create(activityDependencies()[DeactivationDependencies::class.java] as DeactivationDependencies)
            .inject(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so any return from the buyer screen, including a
        // cancel, moves the flow on.
        if (requestCode == REQUEST_CODE) {
            deactivationVM.onPickerResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(DeactivationR.layout.deactivation_activity)
        setupScreenContainer(this, DeactivationR.id.deactivation_screen_container, true)
        setUpToolbar()
        setUpViewModel()
        // After recreation the fragment manager restores the current fragment, so adding the
        // reasons screen again would replace the step the user had reached.
        if (savedInstanceState == null) {
            val fragment = DeactivationReasonsFragment.newInstance(subjectId, adId, categoryParent)
            showFragment(fragment)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Tapping the close icon set in setUpToolbar arrives here as the home item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun onPickABuyerResult(pickABuyerData: PickABuyerData, deactivationReason: DeactivationReason?) {
        deactivationVM.onBuyerPicked(pickABuyerData, deactivationReason)
    }

    fun selectReason(deactivationReason: DeactivationReason?) {
        deactivationVM.selectReason(deactivationReason)
    }

    fun confirmDeactivation() {
        deactivationVM.confirmDeactivation()
    }

    fun showSuccessDialog() {
        // The positive, negative and dismiss listeners all call finishWithResult, so every way out
        // of the dialog ends the activity with RESULT_OK.
        AlertZalrezoDialogFragment.newInstance(
            getString(R.string.deactivation_success_title),
            getString(R.string.deactivation_success_info),
            getString(R.string.understand)
        )
            .setOnPositiveListener { _, _ -> finishWithResult() }
            .setOnNegativeListener { _, _ -> finishWithResult() }
            .setOnDismissListener { finishWithResult() }
            .show(supportFragmentManager, null)
    }

    /**
     * The fragment is replaced without adding to the back stack, so Back leaves the activity
     * instead of returning to an earlier step.
     */
    fun showFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(DeactivationR.id.container, fragment)
            .commit()
    }

    private fun setUpToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.deactivation_title)
        toolbar.setNavigationIcon(ComposeR.drawable.basic_ic_close_bold)
    }

    fun setUpViewModel() {
        deactivationVM = ViewModelProvider(this, viewModelFactory).get(DeactivationViewModel::class.java)
        // Each step event shows FirstDeactivationFragment with the reason the view model holds at
        // that moment.
        deactivationVM.stepEvent.observe(this, Observer {
            it.data?.let { showFragment(FirstDeactivationFragment.newInstance(deactivationVM.deactivationReason)) }
        })
        deactivationVM.finishEvent.observe(this, Observer {
            it.data?.let {
                // The rating prompt runs in a coroutine on activityScope. It is launched right
                // after the success dialog from the same emitSuccess call.
                activityScope.launch {
                    rateUs.askForRating(this@DeactivationActivity)
                }
            }
        })
        deactivationVM.buyerEvent.observe(this, Observer {
            // The result of this screen comes back through onActivityResult with REQUEST_CODE,
            // which calls onPickerResult.
            startActivityForResult(mediator.ratingsFeatureApi.adFeedbacks(this, subjectId), REQUEST_CODE)
        })
        deactivationVM.successEvent.observe(this, Observer {
            showSuccessDialog()
        })
        deactivationVM.closeEvent.observe(this, Observer {
            finishWithResult()
        })
    }

    fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    fun requestClose() {
        deactivationVM.closeScreen()
    }

    companion object {

        /**
         * onActivityResult matches this value to recognise the return from the buyer screen.
         */
        private const val REQUEST_CODE = 10001

        // KEY_SUBJECT carries the ad id, KEY_AD_ID carries the subject string
        private const val KEY_AD_ID = "KEY_AD_ID"
        private const val KEY_SUBJECT = "KEY_SUBJECT"
        private const val KEY_CATEGORY = "KEY_CATEGORY"

        /**
         * adId is stored under KEY_SUBJECT and read back as subjectId. subject is stored under
         * KEY_AD_ID and read back as adId.
         */
        fun createIntent(context: Context, adId: Long, categoryParent: Long?, subject: String): Intent {
            return Intent(context, DeactivationActivity::class.java).apply {
                putExtra(KEY_AD_ID, subject)
                putExtra(KEY_SUBJECT, adId)
                putExtra(KEY_CATEGORY, categoryParent)
            }
        }
    }
}
