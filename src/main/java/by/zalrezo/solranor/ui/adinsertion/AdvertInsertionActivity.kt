/*
 * Runs the ad-insertion flow inside one content container, reading its launch options from the
 * intent and swapping fragments as the flow moves on. The companion factories fill the intent
 * extras: createAdvertIntent sets an advert id, which puts the screen into edit mode, while
 * createReopenIntent carries only the reopen flag and the source. onCreate places the first
 * fragment only on a fresh start. After that, callbacks from the flow replace or stack fragments
 * in R.id.content, and a back stack listener shows or hides the action bar for whichever fragment
 * is on top.
 */
package by.zalrezo.solranor.ui.adinsertion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import by.zalrezo.solranor.R
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import app.jalvavik.AdvertInsertionJalvaVikFragment
import solranor.successwithpayment.AdvertInsertionSuccessWithPaymentFragment
import obbera.AdvertInsertionObbeRaFragment
import views.bindView
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

internal class AdvertInsertionActivity : BaseActivity(), VasNavigationCallbacks, DismissCallback {

    /**
     * getLongOrNull gives null when the extra is absent rather than a default number, and that
     * null marks a new advert rather than an edit.
     */
    private val advertId: Long? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getLongOrNull(KEY_ADVERT_ID) }
    private val isForInstallment: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(KEY_FOR_INSTALLMENT, false) }
    private val listId: Long? by lazy(LazyThreadSafetyMode.NONE) { intent.extras?.getLongOrNull(KEY_LIST_ID) }
    /**
     * Edit mode depends only on the advert id: createAdvertIntent always sets it and
     * createReopenIntent never does, so for example advertId 42 gives the edit title.
     */
    private val isEditMode: Boolean by lazy(LazyThreadSafetyMode.NONE) { advertId != null }
    private val reopenMyAds: Boolean by lazy(LazyThreadSafetyMode.NONE) { intent.getBooleanExtra(KEY_REOPEN_MY_ADS, false) }
    /**
     * Null when the activity was started through createAdvertIntent, because only
     * createReopenIntent puts this extra.
     */
    private val comesFrom: AdInsertionComesFrom? by lazy(LazyThreadSafetyMode.NONE) { intent.getParcelableExtra(KEY_COMES_FROM) }

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.solranor_activity_advert_insert)

        setupScreenContainer(this, R.id.solranor_advert_insert_screen_container, true)
        // The fragment is committed before the back stack listener is registered. Its initial
        // replace adds no back stack entry, so it would not trigger the listener anyway.
        initFragment(savedInstanceState)
        setupToolbar()
        setupBackStackListener()
    }

    private fun initFragment(savedInstanceState: Bundle?) {
        // On recreation the FragmentManager restores the fragment already in the container.
        // Committing again would throw it away together with its state and restart the flow at its
        // first screen.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.content, AdvertInsertionFragment.newInstance(
                        advertId, isForInstallment, listId, reopenMyAds, comesFrom
                    )
                )
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        if (isEditMode) {
            supportActionBar?.setTitle(getString(ResourcesR.string.solranor_edit_advert))
        } else {
            supportActionBar?.setTitle(getString(ResourcesR.string.solranor_new_advert))
        }
    }

    private fun setupBackStackListener() {
        // Only back stack changes reach this listener. The replace calls below add no back stack
        // entry, so only openCategory and popping its entry run the sync.
        supportFragmentManager.addOnBackStackChangedListener { syncHomeButton(this) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The Up arrow goes through the dispatcher so that it behaves like system back and
                // pops a stacked AddNewParamsRequestFragment first.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showPaymentMethods(
        listPaymentCard: List<PaymentCard>,
        paymentsMethod: List<String>,
        amount: Int,
        ballBack: Int,
        isNeedPay: Boolean,
        adViewId: Long
    ) {
        supportFragmentManager.commit {
            // The factory takes its arguments by position in a different order from this method's
            // parameters: ballBack goes last, after isNeedPay and adViewId.
            replace(
                R.id.content,
                AdvertInsertionJalvaVikFragment.newInstance(
                    listPaymentCard,
                    paymentsMethod,
                    amount,
                    isNeedPay,
                    adViewId,
                    ballBack
                )
            )
        }
    }

    override fun onDismiss() {
        // This hides the toolbar view itself, which is separate from the action bar show and hide
        // calls that syncHomeButton makes.
        toolbar.visibility = View.GONE
    }

    override fun openCategory(category: String) {
        supportFragmentManager.commit {
            // The fragment is added on top with a back stack entry, so the fragment beneath keeps
            // its state and comes back when this one is popped.
            add(R.id.content, AddNewParamsRequestFragment.newInstance(category))
            addToBackStack(null)
        }
    }

    override fun openVasPage(
        vasType: VasType,
        adId: Long?,
        comesFrom: ComesFrom?,
        isDeliveryEnabled: Boolean,
        showBookingFreePeriodView: Boolean,
        similarAdsCount: Long?,
        category: String?,
        showBookingCommissionDisclaimer: Boolean
    ) {
        supportFragmentManager.commit {
            // A replace with no back stack entry, so back does not return to the fragment that was
            // shown before.
            replace(
                R.id.content,
                AdvertInsertionObbeRaFragment.newInstance(
                    vasType = vasType,
                    adId = adId,
                    comesFrom = comesFrom,
                    isDeliveryEnabled = isDeliveryEnabled,
                    showBookingFreePeriodView = showBookingFreePeriodView,
                    similarAdsCount = similarAdsCount,
                    category = category,
                    showBookingCommissionDisclaimer = showBookingCommissionDisclaimer
                )
            )
        }
    }

    override fun openVasPurchase(
        adId: Long?,
        productId: String?,
        productName: String?,
        vasType: VasType,
        vasSubtype: String?,
        similarAdsCount: Long?,
        isDeliveryEnabled: Boolean,
        comesFrom: ComesFrom?,
        category: String?,
        showBookingCommissionDisclaimer: Boolean
    ) {
        supportFragmentManager.commit {
            // Like openVasPage, this replaces the current screen without a back stack entry and
            // passes every argument by name.
            replace(
                R.id.content,
                AdvertInsertionSuccessWithPaymentFragment.newInstance(
                    adId = adId,
                    productId = productId,
                    productName = productName,
                    vasType = vasType,
                    vasSubtype = vasSubtype,
                    isDeliveryEnabled = isDeliveryEnabled,
                    comesFrom = comesFrom,
                    category = category,
                    similarAdsCount = similarAdsCount,
                    showBookingCommissionDisclaimer = showBookingCommissionDisclaimer
                )
            )
        }
    }

    companion object {
        /**
         * These keys are shared by the two intent factories and the lazy readers above, so a name
         * has to match in both places.
         */
        private const val KEY_ADVERT_ID = "KEY_ADVERT_ID"
        private const val KEY_FOR_INSTALLMENT = "KEY_FOR_INSTALLMENT"
        private const val KEY_LIST_ID = "KEY_LIST_ID"
        private const val KEY_REOPEN_MY_ADS = "KEY_REOPEN_MY_ADS"
        private const val KEY_COMES_FROM = "KEY_COMES_FROM"

        fun createReopenIntent(
            context: Context,
            reOpenMyAds: Boolean,
            comesFrom: AdInsertionComesFrom?
        ): Intent {
            return Intent(context, AdvertInsertionActivity::class.java).also { intent ->
                intent.putExtra(KEY_REOPEN_MY_ADS, reOpenMyAds)
                // comesFrom may be null, and getParcelableExtra then reads it back as null.
                intent.putExtra(KEY_COMES_FROM, comesFrom)
            }
        }

        fun createAdvertIntent(
            context: Context,
            advertId: Long,
            isForInstallment: Boolean,
            listId: Long
        ): Intent {
            return Intent(context, AdvertInsertionActivity::class.java).also { intent ->
                intent.putExtra(KEY_ADVERT_ID, advertId)
                intent.putExtra(KEY_FOR_INSTALLMENT, isForInstallment)
                // listId is always written here, so listId is never null for intents built by this
                // factory.
                intent.putExtra(KEY_LIST_ID, listId)
            }
        }

        // Updates the action bar for the fragment currently shown in the content container.
        private fun syncHomeButton(activity: AdvertInsertionActivity) = with(activity) {
            // This finds the fragment currently shown in the container. After openCategory that is
            // AddNewParamsRequestFragment, so the bar is hidden; once that entry is popped, the
            // fragment beneath shows again and so does the bar.
            val fragment = supportFragmentManager.findFragmentById(R.id.content)
            if (fragment != null && (
                    fragment is AddNewParamsRequestFragment ||
                        fragment is AdvertInsertionJalvaVikFragment
                    )
            ) {
                supportActionBar?.hide()
            } else {
                supportActionBar?.show()
            }
        }
    }
}
