/*
 * Hosts the settings screens in one activity. An intent built by createIntent carries a screen
 * key, an optional personal data type and a refresh flag, and lazy properties read these back from
 * the extras. On a fresh start, a logged-out user is sent to login and the activity finishes.
 * Otherwise one fragment is added to the container, chosen by the screen key and the account's
 * isCompanyAd flag. The open methods swap that fragment and push each change on the back stack,
 * and the show methods give fragments a shared bottom sheet, confirm dialog and success toast.
 */
package by.zalrezo.settings.ui

import app.account.AccountInfo
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.auth.login.AuthorizationChecker
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.base.BottomSheetSaveCoreParam
import by.zalrezo.settings.ui.contact.ContactSettingsFragment
import by.zalrezo.settings.ui.generalinfo.GeneralInfoFragment
import by.zalrezo.settings.ui.melvotia.MelvoTiaFragment
import by.zalrezo.settings.ui.personaldata.PersonalDataSettingsFragment
import by.zalrezo.settings.ui.requisites.RequisitesFragment
import by.zalrezo.settings.ui.settings.SettingsFragment
import by.zalrezo.updatemanager.ZalrezoAppUpdateManager
import app.di4.activityDependencies
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import app.mediator.FeatureProvider
import views.bindView

class SettingsActivity : BaseActivity() {

    companion object {

        const val SCREEN_PERSONAL_DATA_SETTINGS = "PERSONAL_DATA_SETTINGS"
        const val SCREEN_CONTACT_INFO_SETTINGS = "CONTACT_INFO_SETTINGS"
        const val SCREEN_REQUISITES_SETTINGS = "REQUISITES_SETTINGS"
        const val SCREEN_PAYMENT_SHIPPING_SETTINGS = "PAYMENT_SHIPPING_SETTINGS"

        private const val KEY_SETTINGS_SCREEN = "KEY_SETTINGS_SCREEN"
        private const val KEY_PERSONAL_DATA_SETTINGS_TYPE = "PERSONAL_DATA_SETTINGS_TYPE"
        const val KEY_SETTINGS_REFRESH = "SETTINGS_REFRESH"

        /**
         * Returns null when the intent carries no extras at all.
         */
        private fun getScreenFromIntent(activity: SettingsActivity): String? {
            return activity.intent.extras?.getString(KEY_SETTINGS_SCREEN)
        }

        /**
         * Null only when there are no extras; otherwise Bundle.getInt gives 0 for an absent or
         * null value.
         */
        private fun getPersonalDataSettingsTypeFromIntent(activity: SettingsActivity): Int? {
            return activity.intent.extras?.getInt(KEY_PERSONAL_DATA_SETTINGS_TYPE)
        }

        /**
         * An intent without extras or without this key reads as false.
         */
        private fun getForceRefreshFromIntent(activity: SettingsActivity): Boolean {
            return activity.intent.extras?.getBoolean(KEY_SETTINGS_REFRESH) ?: false
        }

        /**
         * The dialog is dismissed before the caller's listener runs; a null dialog only skips the
         * dismiss.
         */
        private fun onNegativeDialogClick(listener: () -> Unit, dialog: DialogInterface?, v: View) {
            dialog?.dismiss()
            listener.invoke()
        }

        private fun onPositiveDialogClick(listener: () -> Unit, dialog: DialogInterface?, v: View) {
            dialog?.dismiss()
            listener.invoke()
        }

        /**
         * "SETTINGS" matches none of the SCREEN_ constants, so this intent always opens
         * SettingsFragment.
         */
        fun createIntent(context: Context): Intent {
            return createIntent(context, "SETTINGS")
        }

        /**
         * All three extras are always written, including a null personal data type.
         */
        fun createIntent(context: Context, screen: String, personalDataSettingsType: Int? = null, forceRefresh: Boolean = false): Intent {
            return Intent(context, SettingsActivity::class.java).apply {
                putExtra(KEY_SETTINGS_SCREEN, screen)
                putExtra(KEY_PERSONAL_DATA_SETTINGS_TYPE, personalDataSettingsType)
                putExtra(KEY_SETTINGS_REFRESH, forceRefresh)
            }
        }
    }

    lateinit var updateManager: ZalrezoAppUpdateManager

    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)

    lateinit var authorization: AuthorizationChecker
    lateinit var mediator : FeatureProvider

    /**
     * Lazy, so the intent is read on first access rather than at construction.
     */
    val screen: String? by lazy { getScreenFromIntent(this) }
    val personalDataSettingsType: Int? by lazy { getPersonalDataSettingsTypeFromIntent(this) }
    val forceRefresh: Boolean by lazy { getForceRefreshFromIntent(this) }

    lateinit var accountInfo: AccountInfo

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(by.zalrezo.resources.R.string.settings_title)
    }

    private fun showInitialScreen() {
        // Finishing after starting login keeps this activity off the stack, and the return skips
        // adding any fragment.
        if (!authorization.isLoggedIn()) {
            startActivity(mediator.activationNavigator.createLoginIntent(this))
            finish()
            return
        }

        // Company-only screens need isCompanyAd. For example, REQUISITES_SETTINGS with isCompanyAd
        // false matches no branch and falls to SettingsFragment. PERSONAL_DATA_SETTINGS picks
        // GeneralInfoFragment or PersonalDataSettingsFragment by the same flag.
        val fragment = when {
            screen == SCREEN_CONTACT_INFO_SETTINGS -> ContactSettingsFragment()
            screen == SCREEN_REQUISITES_SETTINGS && accountInfo.isCompanyAd -> RequisitesFragment()
            screen == SCREEN_PAYMENT_SHIPPING_SETTINGS && accountInfo.isCompanyAd -> MelvoTiaFragment()
            screen == SCREEN_PERSONAL_DATA_SETTINGS && accountInfo.isCompanyAd -> {
                GeneralInfoFragment.newInstance(forceRefresh)
            }
            screen == SCREEN_PERSONAL_DATA_SETTINGS && !accountInfo.isCompanyAd -> {
                PersonalDataSettingsFragment.newInstance(personalDataSettingsType, forceRefresh)
            }
            else -> SettingsFragment()
        }

        // Added without a back stack entry, so pressing back on this first fragment leaves the
        // activity.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.container, fragment)
            commit()
        }
    }

    override fun injectDependencies() {
        super.injectDependencies()

        // The dependency is looked up by class and cast to a non-null type, so a missing entry
        // throws here instead of surfacing later.
        val component = SettingsComponents.builder()
                .createComponent(
                        activityDependencies()[SettingsFeatureDependencies::class.java]
                                as SettingsFeatureDependencies)
        component.injectSettingsActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes every activity result to the update manager after the base handling.
        updateManager.handleActivityResult(this, requestCode, resultCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity_settings)

        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            showInitialScreen()
        }

        setupToolbar()
        setupScreenContainer(this, R.id.settings_screen_container, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button behaves like back, popping a pushed fragment or closing the
            // activity.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Replace plus addToBackStack lets back return to the previous fragment. Fragments opened this
     * way get no forceRefresh or type arguments, unlike those chosen in showInitialScreen.
     */
    fun openContactSettings() {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.container, ContactSettingsFragment())
            commit()
        }
    }

    fun openGeneralInfoSettings() {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.container, GeneralInfoFragment())
            commit()
        }
    }

    fun openPersonalDataSettings() {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.container, PersonalDataSettingsFragment())
            commit()
        }
    }

    fun openRequisitesSettings() {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.container, RequisitesFragment())
            commit()
        }
    }

    fun openMelvoTiaSettings() {
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(null)
            replace(R.id.container, MelvoTiaFragment())
            commit()
        }
    }

    /**
     * The simple class name serves as the fragment tag for the sheet.
     */
    fun showSaveParamSheet(paramName: String, paramValue: String, messageId: Int) {
        val fragment = BottomSheetSaveCoreParam.newInstance(paramName, paramValue, messageId)
        fragment.show(supportFragmentManager, BottomSheetSaveCoreParam::class.simpleName)
    }

    /**
     * Each button dismisses the dialog, then runs the matching callback supplied by the calling
     * fragment.
     */
    fun showSaveConfirmDialog(positiveListener: () -> Unit, negativeListener: () -> Unit) {
        AlertZalrezoDialogFragment
                .newInstance(
                        getString(by.zalrezo.resources.R.string.settings_save_dialog_title),
                        getString(by.zalrezo.resources.R.string.settings_save_dialog_body),
                        getString(by.zalrezo.resources.R.string.settings_save_dialog_yes),
                        getString(by.zalrezo.resources.R.string.settings_save_dialog_no)
                )
                .setOnNegativeListener { dialog, v -> onNegativeDialogClick(negativeListener, dialog, v) }
                .setOnPositiveListener { dialog, v -> onPositiveDialogClick(positiveListener, dialog, v) }
                .show(supportFragmentManager, null)
    }


    /**
     * Uses the short duration, with the text taken from the shared resources module.
     */
    fun showSaveSuccessToast()
    {
        val toast = Toast.makeText(this, getString(by.zalrezo.resources.R.string.settings_save_success), Toast.LENGTH_SHORT)
        toast.show()
    }

}
